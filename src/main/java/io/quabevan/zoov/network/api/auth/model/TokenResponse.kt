/*
 * Carries the access and refresh tokens that Gson maps from an auth JSON response.
 */
package io.quabevan.zoov.network.api.auth.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName(value = "token")
    var rawAccessToken: String?,
    @SerializedName(value = "refresh_token")
    var refreshToken: String?
) {
    companion object

    /**
     * Recomputed on each read by prefixing the raw token with Bearer.
     */
    val completeAccessToken: String
        get() = "Bearer $rawAccessToken"
}
