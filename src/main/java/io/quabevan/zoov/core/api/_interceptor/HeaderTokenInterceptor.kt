/*
 * Sets the session access token as the Authorization header, refreshing it synchronously from the
 * refresh token when none is held.
 */
package io.quabevan.zoov.core.api._interceptor

import io.quabevan.zoov.core.api.refresh.AuthService
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderTokenInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        when {
            Session.accessToken != null -> builder.header("Authorization", Session.accessToken!!)
            // Reached only when no access token exists; if the refresh yields null, the request
            // goes out without Authorization.
            Session.refreshToken != null -> {
                val newAccessToken = refreshAccessToken()
                ZoovLog.HTTP.i("Access token is null trying to refresh"); newAccessToken?.also {
                // Stored in Session so later requests reuse it instead of refreshing again.
                Session.accessToken = it; builder.header("Authorization", it)
            }
            }
        }
        return chain.proceed(builder.build())
    }

    /**
     * Returns null when no refresh token is held or the synchronous refresh yields null.
     */
    fun refreshAccessToken(): String? {
        val credentials = Session.refreshToken?.let { refreshToken ->
            AuthService.refreshTokenSynchronously(refreshToken)
        }
        return credentials?.also { return it }
    }
}
