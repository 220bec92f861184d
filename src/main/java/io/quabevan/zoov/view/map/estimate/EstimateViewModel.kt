/*
 * Holds a trip's departure and destination, asks TripService for a price estimate, then books that
 * estimate, reporting each step as an EstimateState through a LiveData. init must run first
 * because mainViewModel and baseArgs are lateinit and requestEstimateChange reads mainViewModel.
 * requestEstimateChange resolves a missing departure from the last known location, stores a
 * successful response in estimateLiveData and forwards it to mainViewModel. bookEstimation reads
 * that stored response, so booking does nothing until an estimate has succeeded. All updates use
 * postValue, so results can be published from whatever thread the coroutine or Rx callbacks run
 * on.
 */
package io.quabevan.zoov.view.map.estimate

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.quabevan.zoov.R
import io.quabevan.zoov.api.trip.TripService
import io.quabevan.zoov.api.trip.model.response.EstimateResponse
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.isDisplayable
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.viewmodel.MainViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import splitties.init.appCtx

@SuppressLint("CheckResult")
class EstimateViewModel : ViewModel() {

    private val userSession = SharingUserSession
    // configuration objects
    var departure: Place? = null
    var destination: Place? = null
    private lateinit var baseArgs: EstimateFragmentArgs
    /**
     * Assigned only in init; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mainViewModel: MainViewModel

    private val stateLiveData: MutableLiveData<EstimateState> by lazy { MutableLiveData<EstimateState>() }

    // force creation of the state live data
    init {
        stateLiveData
    }

    private val estimateLiveData: MutableLiveData<EstimateResponse> by lazy { MutableLiveData<EstimateResponse>() }

    // force creation of the estimate live data
    init {
        estimateLiveData
    }

    /**
     * True while the departure comes from the device location rather than a chosen place;
     * inversion sets it to false.
     */
    var useCurrentLocation: Boolean = true

    val liveDataEstimate: LiveData<EstimateResponse>
        get() = estimateLiveData

    val liveDataState: LiveData<EstimateState>
        get() = stateLiveData

    fun init(
        mainViewModel: MainViewModel,
        args: EstimateFragmentArgs
    ) {
        this.mainViewModel = mainViewModel
        baseArgs = args

        departure = args.selectedDeparture
        destination = args.selectedDestination
        // If the args carry no departure, departure stays null and useCurrentLocation is true, so
        // requestEstimateChange geocodes the current location.
        useCurrentLocation = baseArgs.selectedDeparture == null
    }

    /**
     * check if booking is available for user use the booking fare
     *
     * @return if the booking is available
     */
    fun isBookingAvailable(): Boolean {
        // A missing remote configuration counts as booking allowed. When mid-term subscription is
        // required, the result is ANDed with the user's subscription: for example, hasBooking true
        // with an unsubscribed user gives false.
        var bookingRemoteConfig = RemoteConfigHelper.configuration?.hasBooking ?: true
        RemoteConfigHelper.midTermSubscriptionConfig?.let {
            if (it.isRequiredForBooking) {
                bookingRemoteConfig = userSession.userSubscribedToMidTerm && bookingRemoteConfig
            }
        }
        return bookingRemoteConfig
    }

    /**
     * inverse departure and destination place and submit a change to use the new destination
     * Unable if the use current location is enable
     */
    fun inverseDepartureDestination() {
        // Departure becomes non-null once requestEstimateChange has geocoded the location, so the
        // swap only works after that point or when a departure was passed in.
        if (departure == null) return // section disable when use current location enable
        val temp = departure
        departure = destination
        destination = temp
        useCurrentLocation = false
        // Passes inverted = true so the new Estimation state and mainViewModel.onEstimate know the
        // places were swapped.
        requestEstimateChange(inverted = true)
    }

    /**
     * request a new estimate change for the trip by requesting
     * an [EstimateResponse] with the destination and departure
     * place
     */
    fun requestEstimateChange(
        pickup: Pickup? = null,
        inverted: Boolean = false
    ) = viewModelScope.launch {

        // Loading is posted first, so observers see it even when the location check below fails at
        // once.
        stateLiveData.postValue(EstimateState.LoadingEstimate)

        // The destination must already be set, because the !! throws here when it is null.
        val mDestination = destination!!

        if (departure == null) {

            // Falls back to the main view model's latest location. If there is none, an
            // ErrorMessage state is posted and the coroutine ends without contacting the service.
            val renderableLocation =
                mainViewModel.liveDataLocation.value ?: kotlin.run {
                    val errorMessage = appCtx.getString(R.string.error_message_location_not_detected)
                    stateLiveData.postValue(EstimateState.ErrorMessage(errorMessage))
                    return@launch
                }
            // Stores the geocoded place, so later calls and inversions reuse it instead of the
            // live location.
            departure = Geocoder.getPlace(appCtx, renderableLocation.location)
        }
        if (mDestination.isDisplayable()) {
            ZoovLog.TRIP.i("initiate with destination: $mDestination")

            // When this flag is true, the destination is sent as the only step with no arrival.
            // Otherwise it is sent as the arrival with no steps.
            val isMidTermSubscriptionAndNoMaintenance =
                mainViewModel.isMidTermSubscriptionAndNoMaintenance

            TripService
                .estimate(
                    place = departure!!,
                    arrival = if (isMidTermSubscriptionAndNoMaintenance) null else mDestination,
                    pickup = pickup,
                    steps = if (isMidTermSubscriptionAndNoMaintenance) mutableListOf(mDestination) else null
                )
                .subscribeBy(onError = {
                    stateLiveData.postValue(EstimateState.Error(it))
                }) { tripEstimateResponse ->
                    if (tripEstimateResponse.code == ErrorCode.TripErrorCode.OK && tripEstimateResponse.data != null) {
                        // Success needs both an OK code and non-null data. The response is stored
                        // for booking before mainViewModel and the state observers are told.
                        Analytics.logEvent(appCtx, "trip_estimate_success")
                        estimateLiveData.postValue(tripEstimateResponse.data)
                        mainViewModel.onEstimate(
                            tripEstimateResponse.data.estimate,
                            tripEstimateResponse.data.entities,
                            inverted
                        )
                        stateLiveData.postValue(
                            EstimateState.Estimation(
                                tripEstimateResponse.data,
                                inverted
                            )
                        )
                    } else {
                        // Any other code, or an OK code with no data, becomes a TripServiceError
                        // built from that code. Whatever data came back is kept in the Error
                        // state.
                        Analytics.logEvent(appCtx, "trip_estimate_fail")
                        stateLiveData.postValue(
                            EstimateState.Error(
                                ServiceError.TripServiceError(
                                    message = tripEstimateResponse.code!!.name,
                                    status = tripEstimateResponse.code.value,
                                    code = tripEstimateResponse.code
                                ),
                                tripEstimateResponse.data
                            )
                        )
                    }
                }
        } else {
            // An undisplayable destination is reported as an Error without any network call.
            ZoovLog.TRIP.i("Initiate trip error : departure $departure, destination $mDestination")
            val throwable =
                RuntimeException("Initiate trip error : departure $departure, destination $mDestination")
            stateLiveData.postValue(EstimateState.Error(throwable))
        }
    }

    fun bookEstimation(
        note: String? = null
    ) {

        // Books the last stored estimate by its id. If no estimate exists, only a log line is
        // written and the state does not change.
        val disposable = estimateLiveData.value?.let { estimateResponse ->

            stateLiveData.postValue(EstimateState.LoadingBook)

            TripService
                .book(estimateResponse.estimate.id, note)
                .subscribeBy(onError = {
                    Analytics.logEvent(appCtx, "trip_book_fail")
                    stateLiveData.postValue(EstimateState.BookError(it))
                }) { bookEstimateResponse ->
                    if (bookEstimateResponse.paymentInfo != null) { // payment info is present
                        // Payment info is checked before data, so a response carrying both asks
                        // for payment authorization. It is logged as a failure and carries the
                        // estimate in the state.
                        Analytics.logEvent(appCtx, "trip_book_fail")
                        stateLiveData.postValue(
                            EstimateState.BookNeedPaymentAuth(
                                bookEstimateResponse.paymentInfo,
                                estimateResponse.estimate
                            )
                        )
                    } else if (bookEstimateResponse.data != null) { // booking data is present
                        Analytics.logEvent(appCtx, "trip_book_success")
                        stateLiveData.postValue(EstimateState.BookSuccess(bookEstimateResponse.data))
                    } else {
                        // A response with neither payment info nor data is treated as a booking
                        // error.
                        stateLiveData.postValue(
                            EstimateState.BookError(
                                RuntimeException(
                                    "Error on book estimate, success but data is empty"
                                )
                            )
                        )
                    }
                }

        } ?: run {
            ZoovLog.TRIP.e("Unable to book estimation - mLiveDataEstimate is null")
        }
    }

    /**
     * Only posts the ScanBike state; no estimate or booking data is touched.
     */
    fun scanBike() = stateLiveData.postValue(EstimateState.ScanBike)
}
