/*
 * Drives a slider of pickup deposits during a trip. It keeps one State in a SavedStateHandle under
 * the key "state" and publishes it through liveDataState, while one-shot UI events go through a
 * separate SingleLiveEvent. init seeds the state from DepositSliderArgs. When a trip id is
 * present, it either routes to the clicked or first given deposit, or fetches deposits from
 * PickupService and routes to the first one returned. Routing asks PickupService for a route step
 * from the stored user location to the pickup and stores the result as the estimation. Every state
 * write copies currentState(), so each write builds on the latest saved value.
 */
package io.quabevan.zoov.view.map.deposit_slider

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import io.quabevan.zoov.R
import io.quabevan.zoov.api.pickup.PickupService
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.SingleLiveEvent
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.RoutePart
import io.quabevan.zoov.utils.extension.toAndroidLocation
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.io.Serializable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DepositSliderViewModel(
    private val state: SavedStateHandle
) : ViewModel() {

    /*
        Internal variables
     */

    val liveDataState: LiveData<State> = state.getLiveData<State>("state")
    /**
     * The SingleLiveEvent is created lazily, but the initializer on the next line reads it, so it
     * exists as soon as the view model is built.
     */
    private val eventsLazy = lazy { SingleLiveEvent<Event>() }
    /**
     * The same event object is exposed here as read-only LiveData, while getEvents() keeps posting
     * access private.
     */
    val liveDataEvents = getEvents() as LiveData<Event>

    /*
        Internal functions
     */

    private fun loadDeposits(
        context: Context,
        driverLocation: Location,
        tripId: String,
    ) {
        // Fetches deposits with SHARING availability for this trip near the driver. A success
        // replaces the pickups list, so a list passed in through init is overwritten.
        PickupService.getDeposits(
            location = driverLocation,
            availability = Pickup.Availability.SHARING,
            tripId = tripId,
        ).subscribeBy(
            onError = { throwable ->
                val errorMsg = when (throwable) {
                    is ServiceError.TripServiceError -> ErrorCode.getUserMessage(
                        context,
                        throwable,
                        0,
                    )
                    is UnknownHostException, is IOException, is SocketTimeoutException -> {
                        // UnknownHostException and SocketTimeoutException are both IOException
                        // subclasses, so every I/O failure shows the no-internet message.
                        context.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                    }
                    else -> {
                        context.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                    }
                }

                getEvents().postValue(Event.ShowErrorMessage(errorMsg))

                state["state"] = currentState().copy(
                    isLoading = false,
                    pickups = emptyList(),
                )
            },
            onSuccess = { response ->
                val pickups = response.data ?: emptyList()
                state["state"] = currentState().copy(
                    pickups = pickups,
                )

                pickups.firstOrNull()?.let { nextPickup ->
                    routeToPickup(
                        context = context,
                        nextPickup = nextPickup,
                    )
                } ?: run {
                    // An empty or null response list ends loading without requesting an
                    // estimation.
                    state["state"] = currentState().copy(
                        isLoading = false,
                    )
                }
            }
        )
    }

    private fun routeToPickup(
        context: Context,
        nextPickup: Pickup,
    ) {
        // isLoading is set before the location check, so the flag is already raised when the route
        // request starts.
        state["state"] = currentState().copy(
            isLoading = true,
        )
        // The route origin is the userLocation saved in state by init, not the driver location
        // used for the deposit fetch.
        val userLocation = currentState().userLocation ?: run {
            getEvents().postValue(
                Event.ShowErrorMessage(
                    context.getString(R.string.error_message_location_not_detected)
                )
            )
            return
        }

        // On failure an error is posted and isLoading is cleared; the previous estimation stays
        // in state.
        PickupService.computeRouteStep(
            origin = userLocation,
            destination = nextPickup.location,
        ).subscribeBy(
            onError = { throwable ->
                val errorMsg = when (throwable) {
                    is ServiceError.TripServiceError -> ErrorCode.getUserMessage(
                        context,
                        throwable,
                        0,
                    )
                    is UnknownHostException, is IOException, is SocketTimeoutException -> {
                        context.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                    }
                    else -> {
                        context.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                    }
                }

                getEvents().postValue(Event.ShowErrorMessage(errorMsg))

                state["state"] = currentState().copy(
                    isLoading = false,
                )
            },
            onSuccess = { routePart ->
                state["state"] = currentState().copy(
                    estimation = routePart,
                    isLoading = false,
                )
            }
        )
    }

    /**
     * When nothing is saved yet, a default is used with loading on and every optional field null,
     * so the first copy in init starts from a loading state.
     */
    private fun currentState() = liveDataState.value
        ?: State(
            estimation = null,
            isLoading = true,
            pickups = null,
            userLocation = null,
            isInTrip = false,
            isMaintenance = false
        )

    private fun getEvents() = eventsLazy.value

    /*
        Exposed functions
     */

    fun fetchNewEstimation(
        context: Context,
        index: Int,
    ) {
        // getOrNull turns an out-of-range index into null. For example, index 3 with two pickups
        // logs an error and makes no request.
        currentState().pickups?.getOrNull(index)?.let {
            routeToPickup(context, it)
        } ?: run {
            ZoovLog.UI.e("Failed to fetch previous estimation $index")
        }
    }

    fun fetchNewEstimationFromClick(
        pickupId: String,
    ) {
        // indexOfFirst yields -1 when no id matches, and takeIf turns that into null. With pickups
        // [a, b], id "b" posts TurnCard(1), while id "c" logs an error.
        currentState().pickups?.indexOfFirst { it.id == pickupId }?.takeIf { it >= 0 }?.let { index ->
            ZoovLog.UI.i("fetchNewEstimationFromClick $pickupId")
            getEvents().postValue(Event.TurnCard(index))
        } ?: run {
            ZoovLog.UI.e("No pickup found for this id $pickupId")
        }
    }

    /**
     * The body calls no suspending functions. It runs as a coroutine in viewModelScope, and the
     * returned Job lets callers wait for it or cancel it.
     */
    fun init(context: Context, depositSliderArgs: DepositSliderArgs): Job = viewModelScope.launch {
        state["state"] = currentState().copy(
            isLoading = true,
            pickups = depositSliderArgs.deposits,
            userLocation = depositSliderArgs.userLocation,
            isInTrip = depositSliderArgs.tripId != null,
            isMaintenance = depositSliderArgs.isMaintenance == true
        )

        val driverLocation = depositSliderArgs.userLocation

        // Everything below requires a trip id. Without one, only the seeded state is written.
        depositSliderArgs.tripId?.let { tripId ->
            val nextPickup = if (depositSliderArgs.depositIdClicked != null) {
                // The card is turned to the clicked deposit before its route is requested, so the
                // slider moves first.
                fetchNewEstimationFromClick(depositSliderArgs.depositIdClicked)
                // first() throws if no pickup has the clicked id, so the clicked id must be among
                // the deposits passed in.
                currentState().pickups?.first { it.id == depositSliderArgs.depositIdClicked }
            } else {
                depositSliderArgs.deposits?.firstOrNull()
            }

            // When no pickup could be chosen, deposits are loaded from the service instead, and
            // routing continues from loadDeposits.
            nextPickup?.let { pickup ->
                routeToPickup(
                    context = context,
                    nextPickup = pickup,
                )
            } ?: loadDeposits(
                context = context,
                driverLocation = driverLocation.toAndroidLocation(),
                tripId = tripId,
            )
            return@launch
        }

        // We don't care about other scenario
    }

    /*
        Types
     */

    data class State(
        val estimation: RoutePart?,
        val isLoading: Boolean,
        val pickups: List<Pickup>?,
        val userLocation: Point?,
        val isInTrip: Boolean,
        val isMaintenance: Boolean,
    ) : Serializable

    /**
     * Events for the UI that are posted from the network callbacks and from card lookups.
     */
    sealed class Event {
        class ShowErrorMessage(val message: String) : Event()
        class TurnCard(val index: Int) : Event()
    }

    companion object
}
