/*
 * Gson-mapped payment response pairing an optional customer with an optional, reassignable secret.
 */
package io.quabevan.zoov.api.payment.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.user.User

data class CustomerResponse(
    @SerializedName("customer")
    val customer: User.Customer?,
    @SerializedName("secret")
    var secret: String?
)
