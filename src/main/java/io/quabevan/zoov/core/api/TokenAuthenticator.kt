/*
 * Answers OkHttp's authentication challenges. On a 401 it refreshes the access token synchronously
 * from Session's refresh token and stores the new token in Session. It then returns the original
 * request rebuilt with fresh User-Agent, Accept-Language, Authorization and client id headers. Any
 * other response code, or a failed refresh, returns null, so OkHttp stops retrying and the
 * response reaches the caller.
 */
package io.quabevan.zoov.core.api

import io.quabevan.zoov.core.api.refresh.AuthService
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.AppSettings
import io.quabevan.zoov.core.utils.log.ZoovLog
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator : Authenticator {
  fun refreshAccessToken() = AuthService.refreshTokenSynchronously(Session.refreshToken)

  @Throws(IOException::class)
  override fun authenticate(route: Route?, response: Response): Request? {
    return when {
      response.code == 401 -> {
        val refreshToken = refreshAccessToken()
        if (refreshToken != null) {
          // Refresh tokens successful
          Session.accessToken = refreshToken
          response.request.newBuilder()
            .header("User-Agent", RetrofitClientFactory.userAgent)
            .header("Accept-Language", RetrofitClientFactory.acceptedLanguage)
            .header("Authorization", refreshToken)
            .header("X-Zoov-ClientId", "YOUR_CLIENT_ID")
            .apply {
              // Override to matching clientId
              CoreApplication.instance?.applicationContext?.let {
                // A client id that AppSettings returns for the app context replaces the fixed
                // X-Zoov-ClientId value. With no context or no id, the fixed value is sent.
                AppSettings.BaseUrl.getClientId(it)?.let { clientId ->
                  header("X-Zoov-ClientId", clientId)
                }
              }
            }
            .build()
        } else {
          ZoovLog.API.e("Refresh Token failed")
          // Refresh tokens failed
          null
        }
      }
      else ->
        null
    }
  }
}
