/*
 * Backs an account screen by keeping a saved State that holds the loaded User, an editability map
 * per field and a loading flag, and by reporting outcomes through a separate events stream. On
 * creation it builds the field map from remote config. Each setter raises the loading flag, calls
 * a UserService operation and posts UserUpdateSuccess on completion, while failures go through
 * reportError, which posts an Error and clears the flag. fetchUser is reached directly or through
 * loadAndRefreshUser and setOptInSubscriptions, and its success path stores the returned user and
 * sets the flag back to false.
 */
package io.quabevan.zoov.user.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import io.quabevan.zoov.core.base.StateViewModel
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.SingleLiveEvent
import io.quabevan.zoov.core.utils.StringUtils
import io.quabevan.zoov.core.utils.firebase.LoginConfig.OtpMode
import io.quabevan.zoov.core.utils.firebase.PersonalDetailsConfig.UserField
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.user.SetEmailRequest
import io.quabevan.zoov.network.model.user.SetPhoneRequest
import io.quabevan.zoov.network.model.user.Sex
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.user.api.UserService
import io.reactivex.rxkotlin.subscribeBy
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The initial State() has no user, no fields and isLoading true, so the screen starts out loading
 * before init runs.
 */
class AccountViewModel(stateHandle: SavedStateHandle) :
    StateViewModel<AccountViewModel.State>(stateHandle, State()) {

    // ** LiveData events **

    val events = SingleLiveEvent<Event>()

    /**
     * One-off outcomes kept apart from State; in this class only the phone validation in setPhone
     * passes a message to Error, and every other caller passes null.
     */
    sealed class Event {
        data class Error(val errorMessage: String?) : Event()
        object UserUpdateSuccess : Event()
    }

    // ** State **

    data class State(
        val user: User? = null,
        val userFields: Map<UserField, FieldConfig> = emptyMap(),
        val isLoading: Boolean = true
    ) : Serializable

    /**
     * Holds editability for a single field; buildFieldConfigs sets it to false only for the field
     * tied to the OTP mode.
     */
    data class FieldConfig(
        val isEditable: Boolean
    ) : Serializable

    /**
     * Sets isLoading to true before building, then publishes the map and clears the flag in a
     * single update, so observers see the fields and isLoading false together.
     */
    init {
        viewModelScope.launch {
            updateState {
                it.copy(isLoading = true)
            }
            val userFields = buildFieldConfigs()
            updateState {
                it.copy(userFields = userFields, isLoading = false)
            }
        }
    }

    /**
     * Get the [UserField]s to display based on config, and set whether editable, based on the [OtpMode].
     */
    fun buildFieldConfigs(): Map<UserField, FieldConfig> {
        // Null entries from remote config are dropped; if the config or its field list is missing,
        // the four companion defaults are used.
        val userFields =
            RemoteConfigHelper.personalDetailsConfig?.fields?.filterNotNull() ?: defaultUserFields
        val otpMode = RemoteConfigHelper.loginConfig?.otpMode ?: defaultOtpMode
        // Disable the field that matches the OTP mode, so user can't change it
        val disabledField = fieldForOtpMode(otpMode)
        // Example: with no remote config the defaults apply and OTP mode PHONE locks PHONE, which
        // is not in the default list, so all four fields are editable; in EMAIL mode the EMAIL
        // field maps to isEditable false. A field listed twice ends up as one key, because
        // associate keeps the last pair.
        return userFields.associate { userField ->
            userField to FieldConfig(isEditable = userField != disabledField)
        }
    }

    /**
     * Only the exception's localized message is logged; the UI receives an Error with no message.
     */
    fun reportError(e: Throwable) = viewModelScope.launch {
        ZoovLog.API.i(e.localizedMessage)
        postEvent(Event.Error(null))
        // Update state to signal to the UI that the loading stopped
        updateState {
            it.copy(isLoading = false)
        }
    }

    fun notifyUpdateSuccess() = postEvent(Event.UserUpdateSuccess)

    fun postEvent(event: Event) {
        events.postValue(event)
    }

    fun fetchUser() {
        // The user id is read from the session token; with the !! operator, a null id throws here
        // before any request is made.
        val userId = Session.getUserIdFromToken()!!
        // Success stores the user and clears loading inside viewModelScope; failure goes through
        // reportError.
        UserService.getUser(userId).subscribeBy(
            onError = {
                reportError(it)
            },
            onSuccess = { userResponse ->
                viewModelScope.launch {
                    updateState {
                        it.copy(user = userResponse.user, isLoading = false)
                    }
                }
            }
        )
    }

    fun setFirstName(firstName: String) = viewModelScope.launch {
        updateState {
            it.copy(isLoading = true)
        }
        UserService.setFirstName(firstName).subscribeBy(
            onError = { reportError(it) },
            onComplete = { notifyUpdateSuccess() }
        )
    }

    fun setLastName(lastName: String) = viewModelScope.launch {
        updateState {
            it.copy(isLoading = true)
        }
        UserService.setLastName(lastName).subscribeBy(
            onError = { reportError(it) },
            onComplete = { notifyUpdateSuccess() }
        )
    }

    fun setSex(sex: Sex) = viewModelScope.launch {
        updateState {
            it.copy(isLoading = true)
        }
        UserService.setSex(sex).subscribeBy(
            onError = { reportError(it) },
            onComplete = { notifyUpdateSuccess() }
        )
    }

    /**
     * The when is exhaustive over OtpMode with two branches, and it maps each mode to the field
     * that buildFieldConfigs then locks.
     */
    fun fieldForOtpMode(otpMode: OtpMode) =
        when (otpMode) {
            OtpMode.PHONE -> UserField.PHONE
            OtpMode.EMAIL -> UserField.EMAIL
        }

    fun setEmail(email: String) = viewModelScope.launch {
        updateState {
            it.copy(isLoading = true)
        }
        val setEmailRequest = SetEmailRequest(email)
        UserService.setEmail(setEmailRequest).subscribeBy(
            onError = { reportError(it) },
            onComplete = { notifyUpdateSuccess() }
        )

    }

    fun setPhone(context: Context, phone: String) = viewModelScope.launch {
        updateState {
            it.copy(isLoading = true)
        }
        // phoneHasError returns null for an acceptable number and a message otherwise; an invalid
        // number never reaches UserService, and the else branch posts that message and clears
        // loading.
        val phoneError = StringUtils.phoneHasError(context, phone)
        if (phoneError == null) {
            val setPhoneRequest = SetPhoneRequest(phone)
            UserService.setPhone(setPhoneRequest).subscribeBy(
                onError = { reportError(it) },
                onComplete = { notifyUpdateSuccess() }
            )
        } else {
            postEvent(Event.Error(phoneError))
            updateState {
                it.copy(isLoading = false)
            }
        }
    }

    /**
     * Raises the loading flag before fetchUser, whose success handler or reportError clears it
     * again.
     */
    fun loadAndRefreshUser() = viewModelScope.launch {
        updateState {
            it.copy(isLoading = true)
        }
        fetchUser()
    }

    fun setBirthDate(birthDate: Date) = viewModelScope.launch {
        updateState {
            it.copy(isLoading = true)
        }
        UserService.setBirthDate(birthDate).subscribeBy(
            onError = { reportError(it) },
            onComplete = { notifyUpdateSuccess() }
        )
    }

    fun deleteFavoritePlace(favoritePlace: FavoritePlace) = viewModelScope.launch {
        updateState {
            it.copy(isLoading = true)
        }
        UserService.removeFavoritePlace(favoritePlace).subscribeBy(
            onError = { reportError(it) },
            onComplete = { notifyUpdateSuccess() }
        )
    }

    fun updateFavoritePlace(favoritePlace: FavoritePlace) = viewModelScope.launch {
        updateState {
            it.copy(isLoading = true)
        }
        ZoovLog.UI.i("updateFavoritePlace $favoritePlace")
        UserService.updateFavoritePlace(favoritePlace).subscribeBy(
            onError = { reportError(it) },
            onComplete = { notifyUpdateSuccess() }
        )
    }

    fun setOptInSubscriptions(
        optInSubscriptionsEmail: Boolean,
        optInSubscriptionsPush: Boolean,
        optInSubscriptionsSms: Boolean
    ) {
        // Unlike the other setters, this runs on the IO dispatcher and does not set isLoading to
        // true itself.
        viewModelScope.launch(Dispatchers.IO) {
            val result = UserService.setOptInSubscriptions(
                optInSubscriptionsEmail,
                optInSubscriptionsPush,
                optInSubscriptionsSms
            )
            // The Boolean result picks the path: true reloads the user, false posts a generic
            // Error.
            if (result) {
                fetchUser()
                // fetchUser() reloads the user from the backend and stops the loading state
            } else {
                postEvent(Event.Error(null))
                // Update state to signal to the UI that the loading stopped
                updateState {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    companion object {
        val defaultUserFields = listOf(
            UserField.FIRST_NAME,
            UserField.SEX,
            UserField.BIRTH_DATE,
            UserField.EMAIL
        )
        /**
         * Used together with defaultUserFields when the login config or its otpMode is absent.
         */
        val defaultOtpMode = OtpMode.PHONE
    }
}
