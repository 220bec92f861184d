/*
 * Gson-mapped reply to a socket authentication that can carry a user, an auth service error, or
 * neither, since both default to null.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.network.model.user.User

class AuthenticationResponse(
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("error")
    val error: ServiceError.AuthServiceError? = null
)
