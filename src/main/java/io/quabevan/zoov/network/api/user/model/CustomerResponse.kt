/*
 * Gson-mapped reply carrying a nullable customer and a mutable, nullable secret string;
 * Serializable.
 */
package io.quabevan.zoov.network.api.user.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.user.User
import java.io.Serializable

data class CustomerResponse(
        @SerializedName("customer") val customer: User.Customer?,
        @SerializedName("secret") var secret: String?
) : Serializable
