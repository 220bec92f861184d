/*
 * Holds the login flow's state, which is its screen configuration plus the screen now shown, in a
 * SavedStateHandle under one key and exposes it as LiveData. Every auth call reads the OTP mode
 * from the current configuration at call time and passes it to AuthService. The extensions at the
 * end derive a step counter and the next screen from that same state.
 */
package io.quabevan.login.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.quabevan.login.api.auth.AuthService
import io.quabevan.login.model.LoginFlowConfig
import io.quabevan.login.model.LoginScreen
import io.quabevan.zoov.core.api._base.OkResponse
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.Progress
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable

class LoginViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    data class State(val flowConfig: LoginFlowConfig, val currentScreenType: Class<out LoginScreen>? = null) :
        Serializable

    private val defaultState = State(LoginFlowConfigProvider.loginConfig)
    /**
     * The default is used only while the handle holds no value under STATE_KEY.
     */
    val stateLiveData: LiveData<State> = savedStateHandle.getLiveData(STATE_KEY, defaultState)

    fun getNeedsPaymentMethodScreen(): Boolean {
        // When there is no state yet, the payment method screen is assumed to be needed.
        val state = stateLiveData.value ?: return true
        return state.flowConfig.screens.any { it is LoginScreen.PaymentMethod }
    }

    fun getState(): State {
        // Falls back to the default instead of null, so callers always get a configuration.
        return stateLiveData.value ?: defaultState
    }

    fun setState(state: State) {
        savedStateHandle.set(STATE_KEY, state)
    }

    fun login(identifier: String): Single<OkResponse> = AuthService.login(getState().flowConfig.otpMode, identifier)

    fun register(userName: String?, email: String?): Single<OkResponse> =
        AuthService.register(getState().flowConfig.otpMode, email, userName)

    fun setOptInSubscriptions(emailOptIn: Boolean, pushNotificationOptIn: Boolean, whatsAppMessagesOptIn: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs off the main thread and does nothing when no user id can be read from the
            // token.
            Session.getUserIdFromToken()?.let {
                AuthService.setOptInSubscriptions(
                    it, emailOptIn, pushNotificationOptIn, whatsAppMessagesOptIn
                )
            }
        }
    }

    fun setScreen(screenType: Class<out LoginScreen>) {
        // Replaces only the current screen and keeps the flow configuration as it is.
        setState(getState().copy(currentScreenType = screenType))
    }

    fun verifyLogin(identifier: String, code: String): Completable =
        AuthService.verifyLogin(getState().flowConfig.otpMode, identifier, code)

    fun verifyRegister(code: String, userInfo: AuthService.UserInfo): Completable =
        AuthService.verifyRegister(getState().flowConfig.otpMode, code, userInfo)

    companion object {
        private const val STATE_KEY = "state"
    }
}

fun LoginViewModel.State.getFlowProgress(): Progress {
    // Matches by exact class, so a subclass does not count. The result is -1 when nothing matches
    // or when currentScreenType is null.
    val currentIndex = this.flowConfig.screens.indexOfFirst { it.javaClass == this.currentScreenType }
    // With screens [A, B, C] and B current, index 1 gives Progress(2, 3). With no match it gives
    // Progress(0, 3).
    return Progress(currentIndex + 1, this.flowConfig.screens.size)
}

fun LoginViewModel.State.getNextScreen(): LoginScreen? {
    val currentIndex = this.flowConfig.screens.indexOfFirst { it.javaClass == this.currentScreenType }
    // With no match, the -1 index yields the first screen. Past the last screen, getOrNull returns
    // null.
    return this.flowConfig.screens.getOrNull(currentIndex + 1)
}
