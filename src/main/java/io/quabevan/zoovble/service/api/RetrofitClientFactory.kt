/*
 * Builds the Retrofit instance that the API repositories use. getBaseRetrofit is the entry point.
 * It assembles an OkHttp client with connection specs, a header interceptor, an optional token
 * authenticator and then a logging interceptor. It wraps that client in a Retrofit builder with
 * Gson conversion and both coroutine and RxJava2 call adapters. ZoovBLE.url must be set before the
 * first call, or the !! in the builder throws.
 */
package io.quabevan.zoovble.service.api

import android.os.Build
import androidx.core.os.LocaleListCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import io.quabevan.zoovble.ZoovBLE
import io.quabevan.zoovble.service.api._interceptor.HeaderInterceptor
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.Locale

object RetrofitClientFactory {

    /**
     * Lenient mode lets this shared instance accept loosely formed JSON that strict parsing would
     * reject; the Gson converter below uses it.
     */
    var gson: Gson = GsonBuilder()
            .setLenient()
            .create()

    fun getUserAgent(): String {
        val locale = Locale.getDefault()
        // Example: on Android 13 with the en-US locale this gives "Mozilla/5.0 (Linux; Android 13;
        // en-US; <model>) ZoovBLE/1.10.0".
        return "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${locale.toLanguageTag()}; " +
                "${Build.MODEL}) ZoovBLE/1.10.0"
    }

    /**
     * Returns the user's locales as comma-separated language tags, such as "fr-FR,en-US".
     */
    fun getAcceptedLanguage(): String = LocaleListCompat.getAdjustedDefault().toLanguageTags()

    private fun getBaseOkHttp(auth: Boolean): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            // Allowing CLEARTEXT alongside MODERN_TLS lets the client reach a plain http base URL
            // as well as https.
            connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
            addInterceptor(HeaderInterceptor(auth))
            // OkHttp consults an authenticator only after a 401 response, so clients built with
            // auth=false never try a token refresh.
            if (auth) authenticator(TokenAuthenticator())
        }
    }

    private fun getBaseRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
                .baseUrl(ZoovBLE.url!!)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }


    /**
     * HTTP LOGS
     */
    private fun getHttpLoggingInterceptor(printBody: Boolean = true): Interceptor {
        // Routes OkHttp log lines to Timber under the "OkHttp" tag at verbose level.
        val loggingInterceptor = HttpLoggingInterceptor.Logger { message ->
            Timber.tag("OkHttp").v(message)
        }
        val interceptor = HttpLoggingInterceptor(loggingInterceptor)

        // Passing printBody=false still logs request and response headers; it never turns logging
        // off.
        if (printBody) {
            interceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        }

        return interceptor
    }


    /**
     * Each call builds a new OkHttpClient, so clients do not share a connection pool. The logging
     * interceptor is added after the header interceptor, so it logs requests that already carry
     * those headers.
     */
    fun getBaseRetrofit(logs: Boolean = true, auth: Boolean = true): Retrofit {
        val baseOkHttp = getBaseOkHttp(auth)
            .addInterceptor(getHttpLoggingInterceptor(logs))
            .build()

        return getBaseRetrofitBuilder()
                .client(baseOkHttp)
                .build()
    }
}
