/*
 * Rewrites each request before passing it on: three common headers always, plus the credentials
 * when built with auth.
 */
package io.quabevan.zoovble.service.api._interceptor

import io.quabevan.zoovble.ZoovBLE
import io.quabevan.zoovble.service.api.RetrofitClientFactory
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the kit's headers; with auth, the user's token and the API key given to ZoovBLE.setUp.
 */
class HeaderInterceptor(private val auth: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any value of the same name, so these override headers the caller set.
        val builder = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("User-Agent", RetrofitClientFactory.getUserAgent())
            .header("Accept-Language", RetrofitClientFactory.getAcceptedLanguage())
        if (auth) {
            // Read on every request, so a token stored by TokenAuthenticator applies to the next
            // call; a null token or key just leaves that header out.
            ZoovBLE.token?.let { builder.header("Authorization", "Bearer $it") }
            ZoovBLE.apiKey?.let { builder.header("X-Api-Key", it) }
        }
        return chain.proceed(builder.build())
    }
}
