/*
 * Drives a map screen's pickup panel. It keeps a serializable State in the SavedStateHandle under
 * the "state" key and sends one-off Events through a SingleLiveEvent. init records the user
 * location and picks a pickup, then fetchEstimation requests a route to it and either stores the
 * route or posts an error message. bookPickup and cancelBooking call TripService, raising
 * isLoading before the call and lowering it afterwards, and post success, failure or
 * payment-authorisation events. Every state write copies currentState, so any field not named in a
 * copy keeps its last value.
 */
package io.quabevan.zoov.view.map.pickup_click

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import io.quabevan.zoov.R
import io.quabevan.zoov.api.pickup.PickupService
import io.quabevan.zoov.api.trip.TripService
import io.quabevan.zoov.api.trip.model.response.BookResponse
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.PickupUI
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.SingleLiveEvent
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.RoutePart
import io.reactivex.rxkotlin.subscribeBy
import java.io.Serializable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickupSelectionViewModel(val state: SavedStateHandle) : ViewModel() {

    /**
     * getLiveData reads the saved "state" entry, so State can be restored with the handle because
     * it is Serializable.
     */
    val liveDataState: LiveData<State> = state.getLiveData<State>("state")
    private val eventsLazy = lazy { SingleLiveEvent<Event>() }

    /**
     * Until the first write, this default has isLoading set to true, no estimation, no location
     * and no booked pickup, and it reads booking availability from remote config on each access.
     */
    val currentState: State
        get() = liveDataState.value ?: State(null, true, null, isBookingAvailable = isBookingAvailable())
    val events get() = eventsLazy.value
    /**
     * This is the same object as events, so observers of either receive each event only once.
     */
    val liveDataEvents: LiveData<Event> = events

    companion object {}


    data class State(
        val estimation: RoutePart?,
        val isLoading: Boolean,
        val userLocation: Point?,
        val bookedPickup: PickupUI? = null,
        val isBookingAvailable: Boolean
    ) : Serializable


    sealed class Event {
        class ShowErrorMessage(val message: String) : Event()

        class BookSuccess(val book: BookResponse) : Event()
        /**
         * handled is mutable, so an observer can flag the error as processed on the event object
         * itself.
         */
        class BookError(val error: Throwable, var handled: Boolean = false) : Event()

        object CancelBookSuccess : Event()
        class CancelBookError(val error: Throwable, var handled: Boolean = false) : Event()

        class BookNeedPaymentAuth(val info: PaymentInfo, var handled: Boolean = false) : Event()

    }

    fun fetchEstimation(context: Context, pickupUI: PickupUI) {
        // Loading is set before the location check, so both branches below must reset it.
        state["state"] = currentState.copy(isLoading = true)

        // With no user location, no route is requested and isLoading is reset at once; otherwise
        // onSuccess or onError resets it.
        currentState.userLocation?.let { origin ->
            PickupService.computeRouteStep(
                origin = origin,
                destination = pickupUI.location!!
            ).subscribeBy(
                onError = { error ->
                    state["state"] = currentState.copy(isLoading = false)

                    val errorMessage = if (error is ServiceError.TripServiceError) {
                        // Service errors are turned into text by ErrorCode with 0 as the third
                        // argument. Unknown hosts, timeouts and other IOExceptions give the
                        // no-internet text, and any other error gives the generic message.
                        ErrorCode.getUserMessage(
                            context,
                            error,
                            0
                        )
                    } else if (error is UnknownHostException || error is java.io.IOException || error is SocketTimeoutException) {
                        context.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                    } else {
                        context.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                    }

                    events.postValue(
                        Event.ShowErrorMessage(
                            errorMessage
                        )
                    )
                },
                onSuccess = {
                    state["state"] = currentState.copy(
                        estimation = it,
                        isLoading = false
                    )
                })
        } ?: run {
            // Without a stored location, the user is shown a location-not-detected message and no
            // request is sent.
            state["state"] = currentState.copy(isLoading = false)
            events.postValue(
                Event.ShowErrorMessage(
                    context.getString(R.string.error_message_location_not_detected)
                )
            )
        }

    }


    // Selects the clicked pickup (or the first one) on the main thread and estimates the route to it.
    fun init(context: Context, pickupSliderArgs: PickupSelectionArgs, pickups: List<PickupUI>): Job = viewModelScope.launch(Dispatchers.IO) {
        // SavedStateHandle writes update LiveData with setValue, which must run on the main
        // thread, so the whole body switches from IO to Main.
        withContext(Dispatchers.Main) {
            state["state"] = currentState.copy(
                isLoading = true,
                userLocation = pickupSliderArgs.userLocation
            )

            // stationIdClicked must match an id in pickups, otherwise first throws
            // NoSuchElementException.
            val clickedBalise = if (pickupSliderArgs.stationIdClicked != null) {
                pickups.first {
                    it.id == pickupSliderArgs.stationIdClicked
                }
            } else {
                // With an empty list, clickedBalise is null, nothing is fetched, and isLoading
                // stays true from the write above.
                pickups.firstOrNull()
            }

            clickedBalise?.let {
                fetchEstimation(
                    context = context,
                    pickupUI = it
                )
            }
        }

    }

    /**
     * hasBooking set to false turns booking off, while null or true leaves it on. If
     * midTermSubscriptionConfig requires it, the user must also be subscribed to mid-term: for
     * example, hasBooking null, required true and not subscribed gives false.
     */
    fun isBookingAvailable(): Boolean = RemoteConfigHelper.let {
        var bookingAvailable = it.configuration?.hasBooking != false

        it.midTermSubscriptionConfig?.let { midTermSubscriptionConfig ->
            if (midTermSubscriptionConfig.isRequiredForBooking) {
                bookingAvailable = bookingAvailable && SharingUserSession.userSubscribedToMidTerm
            }
        }

        bookingAvailable
    }


    /**
     * Books again using the pickup kept in bookedPickup, passing bookedPickupId as the payment
     * intent id. It does nothing if no pickup is stored.
     */
    fun bookPickup(bookedPickupId: String? = null) {
        liveDataState.value?.bookedPickup?.let {
            bookPickup(it, bookedPickupId)
        }
    }

    fun bookPickup(pickupUI: PickupUI, bookedPickupId: String? = null) {
        // The pickup is stored before the call so the overload above can book it again later.
        state["state"] = currentState.copy(isLoading = true, bookedPickup = pickupUI)
        viewModelScope.launch(Dispatchers.IO) {
            // The call runs on IO, so events are sent with postValue rather than setValue.
            val bookingResponse = TripService.book(
                type = Pickup.ProductType.FASTENER,
                parentId = pickupUI.id,
                paymentIntentId = bookedPickupId
            )

            when (bookingResponse) {
                is TripService.BookingResponse.Success -> {
                    val bookResponse = bookingResponse.data

                    events.postValue(Event.BookSuccess(bookResponse))

                    // launch uses the Main dispatcher of viewModelScope for the write.
                    // bookedPickup is cleared only on success, so after a payment or failure
                    // result the pickup remains available for a retry.
                    viewModelScope.launch {
                        state["state"] = currentState.copy(bookedPickup = null)
                    }
                }

                is TripService.BookingResponse.PaymentInfoError -> {
                    events.postValue(Event.BookNeedPaymentAuth(bookingResponse.paymentInfo))
                }
                is TripService.BookingResponse.Failure -> {
                    // A Failure whose error is null posts no event.
                    bookingResponse.error?.let {
                        events.postValue(Event.BookError(it))
                    }
                }
                // A null response posts nothing, and only the loading reset below runs.
                null -> {}
            }


            // This runs after every branch, on Main, so isLoading is cleared whatever the result
            // was.
            viewModelScope.launch {
                state["state"] = currentState.copy(isLoading = false)
            }

        }
    }


    fun cancelBooking(bookingId: String) {
        state["state"] = currentState.copy(isLoading = true)

        // Both callbacks clear isLoading before posting, so observers see the loading flag off
        // when the result event arrives.
        TripService.cancel(bookingId)
            .subscribeBy(
                onComplete = {
                    state["state"] = currentState.copy(isLoading = false)
                    events.postValue(Event.CancelBookSuccess)
                },
                onError = {
                    state["state"] = currentState.copy(isLoading = false)
                    events.postValue(Event.CancelBookError(it))
                }
            )
    }

}
