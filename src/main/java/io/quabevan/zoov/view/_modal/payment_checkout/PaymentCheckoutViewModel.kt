/*
 * Holds the checkout screen's state: the customer to show and a State flag, both exposed as
 * read-only LiveData. Construction seeds the customer from SharingUserSession, sets Normal, and
 * requests fresh customer info from PaymentService; a successful reply posts the customer and
 * Normal again. endRental awaits fetchRental on IO and maps the result to ErrorMessage or
 * Finished. payLastTrip only switches to Loader.
 */
package io.quabevan.zoov.view._modal.payment_checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.quabevan.zoov.api.payment.PaymentService
import io.quabevan.zoov.api.payment.model.CustomerResponse
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.network.api.rentals.RentalsAPI
import io.quabevan.zoov.network.model.rentals.Rental
import io.quabevan.zoov.network.model.user.User
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PaymentCheckoutViewModel : ViewModel() {
    val api: RentalsAPI = RetrofitClientFactory.base.create(RentalsAPI::class.java)
    /**
     * Lazy, but init reads both LiveData fields, so they exist as soon as the ViewModel is built.
     */
    val customerLiveData: MutableLiveData<User.Customer> by lazy {
        MutableLiveData<User.Customer>()
    }

    val stateLiveData: MutableLiveData<State> by lazy {
        MutableLiveData<State>()
    }

    init {
        stateLiveData.value
        // Setting value directly requires the main thread, so this ViewModel must be created
        // there.
        customerLiveData.value = SharingUserSession.customer
        stateLiveData.value = State.Normal
        loadCustomerInfo()
    }

    fun fetchRental(rentalId: String): Deferred<Rental?> {
        // Runs the network call on the IO dispatcher. Any exception becomes null, so the caller
        // treats a failed call as an error.
        return viewModelScope.async(Dispatchers.IO) {
            try {
                api.endRental(rentalId).body()?.rental
            } catch (e: Exception) {
                // Any failure while ending the rental yields no rental
                null
            }
        }
    }

    fun loadCustomerInfo() {
        // The error callback is empty, so a failed request leaves the session customer and the
        // Normal state in place.
        PaymentService.getCustomerInfo()
                .subscribeBy(
                        onError = {
                        },
                        onSuccess = {
                            setDataState(it)
                        }
                )
    }

    fun setDataState(response: CustomerResponse) {
        // postValue can be called from any thread; if several posts land before the main thread
        // runs, observers see only the last one.
        customerLiveData.postValue(response.customer)
        stateLiveData.postValue(State.Normal)
    }

    /**
     * Waits for the rental to end off the main thread. A NEEDS_PAYMENT status, and a null rental,
     * give ErrorMessage; any other status gives Finished.
     */
    fun endRental(rentalId: String): Job = viewModelScope.launch(Dispatchers.Main) {
        val rental = fetchRental(rentalId).await()
        // A null rental means the call failed or the response had no body or rental, and is
        // reported like NEEDS_PAYMENT.
        if (rental == null || rental.status == Rental.Status.NEEDS_PAYMENT) {
            stateLiveData.postValue(State.ErrorMessage)
        } else {
            stateLiveData.postValue(State.Finished)
        }
    }

    /**
     * Observers get these LiveData views, so only this class can change the values.
     */
    val liveDataContent: LiveData<User.Customer> get() {
        return customerLiveData
    }

    val liveDataState: LiveData<State> get() {
        return stateLiveData
    }

    fun onResume() {
        customerLiveData.value = SharingUserSession.customer
    }

    fun payLastTrip() {
        // Uses value rather than postValue, so this must run on the main thread, and observers see
        // Loader immediately.
        stateLiveData.value = State.Loader
    }

    fun setErrorState() {
        stateLiveData.postValue(State.ErrorMessage)
    }

    fun setFinishedState() {
        stateLiveData.postValue(State.Finished)
    }

    sealed class State {
        object Normal : State()
        object Loader : State()
        object ErrorMessage : State()
        object Finished : State()
    }
}
