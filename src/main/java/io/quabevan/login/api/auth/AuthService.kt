/*
 * Wraps the authentication and user endpoints for a one-time-code (OTP) login and registration
 * flow, and keeps the resulting tokens in Session. A caller first calls login or register to
 * request a code, then verifyLogin or verifyRegister to send it; only a successful verification
 * writes the access token and saved credentials. The Rx calls run their requests on the io
 * scheduler, deliver results on the Android main thread, and pass errors through
 * AuthServiceErrorHandler. The refresh methods fetch new tokens without touching Session, and
 * setOptInSubscriptions sends three opt-in updates in parallel and reduces them to one Boolean.
 */
package io.quabevan.login.api.auth

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.api._base.OkResponse
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.log.isLeasingVariant
import io.quabevan.zoov.network.api.auth.AuthAPI
import io.quabevan.zoov.core.api.refresh.model.RefreshTokenRequest
import io.quabevan.zoov.network.api.auth.model.TokenResponse
import io.quabevan.zoov.network.api.user.UserAPI
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.user.OptIn
import io.quabevan.zoov.network.model.user.OptInType
import io.quabevan.zoov.network.model.user.Sex
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object AuthService {

    /**
     * Every auth request in this object goes through this client, which is built from
     * retrofitAuthenticator rather than the base client.
     */
    private val authenticatedAuthApi = RetrofitClientFactory.retrofitAuthenticator
        .create(AuthAPI::class.java)

    private val baseAuthApi = RetrofitClientFactory.base.create(AuthAPI::class.java)
    /**
     * Used only by the three opt-in helpers.
     */
    private val userApi = RetrofitClientFactory.base.create(UserAPI::class.java)

    /**
     * jsonKey names the body field that carries the identifier, and jsonValue is sent as otp_mode,
     * so PHONE with "0601" gives {"phone": "0601", "otp_mode": 0}.
     */
    enum class OtpMode(val jsonValue: Int, val jsonKey: String) {
        PHONE(0, "phone"),
        EMAIL(1, "email")
    }

    /**
     * Sets the access token in Session and saves the username with the refresh token; a null
     * refresh token makes !! throw, which inside doOnSuccess becomes an error of the stream.
     */
    private fun storeTokens(username: String, tokens: TokenResponse) {
        val accessToken = tokens.completeAccessToken
        val refreshToken = tokens.refreshToken
        Session.apply {
            this.accessToken = accessToken
            saveCredentials(username, refreshToken!!)
        }
    }

    /**
     * Performs the same steps as storeTokens, for the registration path.
     */
    private fun storeTokensAfterRegister(username: String, tokens: TokenResponse) {
        val accessToken = tokens.completeAccessToken
        val refreshToken = tokens.refreshToken
        Session.apply {
            this.accessToken = accessToken
            saveCredentials(username, refreshToken!!)
        }
    }


    /**
     * Only asks the server to send a code, so nothing is stored here; for example, EMAIL with
     * "a@b" sends {"email": "a@b", "otp_mode": 1}.
     */
    fun login(otpMode: OtpMode, identifier: String): Single<OkResponse> {
       val body = hashMapOf<String, Any>(otpMode.jsonKey to identifier, "otp_mode" to otpMode.jsonValue)
       return authenticatedAuthApi.login(body)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .onErrorResumeNext(AuthServiceErrorHandler())
    }


    /**
     * Email and phone are each added only when non-null, independently of otpMode, so both can be
     * sent together.
     */
    fun register(otpMode: OtpMode, email: String?, phone: String?): Single<OkResponse> {
       val body = hashMapOf<String, Any>("otp_mode" to otpMode.jsonValue)
       email?.let {
          body["email"] = it
       }
       phone?.let {
          body["phone"] = it
       }
       return authenticatedAuthApi.register(body)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .onErrorResumeNext(AuthServiceErrorHandler())
    }

    /**
     * doOnSuccess comes before onErrorResumeNext, so tokens are stored only for a successful
     * response, on the main thread; ignoreElement then drops the TokenResponse and callers see
     * only completion or error.
     */
    fun verifyLogin(otpMode: OtpMode, identifier: String, code: String): Completable {
       val body = hashMapOf<String, Any>(otpMode.jsonKey to identifier, "otp_mode" to otpMode.jsonValue, "code" to code)
       return authenticatedAuthApi.verifyLogin(body)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSuccess { storeTokens(identifier, it) }
          .onErrorResumeNext(AuthServiceErrorHandler())
          .ignoreElement()
    }

    /**
     * Copies only non-null fields; sex is sent as its jsonValue, while address and birthDate are
     * put in as objects for the converter to serialize.
     */
    private fun UserInfo.toProfileMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        email?.let { map["email"] = it }
        phone?.let { map["phone"] = it }
        sex?.let { map["sex"] = it.jsonValue }
        address?.let { map["address"] = it }
        firstName?.let { map["firstname"] = it }
        lastName?.let { map["lastname"] = it }
        birthDate?.let { map["birthdate"] = it }
        return map
    }

    /**
     * The identifier is taken from userInfo according to otpMode and later used as the saved
     * username; for example, PHONE mode with a null phone returns an IllegalArgumentException
     * error before any request is made.
     */
    fun verifyRegister(otpMode: OtpMode, code: String, userInfo: UserInfo): Completable {
        val body = userInfo.toProfileMap()
        body["otp_mode"] = otpMode.jsonValue
        body["code"] = code
        val identifier = when (otpMode) {
            OtpMode.EMAIL -> userInfo.email
            OtpMode.PHONE -> userInfo.phone
        } ?: return Completable.error(IllegalArgumentException("Identifier for $otpMode is missing"))
        return authenticatedAuthApi.verifyRegister(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { storeTokensAfterRegister(identifier, it) }
            .onErrorResumeNext(AuthServiceErrorHandler())
            .ignoreElement()
    }

    /***
     * refresh Tokens synchronously
     */
    fun refreshTokenSynchronously(refreshToken: String?): String? {
        // A null refresh token returns null without a request; execute blocks the calling thread,
        // and any failure, including a null body hitting !!, is logged and turned into null.
        val accessToken: String? = if (refreshToken != null) {
            val requestObj = RefreshTokenRequest(refreshToken)
            val request = authenticatedAuthApi.refreshTokenSync(requestObj)
            try {
                val response = request.execute()
                val responseBody = response.body()
                responseBody!!.completeAccessToken
            } catch (e: Exception) {
                ZoovLog.API.e(e, "Unable to refresh token")
                null
            }
        } else {
            null
        }
        return accessToken
    }

    /**
     * Works like refreshTokenSynchronously but returns rawAccessToken instead of
     * completeAccessToken.
     */
    fun refreshTokenSynchronouslyRawResponse(refreshToken: String?): String? {
        val accessToken: String? = if (refreshToken != null) {
            val requestObj = RefreshTokenRequest(refreshToken)
            val request = authenticatedAuthApi.refreshTokenSync(requestObj)
            try {
                val response = request.execute()
                val responseBody = response.body()
                responseBody!!.rawAccessToken
            } catch (e: Exception) {
                ZoovLog.API.e(e, "Unable to refresh token")
                null
            }
        } else {
            null
        }
        return accessToken
    }

    /**
     * Unlike the synchronous variants, failures from await propagate to the caller, and the
     * returned tokens are not written to Session.
     */
    suspend fun refreshToken(refreshToken: String): TokenResponse {
        val body = hashMapOf<String, Any>("refresh_token" to refreshToken)
        return authenticatedAuthApi.refreshTokenAsync(body).await()
    }

    /**
     * All three requests start concurrently on Dispatchers.IO; each helper catches its own
     * exceptions and returns false. The awaits are checked in order and the first false decides
     * the result, but withContext still waits for the remaining requests to finish before
     * returning.
     */
    suspend fun setOptInSubscriptions(
        username: String,
        invoice: Boolean,
        newsletter: Boolean,
        geolocation: Boolean
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val invoiceDeferred = async {
                setInvoiceSubscriptionOptIn(username, invoice)
            }
            val newsletterDeferred = async {
                setNewsletterOptIn(username, newsletter)
            }
            val geoDeferred = async {
                setGeolocationOptIn(username, geolocation)
            }

            // if false, or exception, return false
            if (!invoiceDeferred.await()) return@withContext false
            if (!newsletterDeferred.await()) return@withContext false
            if (!geoDeferred.await()) return@withContext false

            // otherwise return true
            true
        }
    }

    /**
     * Every field is optional; toProfileMap sends only those that are set.
     */
    data class UserInfo(
        val email: String? = null,
        val phone: String? = null,
        val sex: Sex? = null,
        val address: Place? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val birthDate: Date? = null
    )

    /**
     * The opt-in type depends on isLeasingVariant; a non-successful HTTP status or any exception
     * gives false.
     */
    private suspend fun setGeolocationOptIn(username: String, value: Boolean): Boolean {
        return try {
            val type = if (isLeasingVariant()) {
                OptInType.OPT_IN_TYPE_GEOLOCATION_LEASING
            } else {
                OptInType.OPT_IN_TYPE_GEOLOCATION_SHARING
            }
            val request = OptIn(type, value)
            val response = userApi.setOptInfo(username, request)
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Chooses the leasing or sharing invoice type the same way as the geolocation helper.
     */
    private suspend fun setInvoiceSubscriptionOptIn(username: String, value: Boolean): Boolean {
        return try {
            val type = if (isLeasingVariant()) {
                OptInType.OPT_IN_TYPE_INVOICE_SUBSCRIPTION_LEASING
            } else {
                OptInType.OPT_IN_TYPE_INVOICE_SUBSCRIPTION_SHARING
            }
            val request = OptIn(type, value)
            val response = userApi.setOptInfo(username, request)
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Uses one newsletter type whatever the variant, unlike the other two helpers.
     */
    private suspend fun setNewsletterOptIn(username: String, value: Boolean): Boolean {
        return try {
            val request = OptIn(OptInType.OPT_IN_TYPE_NEWSLETTER, value)
            val response = userApi.setOptInfo(username, request)
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

}
