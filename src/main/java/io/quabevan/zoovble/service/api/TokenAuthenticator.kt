/*
 * OkHttp calls authenticate with the 401 response. It posts the refresh token synchronously on a
 * new, plain OkHttpClient. When the reply holds a token, the token is stored globally and the
 * original request is returned with the new header. Returning null lets the 401 through.
 */
package io.quabevan.zoovble.service.api

import com.google.gson.JsonObject
import io.quabevan.zoovble.ZoovBLE
import io.quabevan.zoovble.util.log.ZoovLog
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401, refreshes the token with ZoovBLE.refreshToken (auth/refresh_token on ZoovBLE.url) and
 * retries once with the new one.
 */
class TokenAuthenticator : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val refreshToken = ZoovBLE.refreshToken ?: return null
        // A response that follows an earlier one has already been retried, so a second 401 ends
        // here instead of looping.
        if (response.priorResponse != null) return null
        val body = JsonObject().apply { addProperty("refresh_token", refreshToken) }.toString()
        val request = Request.Builder().url(ZoovBLE.url + "auth/refresh_token")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val token = try {
            // use closes the response in every case; a reply without a token field, or any
            // exception, yields null.
            OkHttpClient().newCall(request).execute().use {
                RetrofitClientFactory.gson.fromJson(it.body?.string(), JsonObject::class.java)?.get("token")?.asString
            }
        } catch (e: Exception) {
            ZoovLog.API.e(e, "Unable to refresh token")
            null
        } ?: return null
        ZoovBLE.token = token
        return response.request.newBuilder().header("Authorization", "Bearer ${ZoovBLE.token}").build()
    }
}
