/*
 * Payment API reply carrying the customer record and a secret, and either one may be absent.
 */
package io.quabevan.zoov.payment.api.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.user.User

data class CustomerResponse(
        @SerializedName("customer")
        val customer: User.Customer?,
        @SerializedName("secret")
        var secret: String?
)
