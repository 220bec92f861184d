/*
 * Gson-mapped reply wrapping an optional user; a missing "user" key leaves it null.
 */
package io.quabevan.zoov.network.api.user.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.user.User

data class UserResponse(
        @SerializedName("user") val user: User? = null
)
