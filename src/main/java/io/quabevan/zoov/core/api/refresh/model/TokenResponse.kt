/*
 * Gson-mapped access and refresh tokens; completeAccessToken prefixes the raw token with "Bearer "
 * on every read.
 */
package io.quabevan.zoov.core.api.refresh.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token") var rawAccessToken: String?,
    @SerializedName("refresh_token") var refreshToken: String?,

) {
    /**
     * Token with "Bearer" prefix.
     */
    val completeAccessToken : String
        get() = "Bearer $rawAccessToken"

    companion object
}
