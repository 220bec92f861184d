/*
 * Holds the main screen's map and trip state and drives the bike trip through a TripOrchestrator
 * built on a BLE bike controller. The orchestrator's state and event flows are collected from
 * init, turned into trip-state updates, and the UI reads results from LiveData and StateFlow
 * fields. The current trip and bike id live in the SavedStateHandle so they survive process
 * recreation, and the orchestrator's first state comes from that saved trip. Most writes from
 * outside go through setTrip, which updates the saved trip, the orchestrator and the bike id
 * together.
 */
package io.quabevan.zoov.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresPermission
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import io.quabevan.trip.TripOrchestrator
import io.quabevan.trip.getTrip
import io.quabevan.trip.bike.BleBikeController
import io.quabevan.zoov.api.trip.TripService
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.PickupUI
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.AppSettings
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.map.MapInsets
import io.quabevan.zoov.map.base.BaseMapViewModel
import io.quabevan.zoov.map.location.LocationListener
import io.quabevan.zoov.map.model.Area
import io.quabevan.zoov.map.model.EstimateOnMap
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.map.utils.direction.MapDataDirection
import io.quabevan.zoov.model.trip.StartRequestRetryAfter3DS
import io.quabevan.zoov.network.api.auth.AuthenticationMessagesProvider
import io.quabevan.zoov.network.api.socket.model.Device
import io.quabevan.zoov.network.api.socket.model.EndVerifyResponse
import io.quabevan.zoov.network.api.socket.model.TripError
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.recovery.Vehicle
import io.quabevan.zoov.network.model.recovery.isMaintenance
import io.quabevan.zoov.network.model.trip.Booking
import io.quabevan.zoov.network.model.trip.Estimate
import io.quabevan.zoov.network.model.trip.TripEnded
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.service.map.MapDataListener
import io.quabevan.zoovble.model.bike.BikeData
import io.quabevan.zoovble.service.ble.BleConnectionEvent
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * The lazy fields below are created on first read, so the orchestrator and bike controller exist
 * only once something touches them.
 */
class MainViewModel(application: Application, savedStateHandle: SavedStateHandle) : BaseMapViewModel(application) {

    private val application: Application = application
    internal val savedStateHandle: SavedStateHandle = savedStateHandle


    /**
     * Only handleAuthentication launches with this handler; it logs the failure instead of letting
     * it reach the scope's default handling.
     */
    val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception, "handleException")
    }

    val bleMustBeEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val liveDataCurrentScreen: MutableLiveData<NavigationData> by lazy { MutableLiveData() }
    val liveDataMapInsets: MutableLiveData<MapInsets> by lazy { MutableLiveData() }
    val liveDataCompass: MutableLiveData<Double> by lazy { MutableLiveData() }
    val preferredVehicleFlow: MutableStateFlow<Vehicle?> = MutableStateFlow(null)
    val pickupsFlow: MutableStateFlow<List<PickupUI>?> = MutableStateFlow(null)
    val liveDataDeposits: MutableLiveData<List<Pickup>> by lazy { MutableLiveData() }
    val liveDataPickupsLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val liveDataServiceAreas: MutableLiveData<List<Area>> by lazy { MutableLiveData() }
    val totalDistance: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * Each private mutable holder is exposed through a read-only type, so only this class can
     * publish estimates or bookings.
     */
    private val currentEstimateLiveData: MutableLiveData<EstimateOnMap> by lazy { MutableLiveData() }
    val currentEstimate: LiveData<EstimateOnMap> = currentEstimateLiveData

    private val estimationOnMapLiveData: MutableLiveData<EstimateOnMap> by lazy { MutableLiveData() }
    val currentEstimationOnMap: LiveData<EstimateOnMap> = estimationOnMapLiveData

    private val bookingFlow: MutableStateFlow<Booking?> by lazy { MutableStateFlow(null) }
    val currentBooking: StateFlow<Booking?> = bookingFlow

    val liveDataDirection: MutableLiveData<MapDataDirection> by lazy { MutableLiveData() }
    /**
     * Set by init(activity); any use before that call throws because the property is lateinit.
     */
    internal lateinit var mapDataListener: MapDataListener

    /**
     * Reading this forces the orchestrator to be built, with its initial state from the saved
     * trip.
     */
    val productEvents: SharedFlow<TripOrchestrator.ProductErrorEvent> by lazy { tripOrchestrator.productEventsFlow }

    private lateinit var locationListener: LocationListener

    //region Trip

    val tripResults: MutableLiveData<TripResult> by lazy { MutableLiveData() }
    /**
     * Set to true by handleAuthentication when the server's user status disagrees with the local
     * trip state.
     */
    val needRecovery: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Guards writes of the saved trip made from setTrip's coroutines.
     */
    internal val tripMutex = Mutex()
    /**
     * Backed by the saved-state entry, so every write to SAVE_TRIP in savedStateHandle shows up
     * here.
     */
    val currentTrip: MutableLiveData<Trip?> = savedStateHandle.getLiveData(SAVE_TRIP)
    //endregion

    private val authenticationProvider: AuthenticationMessagesProvider by lazy { AuthenticationMessagesProvider() }

    /**
     * Restored from saved state when the view model is recreated.
     */
    var bikeId: Int? = savedStateHandle.get(SAVE_BIKE_ID)
        set(value) {
            // The setter keeps three copies in step: the saved state, the bike controller and the
            // backing field, in that order.
            savedStateHandle[SAVE_BIKE_ID] = value
            bikeController.bikeId = value
            field = value
        }

    private val bikeController: BleBikeController by lazy {
        BleBikeController(application, Session)
    }

    /**
     * Taken once from the controller on first read, unlike bleConnexionEvent below.
     */
    val bikeData: LiveData<BikeData> by lazy { bikeController.bikeLiveData }
    // Each connect makes a new LiveData in the BLE kit, so the controller is asked on every read.
    val bleConnexionEvent: LiveData<BleConnectionEvent>? get() = bikeController.bleConnexionEvent

    private val tripOrchestrator: TripOrchestrator by lazy {
        // A trip saved as STARTED or PAUSED resumes the orchestrator in that state; anything else
        // starts it idle.
        val state = stateFromTrip(savedStateHandle[SAVE_TRIP])
        ZoovLog.TRIP.d("MainViewModel initialState: ${state.javaClass}")
        // The controller gets the restored bike id before the orchestrator receives it.
        bikeController.bikeId = bikeId
        TripOrchestrator(viewModelScope, Device.createAndroidDevice(application), bikeController, Session, state)
    }

    val tripStatus: StateFlow<TripOrchestrator.State> by lazy { tripOrchestrator.stateFlow }

    /**
     * All three collectors run in viewModelScope, so they stop when the view model is cleared.
     */
    init {
        collectAuthenticationResponses()
        collectOrchestratorEvents()
        collectTripStatus()
    }

    /**
     * Every result posted to tripResults is one of these start, end or pause outcomes.
     */
    sealed class TripResult
    sealed class TripStartResult : TripResult() {
        object ForceEnd : TripStartResult()
        object TimeOut : TripStartResult()
        object ShowUnStackTutorial : TripStartResult()
        class TripStartFailure(val error: ServiceError.TripServiceError?) : TripStartResult()
        class TripStartPaymentError(val paymentInfo: PaymentInfo) : TripStartResult()
    }

    sealed class TripEndResult : TripResult() {
        object NearStack : TripEndResult()
        object TimeOut : TripEndResult()
        object BikeIsMoving : TripEndResult()
        object StackedButNoInStackArea : TripEndResult()
        class Reroute(val response: EndVerifyResponse) : TripEndResult()
        class Error(val throwable: Throwable?) : TripEndResult()
        object DoStateRecovery : TripEndResult()
        class ErrorStackFull(val tripId: String, val isMaintenance: Boolean) : TripEndResult()
        class Success(val tripEnded: TripEnded) : TripEndResult()
        object ImpossibleToLock : TripEndResult()
        object UnlockDockingFailed : TripEndResult()
    }

    /**
     * Example: a saved trip with status PAUSED gives Paused(trip); a null trip or any other status
     * gives Idle.
     */
    private fun stateFromTrip(trip: Trip?): TripOrchestrator.State = when (trip?.status) {
        Trip.Status.STARTED -> TripOrchestrator.State.Ongoing(trip)
        Trip.Status.PAUSED -> TripOrchestrator.State.Paused(trip)
        else -> TripOrchestrator.State.Idle
    }

    sealed class TripPauseResult : TripResult() {
        class Error(val throwable: Throwable?) : TripPauseResult()
        object ResumeTimeOut : TripPauseResult()
        object PauseTimeOut : TripPauseResult()
    }

    fun disconnectBle() {
        viewModelScope.launch { bikeController.disconnect() }
    }

    @Suppress("MagicNumber")
    override fun onCleared() {
        // The framework cancels viewModelScope; the auth provider and the controller's own scope
        // are cancelled here.
        super.onCleared()
        authenticationProvider.cancel()
        bikeController.cancelScope()
    }

    fun init(activity: ComponentActivity) {
        // The listener is tied to the activity lifecycle, and each screen change switches it by
        // the new destination.
        mapDataListener = MapDataListener(activity.lifecycle, this)
        liveDataCurrentScreen.observe(activity) { data ->
            mapDataListener.setEnabled(data.destination)
        }
    }

    @RequiresPermission(anyOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
    fun initLocationListener(force: Boolean) {
        // Only the first call creates the listener; later calls restart updates on the same one,
        // passing force through.
        if (!::locationListener.isInitialized) {
            locationListener = LocationListener(this)
        }
        locationListener.startLocationUpdate(force, application)
    }

    fun setTrip(trip: Trip?) {
        // The saved-state write runs in a coroutine under the mutex, while the orchestrator and
        // bike id below update right away.
        viewModelScope.launch {
            tripMutex.withLock {
                savedStateHandle[SAVE_TRIP] = trip
            }
        }
        tripOrchestrator.overwriteTrip(trip)
        // A null trip also clears the bike id, which clears it in the controller through the
        // setter.
        bikeId = trip?.bikeSerialNumber
    }

    @SuppressLint("CheckResult")
    fun updateArrival(deposit: Pickup) {
        // The trip object is changed in place, then saved, before the server hears of the new
        // arrival.
        val trip = currentTrip.value
        if (trip == null) {
            ZoovLog.TRIP.e("update arrival: trip is null, it should not happen")
            return
        }
        trip.deposit = deposit
        trip.arrival = deposit.location
        setTrip(trip)
        TripService.setArrival(trip.id, pickup = deposit).subscribeBy(
            { setTrip(trip) },
            TripDepositUpdater(trip, this)
        )
    }

    @SuppressLint("CheckResult")
    fun removeArrival() {
        // The arrival is cleared locally and then on the server with no pickup; the server call's
        // outcome is ignored.
        val trip = currentTrip.value
        if (trip == null) {
            ZoovLog.TRIP.e("remove arrival: trip is null, it should not happen")
            return
        }
        trip.deposit = null
        trip.arrival = null
        setTrip(trip)
        TripService.setArrival(trip.id)
            .subscribeBy({ }, { })
    }

    override fun computeDistance(old: LatLng, new: LatLng) {
        // Distance is only counted while a trip is held.
        if (currentTrip.value == null) {
            return
        }
        // Great-circle length in metres between the two fixes, truncated; for example 12.8 m adds
        // 12 to the running total.
        val newDistance = SphericalUtil.computeLength(listOf(old, new)).toInt()
        totalDistance.postValue((totalDistance.value ?: 0) + newDistance)
    }

    /**
     * Posted asynchronously, so a value read straight after this may still be the old total.
     */
    fun resetTotalDistance() {
        totalDistance.postValue(0)
    }

    fun handleAuthentication(user: User) {
        viewModelScope.launch(handler) {
            // The local orchestrator state is sorted into three groups: riding, paused, or not yet
            // in a trip.
            if (tripStatus.value != null) {
                val inTrip = tripStatus.value is TripOrchestrator.State.Ongoing
                        || tripStatus.value is TripOrchestrator.State.Pausing
                        || tripStatus.value is TripOrchestrator.State.Locking
                        || tripStatus.value is TripOrchestrator.State.Ending
                val inPause = tripStatus.value is TripOrchestrator.State.Paused
                        || tripStatus.value is TripOrchestrator.State.Resuming
                val inDepot = tripStatus.value is TripOrchestrator.State.Idle
                        || tripStatus.value is TripOrchestrator.State.Starting
                        || tripStatus.value is TripOrchestrator.State.Unlocking

                val status = user.status
                // Recovery is asked for only when the server status and the local group disagree;
                // example: the server says IN_TRIP while the orchestrator is Idle, so inTrip is
                // false and needRecovery becomes true. A null status does nothing.
                if (status != null) {
                    when {
                        status == User.Status.INACTIVE && !inDepot -> {
                            ZoovLog.SOCKET.i("Refresh inactive with status $status ${tripStatus.value}")
                            needRecovery.postValue(true)
                        }
                        status == User.Status.IN_TRIP && !inTrip -> {
                            ZoovLog.SOCKET.i("Refresh in trip with status $status ${tripStatus.value}")
                            needRecovery.postValue(true)
                        }
                        status == User.Status.IN_PAUSE && !inPause -> {
                            ZoovLog.SOCKET.i("Refresh in pause with status $status ${tripStatus.value}")
                            needRecovery.postValue(true)
                        }
                        else -> {
                            ZoovLog.SOCKET.d("handleAuthentication with tripStatus $status and status ${tripStatus.value?.javaClass}")
                        }
                    }
                }
            }
        }
    }

    /**
     * A booked estimate is published with no pickups and on a separate stream from plain
     * estimates.
     */
    fun onBooked(estimate: Estimate?, navigation: Boolean) {
        estimationOnMapLiveData.postValue(EstimateOnMap(estimate, emptyList(), navigation))
    }
    fun onEstimate(estimate: Estimate?, pickups: List<Pickup>?, navigation: Boolean) {
        currentEstimateLiveData.postValue(EstimateOnMap(estimate, pickups, navigation))
    }
    fun onBooked(booking: Booking?) {
        viewModelScope.launch {
            // Emitting to a MutableStateFlow does not suspend; an equal booking does not notify
            // collectors again.
            bookingFlow.emit(booking)
        }
    }

    fun initSDKBLE() {
        // The BLE kit is set up only when an access token exists; without one, only an error is
        // logged.
        val accessToken = Session.accessToken
        val uploadJob =
            accessToken?.let {
                ZoovLog.BIKE_FILE.i("Start upload loop")
                viewModelScope.launch {
                    bikeController.setUp(
                        AppSettings.BaseUrl.getComputedBaseUrl(application), null, it, Session.refreshToken
                    )
                }
            }
        if (uploadJob == null) {
            ZoovLog.BIKE_FILE.e("Unable to start upload loop, access token is not initialised")
        }
    }

    fun onMapInsetsChanged(insets: MapInsets) {
        // Compared against the value already set, so insets equal to it are dropped.
        if (liveDataMapInsets.value == insets) return
        liveDataMapInsets.postValue(insets)
    }

    @Suppress("LongMethod")
    private fun collectOrchestratorEvents() {
        viewModelScope.launch {
            // Each orchestrator event is handed to TripEventCollector with this view model.
            tripOrchestrator.eventsFlow.collect(TripEventCollector(this@MainViewModel))
        }
    }
    private fun collectAuthenticationResponses() {
        viewModelScope.launch {
            // Each authentication response is handed to AuthResultCollector with this view model.
            authenticationProvider.authenticationResponses.collect(AuthResultCollector(this@MainViewModel))
        }
    }
    @Suppress("LongMethod")
    private fun collectTripStatus() {
        viewModelScope.launch {
            // collectLatest cancels the handling of a state still in progress when a newer state
            // arrives.
            tripOrchestrator.stateFlow.collectLatest { state ->
                ZoovLog.TRIP.i("Trip status update: $state")
                // Going idle clears the bike id, which also clears it in the controller. Starting
                // has no trip yet: the orchestrator already gave its bike id to the controller.
                if (state !is TripOrchestrator.State.Starting) bikeId = state.getTrip()?.bikeSerialNumber
                // The bike id is updated before the state collector runs, so it sees the new id.
                TripStateCollector(this@MainViewModel)(state)
            }
        }
    }

    fun startTrip(
        bikeId: Int,
        parentId: String?,
        paymentIntentId: String?,
        softUnlock: Boolean,
        maintenanceState: Int?,
        paymentSuccessful: Boolean? = false
    ) {
        // A fresh request is built from the arguments on every call.
        val newStartRequest = StartRequestRetryAfter3DS(bikeId, parentId, paymentIntentId, softUnlock, maintenanceState)
        val startRequestData =
            when (paymentSuccessful) {
                // After a successful 3DS payment, the request saved by the previous call is
                // replayed if present; example: a first call with bike 42 needs 3DS, the retry
                // with paymentSuccessful true reuses bike 42's saved parameters.
                true -> savedStateHandle.get<StartRequestRetryAfter3DS>(SAVE_START_DATA_3DS) ?: newStartRequest
                else -> newStartRequest
            }
        // The payment intent id from this call always overrides the one in the reused request.
        startRequestData.paymentIntentId = paymentIntentId
        tripOrchestrator.startNewTrip(
            startRequestData.serialNumber,
            liveDataLocation.value?.location?.toPoint(),
            startRequestData.parentId,
            startRequestData.paymentIntentId,
            startRequestData.softUnlock,
            startRequestData.maintenanceState
        )
        // The fresh request is saved, not the replayed one, for any later 3DS retry.
        savedStateHandle[SAVE_START_DATA_3DS] = newStartRequest
    }

    fun endTrip(errors: List<TripError>) {
        // Passes the listed trip errors along with the last known location.
        tripOrchestrator.endCurrentTrip(liveDataLocation.value?.location?.toPoint(), errors = errors)
    }

    fun endTrip() {
        tripOrchestrator.endCurrentTrip(liveDataLocation.value?.location?.toPoint())
    }

    fun forceEndTrip() {
        // Only acts when a trip is held; the ForceEnd result is posted once the orchestrator has
        // been told.
        if (currentTrip.value != null) {
            tripOrchestrator.forceEndOfTripWithUnlockImpossible(liveDataLocation.value?.location?.toPoint())
            tripResults.postValue(TripStartResult.ForceEnd)
        }
    }

    fun pauseTrip() {
        tripOrchestrator.pauseTrip()
    }

    fun resumeTrip() {
        tripOrchestrator.resumeTrip()
    }

    fun bikeIsStacked(onSuccess: (Boolean) -> Unit, onError: (Throwable?) -> Unit) {
        viewModelScope.launch {
            // A success value goes to onSuccess; otherwise onError gets the exception, which may
            // be null.
            val result = bikeController.isStacked()
            result.getOrNull()?.let { onSuccess(it) }
                ?: onError(result.exceptionOrNull())
        }
    }

    fun setOutOfOrder(date: Date) {
        currentTrip.value?.let { trip ->
            val newTrip = trip.copy(deposit = null, outOfOrderDate = date)
            setTrip(newTrip)
        } ?: ZoovLog.TRIP.e("setOutOfOrder trip should not be null")
    }

    fun handleEndTripResponse(backendResponse: EndVerifyResponse) {
        // Requires a non-null error, and the OK code throws, so callers pass only failed
        // responses.
        when (backendResponse.error!!.code) {
            ErrorCode.TripErrorCode.OK -> {
                throw RuntimeException("End trip success: ok code must be handled correctly")
            }
            ErrorCode.TripErrorCode.REROUTE_CRITICAL_ZONE -> {
                tripResults.postValue(TripEndResult.Reroute(backendResponse))
            }
            // Both stack-full codes map to the same result, carrying the trip id and whether it is
            // a maintenance trip.
            ErrorCode.TripErrorCode.NEED_REROUTE_STACK_FULL, ErrorCode.TripErrorCode.STACK_IS_FULL_NO_CRITICAL_AREA -> {
                val trip = currentTrip.value
                if (trip == null) {
                    ZoovLog.TRIP.e("Received stack full error but trip is null")
                } else {
                    tripResults.postValue(TripEndResult.ErrorStackFull(trip.id, trip.isMaintenance))
                }
            }
            ErrorCode.TripErrorCode.NEED_REROUTE_FORBIDDEN_AREA -> {
                tripResults.postValue(TripEndResult.Reroute(backendResponse))
            }
            ErrorCode.TripErrorCode.BIKE_NEAR_STACK -> {
                tripResults.postValue(TripEndResult.NearStack)
            }
            ErrorCode.TripErrorCode.UNKNOWN_STACK -> {
                tripResults.postValue(TripEndResult.StackedButNoInStackArea)
            }
            ErrorCode.TripErrorCode.INVALID_TRIP_STATUS -> {
                tripResults.postValue(TripEndResult.DoStateRecovery)
            }
            else -> {
                ZoovLog.TRIP.e(backendResponse.error, "BLE Generic restitution error")
                // Unlike the other branches this sets the value synchronously, so it must run on
                // the main thread.
                tripResults.value = TripEndResult.Error(backendResponse.error)
            }
        }
    }

    fun onEndTripError(backendResponse: EndVerifyResponse) {
        // The unlock-bike-state code is ignored; every other code goes through
        // handleEndTripResponse.
        when (backendResponse.error?.code) {
            ErrorCode.TripErrorCode.TRIP_HAS_UNLOCK_BIKE_STATE -> {
                ZoovLog.APP_NAV.i("Skip TRIP_HAS_UNLOCK_BIKE_STATE(4062) error")
            }
            else -> {
                handleEndTripResponse(backendResponse)
                // Logged after the result has been posted; the error is assumed non-null here.
                ZoovLog.TRIP.e(backendResponse.error!!.cause, "End trip backend error")
            }
        }
    }

    fun onStartTripError(error: ServiceError.TripServiceError) {
        // The failure result is posted before the error is logged.
        tripResults.postValue(TripStartResult.TripStartFailure(error))
        ZoovLog.TRIP.e(error.cause, "Start trip backend error")
    }

    fun initReconnectionLoop(afterReconnection: (() -> Unit)? = null) {
        // The optional callback is stored on the controller before automatic reconnection is
        // switched on.
        bikeController.askBluetoothEnable = afterReconnection
        bikeController.autoReconnection = true
    }

    fun cancelReconnectionLoop() {
        bikeController.autoReconnection = false
    }

    /**
     * False when no start request has been saved.
     */
    fun isStartSoftUnlockFrom3ds(): Boolean = savedStateHandle.get<StartRequestRetryAfter3DS>(SAVE_START_DATA_3DS)?.softUnlock ?: false
    /**
     * True only when a loaded service area forbids free floating and matches the current trip's
     * area; false while areas are unknown.
     */
    fun isFreeFloatingNotAllowed() = liveDataServiceAreas.value?.any {
        it.freeFloatingNotAllowed && it.id == currentTrip.value?.areaId
    } ?: false

    fun isMidTermSubscription(): Boolean = SharingUserSession.userSubscribedToMidTerm
    /**
     * Read fresh on each access; a trip marked maintenance makes it false.
     */
    val isMidTermSubscriptionAndNoMaintenance: Boolean get() {
        return SharingUserSession.userSubscribedToMidTerm && currentTrip.value?.isMaintenance != true
    }

    companion object {
        /**
         * Keys for the saved trip, bike id and 3DS start request.
         */
        private const val SAVE_TRIP = "trip"
        private const val SAVE_BIKE_ID = "bike_id"
        private const val SAVE_START_DATA_3DS = "start_data_3ds"
    }

    fun onAuthServiceError(error: ServiceError.AuthServiceError) {
        // Only an invalid-token error starts TokenRefreshCoroutine, run on the IO dispatcher.
        if (error.code == ErrorCode.AuthErrorCode.invalidToken) {
            viewModelScope.launch(Dispatchers.IO, block = TokenRefreshCoroutine)
        }
    }
}
