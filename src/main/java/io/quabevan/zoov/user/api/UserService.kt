package io.quabevan.zoov.user.api

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.model.ErrorCode.UserErrorCode
import io.quabevan.zoov.core.model.ServiceError.Companion.parseErrorFromResponse
import io.quabevan.zoov.core.model.ServiceError.UserServiceError
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.log.isLeasingVariant
import io.quabevan.zoov.network.api.user.UserAPI
import io.quabevan.zoov.network.api.user.model.UserResponse
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.toFavoritePlacePayload
import io.quabevan.zoov.network.model.user.OptIn
import io.quabevan.zoov.network.model.user.OptInType
import io.quabevan.zoov.network.model.user.SetEmailRequest
import io.quabevan.zoov.network.model.user.SetPhoneRequest
import io.quabevan.zoov.network.model.user.Sex
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Handles user calls over API.
 */
object UserService {

    private val userAPI =
        RetrofitClientFactory.base.create(UserAPI::class.java)

    /**
     * Fetches the user ID from token.
     */
    fun getUserId() = Session.getUserIdFromToken()!!

    private fun handleEmailUpdateError(e: Throwable) =
        when (e) {
            is HttpException -> {
                // Only a 409 conflict is examined further; every other HTTP status and every
                // non-HTTP error is passed on unchanged.
                if (e.code() == 409) {
                    try {
                        val errorResponse: UserServiceError? =
                            parseErrorFromResponse<UserServiceError>(
                                e.response(),
                                UserServiceError::class.java
                            )
                        // A conflict whose code says the email is already added is treated as
                        // success, so setting an email the account already has does not fail the
                        // stream.
                        if (errorResponse?.code == UserErrorCode.EMAIL_ALREADY_ADDED) {
                            Completable.complete()
                        } else {
                            Completable.error(e)
                        }
                    } catch (e2: Throwable) {
                        ZoovLog.API.e(e2, "Unable to correctly update email")
                        Completable.error(e)
                    }
                } else {
                    Completable.error(e)
                }
            }
            else -> {
                Completable.error(e)
            }
        }

    suspend fun setGeolocationOptIn(optedIn: Boolean): Boolean {
        // Any exception, including a missing user ID, gives false instead of propagating. A
        // response that is not successful also gives false.
        return try {
            // The leasing variant writes a separate opt-in type from the sharing variant, so each
            // flavour keeps its own consent record.
            val optInType: OptInType =
                if (isLeasingVariant()) OptInType.OPT_IN_TYPE_GEOLOCATION_LEASING else OptInType.OPT_IN_TYPE_GEOLOCATION_SHARING
            userAPI.setOptInfo(getUserId(), OptIn(optInType, optedIn)).isSuccessful
        } catch (ex: Exception) {
            false
        }
    }

    suspend fun setInvoiceSubscriptionOptIn(optedIn: Boolean): Boolean {
        return try {
            val optInType: OptInType = if (isLeasingVariant()) {
                OptInType.OPT_IN_TYPE_INVOICE_SUBSCRIPTION_LEASING
            } else {
                OptInType.OPT_IN_TYPE_INVOICE_SUBSCRIPTION_SHARING
            }

            userAPI.setOptInfo(getUserId(), OptIn(optInType, optedIn)).isSuccessful
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Uses the same opt-in type in both variants, unlike the geolocation and invoice opt-ins.
     */
    suspend fun setNewsletterOptIn(optedIn: Boolean): Boolean {
        return try {
            userAPI.setOptInfo(
                    getUserId(),
                    OptIn(
                            OptInType.OPT_IN_TYPE_NEWSLETTER,
                            optedIn
                    )
            ).isSuccessful
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Archive the user that is identified from supplied Token.
     *
     * @return Completable that terminates after user is deleted.
     */
    fun deleteUser(): Completable {
        // getUserId() runs here, when the chain is built, and not when it is subscribed. A missing
        // token therefore throws to the caller instead of arriving as an onError.
        return userAPI.deleteUser(getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(UserServiceErrorHandlerCompletable())
    }

    /**
     * Fetches the user with supplied user ID from server.
     *
     * @param userID supplied ID of user that gets fetched.
     *
     * @return The [Single] which when subscribed to emits the [UserResponse] for supplied [userID].
     */
    fun getUser(userID: String): Single<UserResponse> =
        userAPI.getUser(userID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Removes a provided [FavoritePlace] from the user that is identified
     * from supplied token.
     *
     * @return Completable that terminates after favorite place is deleted.
     */
    fun removeFavoritePlace(favoritePlace: FavoritePlace): Completable =
        userAPI.removeFavoritePlace(getUserId(), favoritePlace.toFavoritePlacePayload())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * This method retrieves a Completable to set the address provided
     * to one found in the `user` object associated with the current user.
     */
    fun setAddress(address: Place): Completable =
        userAPI.patchUser(
            getUserId(),
            hashMapOf(
                "address" to address
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * This method retrieves a Completable to set the birth date provided
     * to one found in the `user` object associated with the current user.
     */
    fun setBirthDate(birthDate: Date): Completable =
        userAPI.patchUser(
            getUserId(),
            hashMapOf(
                "birthdate" to birthDate
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * This method retrieves a Completable to set the e-mail address provided
     * to one found in the `user` object associated with the current user.
     */
    fun setEmail(request: SetEmailRequest): Completable =
        userAPI.setEmail(getUserId(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { e: Throwable -> handleEmailUpdateError(e) }

    /**
     * This method retrieves a Completable to set the first name provided
     * to one found in the `user` object associated with the current user.
     */
    fun setFirstName(firstName: String) =
        userAPI.patchUser(
            getUserId(),
            hashMapOf(
                "firstname" to firstName
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * This method retrieves a Completable to set the last name provided
     * to one found in the `user` object associated with the current user.
     */
    fun setLastName(lastName: String) =
        userAPI.patchUser(
            getUserId(),
            hashMapOf(
                "lastname" to lastName
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    suspend fun setOptInSubscriptions(
        invoiceSubscription: Boolean,
        newsletter: Boolean,
        geolocation: Boolean,
    ): Boolean {

        // Runs the three opt-in calls one after another, so a failure in one never stops the
        // others. The result is true only if all three calls succeed.
        return withContext(Dispatchers.IO) {
            val invoiceSubscriptionOptedIn = setInvoiceSubscriptionOptIn(invoiceSubscription)
            val newsletterOptedIn = setNewsletterOptIn(newsletter)
            val geolocationOptedIn = setGeolocationOptIn(geolocation)

            return@withContext invoiceSubscriptionOptedIn
                && newsletterOptedIn
                && geolocationOptedIn
        }
    }

    /**
     * This method retrieves a Completable to set the phone provided
     * to one found in the `user` object associated with the current user.
     */
    fun setPhone(request: SetPhoneRequest): Completable {
        return userAPI.setPhone(getUserId(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This method retrieves a Completable to set the Sex provided
     * to one found in the `user` object associated with the current user.
     */
    fun setSex(sex: Sex) =
        userAPI.patchUser(
            getUserId(),
            hashMapOf(
                "sex" to sex.jsonValue
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Updates a [FavoritePlace] in the user that is identified
     * from supplied token.
     *
     * @return Completable that terminates after favorite place is updated.
     */
    fun updateFavoritePlace(favoritePlace: FavoritePlace): Completable =
        userAPI.updateFavoritePlace(getUserId(), favoritePlace.toFavoritePlacePayload())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Adds a [FavoritePlace] to the user that is identified
     * from supplied token.
     */
    fun addFavoritePlace(favoritePlace: FavoritePlace): Completable =
        userAPI.addFavoritePlace(getUserId(), favoritePlace.toFavoritePlacePayload())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Registers this app instance and its push token for the user.
     */
    fun setFirebaseInformations(userId: String, appId: String, token: String): Completable =
        userAPI.setFirebaseInformations(userId, mapOf("app_instance_id" to appId, "token" to token))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
