/*
 * Adds JSON content type, user agent, language and client id headers to every outgoing OkHttp
 * request before passing it down the chain.
 */
package io.quabevan.zoov.core.api._interceptor

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.utils.AppSettings
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any value the caller already set, so these headers override per-call
        // ones, and this client id is used only when the settings below hold none.
        val builder = request.newBuilder()
            .header("Content-Type", "application/json")
            .header("User-Agent", RetrofitClientFactory.userAgent)
            .header("Accept-Language", RetrofitClientFactory.acceptedLanguage)
            .header("X-Zoov-ClientId", "YOUR_CLIENT_ID")

        // A client id stored in the app settings overrides the default one
        CoreApplication.instance?.applicationContext?.let { appContext ->
            AppSettings.BaseUrl.getClientId(appContext)?.let { cc ->
                builder.header("X-Zoov-ClientId", cc)
            }
        }

        return chain.proceed(builder.build())
    }
}
