/*
 * Exchanges a refresh token for a new access token with a blocking network call. Both methods
 * build the same request and differ only in which TokenResponse field they return: with or without
 * the "Bearer " prefix. A null token, a thrown error or a missing body all give null.
 */
package io.quabevan.zoov.core.api.refresh

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.api.refresh.model.RefreshTokenRequest
import io.quabevan.zoov.core.api.refresh.model.TokenResponse
import io.quabevan.zoov.core.utils.log.ZoovLog

/**
 * Retrieves new access tokens using refresh tokens.
 */
object AuthService {

    /**
     * Created once, on first use of AuthService, and shared by both methods.
     */
    private val authApi = RetrofitClientFactory.retrofitAuthenticator.create(AuthAPI::class.java)

    /**
     * Blocks the calling thread until the call completes; a raw token "abc" comes back as "Bearer
     * abc".
     */
    fun refreshTokenSynchronously(refreshToken : String?) : String? {
        var newAccessToken : String? = null
        if (refreshToken == null) {
            return null
        }
        val tokenRequest = RefreshTokenRequest(refreshToken)
        val tokenCall = authApi.refreshTokenSync(tokenRequest)
        try {
            val result = tokenCall.execute()
            // Retrofit gives a null body for non-2xx responses, so the !! throws and the catch
            // below leaves the result null.
            newAccessToken = result.body()!!.completeAccessToken
        } catch (e : Exception) {
            ZoovLog.API.e(e, "Unable to refresh token")
        }
        return newAccessToken
    }

    fun refreshTokenSynchronouslyRawResponse(refreshToken : String?) : String? {
        var newAccessToken : String? = null
        if (refreshToken == null) {
            return null
        }
        val tokenRequest = RefreshTokenRequest(refreshToken)
        val tokenCall = authApi.refreshTokenSync(tokenRequest)
        try {
            val result = tokenCall.execute()
            // Returns the token as sent, e.g. "abc" rather than "Bearer abc".
            newAccessToken = result.body()!!.rawAccessToken
        } catch (e : Exception) {
            ZoovLog.API.e(e, "Unable to refresh token")
        }
        return newAccessToken
    }

}
