/*
 * Drives a screen that confirms a new destination during a trip. It first asks the trip service
 * for an estimate for the new arrival, then can save that arrival, and reports each step as a
 * State through one LiveData. Each call posts a loading state, subscribes to the service call, and
 * posts exactly one outcome. Errors become a ready-to-show message, and successes update the
 * shared MainViewModel before the outcome is posted. Using postValue lets the callbacks post from
 * whatever thread they run on.
 */
package io.quabevan.zoov.view.trip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.quabevan.zoov.api.trip.TripService
import io.quabevan.zoov.api.trip.model.response.EstimateResponse
import io.quabevan.zoov.core.R
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.location
import io.quabevan.zoov.viewmodel.MainViewModel
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import splitties.init.appCtx

class NavigationConfirmNewDestinationViewModel : ViewModel() {

    /**
     * Normal carries the estimate to show, Error carries a message already resolved from
     * resources, and Success follows a saved arrival.
     */
    sealed class State {
        object LoadingEstimate: State()
        object LoadingSetArrival: State()
        class Normal(val estimate: EstimateResponse): State()
        class Error(val message: String): State()
        object Success: State()
    }

    /**
     * The lazy delegate builds the MutableLiveData on first access; init touches it so it exists
     * before anything reads liveDataState.
     */
    private val stateLazy = lazy { MutableLiveData<State>() }
    private val stateData by stateLazy

    /**
     * Exposed read-only so that only this view model changes the state.
     */
    val liveDataState: LiveData<State>
        get() = stateData

    init {
        // Create the state live data right away
        stateData
    }

    /**
     * Posts LoadingEstimate, then either Normal or Error once the estimate call finishes.
     */
    fun estimate(mainViewModel: MainViewModel, tripId: String, arrival: Place) {
        stateData.postValue(State.LoadingEstimate)
        // With a mid-term subscription and no maintenance the arrival is sent as a stop-over instead of a destination
        val isMidTermSubscriptionAndNoMaintenance = mainViewModel.isMidTermSubscriptionAndNoMaintenance
        // Exactly one of the two is non-null: for a mid-term subscription without maintenance, the
        // target is null and the steps are [arrival]; otherwise the target is arrival and the
        // steps are null.
        val estimateTarget = if (isMidTermSubscriptionAndNoMaintenance) null else arrival
        val stopOvers = if (isMidTermSubscriptionAndNoMaintenance) mutableListOf(arrival) else null
        TripService.estimate(
            null,
            estimateTarget,
            tripId = tripId,
            steps = stopOvers
        )
            .subscribeBy(
                onError = {
                    stateData.postValue(State.Error( if (it is ServiceError.TripServiceError) ErrorCode.getUserMessage(appCtx, it, 0) else {
                        // Network failures map to the no-internet text and anything else to the
                        // generic error text; a TripServiceError is instead turned into its own
                        // message by ErrorCode.getUserMessage.
                        when (it) {
                            is UnknownHostException, is IOException, is SocketTimeoutException -> {
                                appCtx.getString(R.string.error_no_internet)
                            } else -> {
                                appCtx.getString(R.string.error_message_error_occurred)
                            }
                        }
                    }))
                },
                onSuccess = {
                    val estimate = it.data
                    if (it.code == ErrorCode.TripErrorCode.OK && estimate != null) {
                        // Reached only when the code is OK and data is present; the estimate
                        // reaches mainViewModel before Normal is posted, so an OK code with null
                        // data falls to the error branch.
                        mainViewModel.onEstimate(estimate.estimate, null, true)
                        stateData.postValue(State.Normal(estimate))
                    } else {
                        // A non-OK reply is wrapped as a TripServiceError so it gets the same
                        // message lookup; a null code yields the name "Unknown error" with value
                        // 0.
                        stateData.postValue(State.Error(ErrorCode.getUserMessage(
                            appCtx,
                            ServiceError.TripServiceError(it.code?.name?:"Unknown error", it.code?.value?:0, it.code),
                            0
                        )))
                    }
                }
            )
    }

    fun setArrival(mainViewModel: MainViewModel, tripId: String, arrival: Place) {
        stateData.postValue(State.LoadingSetArrival)
        // On success the current trip from mainViewModel gets the response's pickup as its deposit
        // and the new place's location as its arrival, and is stored back with setTrip before
        // Success is posted.
        TripService.setArrival(tripId, arrival)
            .subscribeBy(
                onError = {
                    stateData.postValue(State.Error( if (it is ServiceError.TripServiceError) ErrorCode.getUserMessage(appCtx, it, 0) else {
                        // Same error-to-message mapping as in estimate.
                        when (it) {
                            is UnknownHostException, is IOException, is SocketTimeoutException -> {
                                appCtx.getString(R.string.error_no_internet)
                            }
                            else -> {
                                appCtx.getString(R.string.error_message_error_occurred)
                            }
                        }
                    }))
                },
                onSuccess = {
                    val currentTrip = mainViewModel.currentTrip.value!!
                    currentTrip.deposit = it.pickup
                    currentTrip.arrival = arrival.location
                    mainViewModel.setTrip(currentTrip)
                    stateData.postValue(State.Success)
                }
            )
    }

}
