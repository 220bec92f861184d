/*
 * Holds the customer and a screen state for the payment method list and exposes both as LiveData.
 * On creation it shows the customer cached in SharingUserSession in Initializing state, then
 * fetches fresh customer info from PaymentService. Deleting a payment method or making one the
 * default first switches to Loader. It then switches to ErrorMessage on failure, or hands success
 * to a handler object that is given this view model.
 */
package io.quabevan.zoov.view.payment_method.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.quabevan.zoov.api.payment.PaymentService
import io.quabevan.zoov.api.payment.model.CustomerResponse
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.network.model.user.PaymentMethod
import io.quabevan.zoov.network.model.user.User
import io.reactivex.rxkotlin.subscribeBy

class ListPaymentMethodViewModel : ViewModel() {
    /**
     * Data and Loader carry no payload. Both error states keep the Throwable that caused them.
     */
    sealed class State {
        object Initializing : State()
        object Data : State()
        object Loader : State()
        class ErrorMessage(val throwable: Throwable) : State()
        class InitializingError(val throwable: Throwable) : State()
    }

    /**
     * Each MutableLiveData is created on first access. The init block reads both, so they exist as
     * soon as the view model is built.
     */
    private val stateLazy = lazy { MutableLiveData<State>() }
    private val customerLazy = lazy { MutableLiveData<User.Customer>() }

    val customerLiveData: MutableLiveData<User.Customer>
        get() = customerLazy.value

    val stateLiveData: MutableLiveData<State>
        get() = stateLazy.value

    /**
     * The cached customer and Initializing are set before the fetch starts, so observers see them
     * first until the fetched result replaces them.
     */
    init {
        customerLiveData.value = SharingUserSession.customer
        stateLiveData.value = State.Initializing
        refreshData(true)
    }

    fun refreshData(forceRefresh: Boolean) {
        PaymentService.getCustomerInfo()
            .subscribeBy(RefreshCustomerAction(forceRefresh, this)) {
                // State.Data is a single object, so this check skips posting it again when it is
                // already the current state.
                if (stateLiveData.value != State.Data) {
                    stateLiveData.postValue(State.Data)
                }
                // Posts made before the main thread runs collapse into the last one.
                customerLiveData.postValue(it.customer)
            }
    }

    val liveDataState: LiveData<State>
        get() = stateLiveData

    val liveDataContent: LiveData<User.Customer>
        get() = customerLiveData

    fun deletePaymentMethod(paymentMethod: PaymentMethod) {
        // Loader is set directly, not posted, so this method must be called on the main thread.
        stateLiveData.value = State.Loader
        PaymentService.deletePaymentMethod(paymentMethod.id)
            .subscribeBy(
                onError = {
                    stateLiveData.value = State.ErrorMessage(it)
                },
                onSuccess = DeletePaymentMethodSuccessHandler(this)
            )
    }

    fun setDefaultPaymentMethod(paymentMethod: PaymentMethod) {
        stateLiveData.value = State.Loader
        PaymentService.setDefaultPaymentMethod(paymentMethod.id)
            .subscribeBy(
                onError = {
                    stateLiveData.value = State.ErrorMessage(it)
                },
                onSuccess = SetDefaultPaymentMethodSuccessHandler(this)
            )
    }

    /**
     * Unlike refreshData, this posts Data every time, even when Data is already the current state.
     */
    fun applyCustomerResponse(response: CustomerResponse) {
        customerLiveData.postValue(response.customer)
        stateLiveData.postValue(State.Data)
    }

    /**
     * Resets the shown customer to the session's cached copy, replacing any value fetched earlier
     * here.
     */
    fun onResume() {
        customerLiveData.value = SharingUserSession.customer
    }
}
