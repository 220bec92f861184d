/*
 * Builds the app's Retrofit clients from one shared Gson and one OkHttp setup. createRetrofit
 * combines createBaseRetrofit, which fixes the base URL, converters and call adapters, with
 * getBaseOkHttp, which adds the header, token and logging interceptors. The four eager clients are
 * built this way when the object is first accessed. TokenAuthenticator reads userAgent and
 * acceptedLanguage when it rebuilds a request.
 */
package io.quabevan.zoov.core.api

import android.os.Build
import androidx.core.os.LocaleListCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import io.quabevan.zoov.core.api._interceptor.HeaderInterceptor
import io.quabevan.zoov.core.api._interceptor.HeaderTokenInterceptor
import io.quabevan.zoov.core.api._type_adapter.NullOnEmptyConverterFactory
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.model.EntityType
import io.quabevan.zoov.core.model.EntityTypeAdapter
import io.quabevan.zoov.core.model.ParkingType
import io.quabevan.zoov.core.model.ParkingTypeAdapter
import io.quabevan.zoov.core.utils.log.ZoovLog
import java.util.Locale
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientFactory {

    val baseUrl = "https://api.backend.example"

    /**
     * This must stay declared above the eager clients below. Object properties initialize in
     * order, and createBaseRetrofit reads gson.
     */
    var gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        .setLenient()
        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
        .registerTypeAdapter(EntityType::class.java, EntityTypeAdapter())
        .registerTypeAdapter(ParkingType::class.java, ParkingTypeAdapter())
        .create()

    /**
     * A non-null mockServerUrl on the application instance replaces baseUrl.
     * NullOnEmptyConverterFactory is added before Gson, so Retrofit consults it first.
     */
    fun createBaseRetrofit(): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(CoreApplication.instance?.mockServerUrl ?: baseUrl)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    val base = createRetrofit(authenticated = true, printBody = true)

    val retrofitNoAuth = createRetrofit(authenticated = false, printBody = true)

    val retrofitNoAuthNoLogs = createRetrofit(authenticated = false, printBody = false)

    /**
     * Configured exactly like retrofitNoAuth, but it is a separate instance with its own OkHttp
     * client.
     */
    val retrofitAuthenticator = createRetrofit(authenticated = false, printBody = true)

    /**
     * socketLog only picks the log channel: SOCKET when true, otherwise HTTP.
     */
    fun createLoggingInterceptor(printBody: Boolean, socketLog: Boolean): Interceptor {

        val sink = HttpLoggingInterceptor {
            if (socketLog) {
                ZoovLog.SOCKET.i(it)
            } else {
                ZoovLog.HTTP.i(it)
            }
        }

        sink.printBody = printBody

        return sink

    }

    fun createRetrofit(authenticated: Boolean, printBody: Boolean): Retrofit {
        return createBaseRetrofit()
            .client(getBaseOkHttp(authenticated, printBody).build())
            .build()
    }

    /**
     * Gives comma-separated tags in preference order, for example fr-FR,en-US.
     */
    val acceptedLanguage: String
        get() = LocaleListCompat.getAdjustedDefault().toLanguageTags()

    /**
     * Interceptors run in the order they are added, so logging runs last and sees the headers set
     * before it. When authenticated is true, TokenAuthenticator handles 401 responses and
     * HeaderTokenInterceptor is added. MODERN_TLS plus CLEARTEXT allow both https and plain http
     * base URLs.
     */
    fun getBaseOkHttp(
        authenticated: Boolean,
        printBody: Boolean,
        socketLog: Boolean = false
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            connectionSpecs(
                listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
            )
            addInterceptor(
                HeaderInterceptor()
            )
            protocols(listOf(Protocol.HTTP_1_1))
            if (authenticated) {
                authenticator(
                    TokenAuthenticator()
                )
                addInterceptor(
                    HeaderTokenInterceptor()
                )
            }
            addInterceptor(createLoggingInterceptor(printBody = printBody, socketLog = socketLog))
        }
    }

    @Suppress("DEPRECATION")
    val userAgent: String
        get() {
            val locale = Locale.getDefault()
            val release = Build.VERSION.RELEASE
            val languageTag = locale.toLanguageTag()
            val model = Build.MODEL
            // Produces, for example, Mozilla/5.0 (Linux; Android 14; fr-FR; <model>) AppClient/3.
            return "Mozilla/5.0 (Linux; Android $release; $languageTag; $model) AppClient/3"
        }

}
