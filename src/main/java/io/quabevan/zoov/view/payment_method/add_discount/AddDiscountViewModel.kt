/*
 * Holds the add-discount screen state as LiveData, starting at FillData. addDiscountCode moves it
 * to Loader, calls PaymentService.addCoupon, and ends in Success or in Error carrying a
 * user-facing message.
 */
package io.quabevan.zoov.view.payment_method.add_discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.quabevan.zoov.api.payment.PaymentService
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import splitties.init.appCtx

class AddDiscountViewModel : ViewModel() {

    sealed class State {
        object FillData : State()
        object Loader : State()
        class Error(val message: String) : State()
        object Success : State()
    }

    private val liveState by lazy { MutableLiveData<State>() }
    val liveDataState: LiveData<State> get() = liveState

    init {
        liveState.value = State.FillData
    }

    fun addDiscountCode(code: String) {
        liveState.value = State.Loader

        // Errors map to messages in order. A UserServiceError gets its message from ErrorCode. Any
        // IOException, which covers UnknownHostException and SocketTimeoutException as subclasses,
        // gets the no-internet text. Anything else gets a generic message. Both callbacks assign
        // value directly, which LiveData allows only on the main thread.
        PaymentService.addCoupon(code).subscribeBy(
            onError = { error ->
                liveState.value = State.Error(
                    when (error) {
                        is ServiceError.UserServiceError -> ErrorCode.getUserMessage(appCtx, error, 0)
                        is UnknownHostException, is IOException, is SocketTimeoutException -> appCtx.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                        else -> appCtx.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                    }
                )
            },
            onSuccess = {
                liveState.value = State.Success
            }
        )
    }
}
