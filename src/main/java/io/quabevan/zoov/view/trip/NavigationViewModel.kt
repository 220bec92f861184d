/*
 * Tracks navigation for the current trip, whose route lives in MainViewModel's liveDataDirection.
 * init must run first: it stores the MainViewModel, picks the screen state from the destination
 * and the trip's soft-unlock flag, and may start a directions request. requestDirections fetches a
 * route in the background and posts a simplified polyline and an arrival estimate into
 * liveDataDirection. Each location fix sent to updateLocation is measured against that route to
 * post progress and remaining minutes, can trigger a new route when the user strays, and near the
 * deposit posts one prompt event per trip id.
 */
package io.quabevan.zoov.view.trip

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.map.api.directions.DirectionsService
import io.quabevan.zoov.map.utils.direction.MapDataDirection
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.recovery.isDepositDock
import io.quabevan.zoov.network.model.recovery.isDepositStack
import io.quabevan.zoov.network.model.recovery.isDepositVirtual
import io.quabevan.zoov.network.model.recovery.isMaintenance
import io.quabevan.zoov.core.utils.SingleLiveEvent
import io.quabevan.zoov.utils.extension.locationToLatLng
import io.quabevan.zoov.utils.extension.toAndroidLocation
import io.quabevan.zoov.utils.extension.toLocation
import io.quabevan.zoov.viewmodel.MainViewModel
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler

class NavigationViewModel(application: Application, private val savedState: SavedStateHandle) : AndroidViewModel(application) {

    /**
     * Set only by init; updateLocation checks it, but the other methods assume it is already set.
     */
    lateinit var mainViewModel: MainViewModel

    /**
     * Only a non-null destination lets recomputeRoute request a new route.
     */
    var destination: Point? = null

    private val events = SingleLiveEvent<Event>()
    val eventsLiveData: LiveData<Event> = events

    /**
     * Logs the error and rethrows it, so the failure still propagates.
     */
    val handler = CoroutineExceptionHandler { _, throwable -> ZoovLog.TRIP.e(throwable); throw throwable }

    private val mutableLiveDataState: MutableLiveData<State> by lazy { MutableLiveData<State>() }
    val liveDataState: LiveData<State> = mutableLiveDataState

    val liveDataRemainingTime: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val liveDataProgression: MutableLiveData<Progression?> by lazy { MutableLiveData<Progression?>() }

    /**
     * Where the last route recompute was requested, used to throttle further requests.
     */
    var lastRouteLocation: Location? = null
    /**
     * Added to both the traveled distance and the total distance in every Progression.
     */
    var distanceOffset: Float = 0f

    /**
     * Restored from SavedStateHandle so it survives process recreation; 0 means no route total has
     * been recorded yet.
     */
    var firstTotal: Float = savedState.get("firstTotal") ?: 0f

    sealed class Event {
        class FreeFloating(val trip: Trip) : Event()
        object NearStack : Event()
        object NearDock : Event()
        object NearDockMaintenance : Event()
        object NearVirtualStation : Event()
        object NearStackMaintenance : Event()
        object NearVirtualStationMaintenance : Event()
    }

    sealed class State {
        object OnDashboard : State()
        object OnMap : State()
        object OnSoftUnlock : State()
    }

    data class Progression(val traveledDistance: Float, val totalDistance: Float, val firstTotal: Float)

    fun notifyNearDeposit(location: Location) {
        val currentTrip = mainViewModel.currentTrip.value ?: return
        val deposit = currentTrip.deposit ?: return

        /**
         * Location.speed is in m/s, so this means walking pace (5 km/h) or slower and within 25 m
         * of the deposit.
         */
        if (location.speed <= 1.388889f && location.distanceTo(deposit.location.toAndroidLocation()) < 25f) {
            val preferences = this.getApplication<Application>().getSharedPreferences("trip_notification", Context.MODE_PRIVATE)
            val stackTutoKey = "in-app_end_stack_tutorial"
            val lastTripId = preferences.getString(stackTutoKey, null)

            // The stored id is the last trip that was shown a prompt, so each trip gets it once
            // unless another trip is prompted in between.
            val showNotification = when (lastTripId) {
                null -> true
                currentTrip.id -> false
                else -> true
            }

            if (showNotification) {
                when {
                    // Maintenance cases are checked first; otherwise a maintenance stack trip
                    // would match the plain isDepositStack case. A trip with no recognised deposit
                    // type falls back to FreeFloating.
                    currentTrip.isDepositStack && currentTrip.isMaintenance -> events.postValue(Event.NearStackMaintenance)
                    currentTrip.isDepositVirtual && currentTrip.isMaintenance -> events.postValue(Event.NearVirtualStationMaintenance)
                    currentTrip.isDepositDock && currentTrip.isMaintenance -> events.postValue(Event.NearDockMaintenance)
                    currentTrip.isDepositVirtual -> events.postValue(Event.NearVirtualStation)
                    currentTrip.isDepositStack -> events.postValue(Event.NearStack)
                    currentTrip.isDepositDock -> events.postValue(Event.NearDock)
                    else -> events.postValue(Event.FreeFloating(currentTrip))
                }
                // Recording the id stops every later fix of the same trip from posting the event
                // again.
                preferences.edit().putString(stackTutoKey, currentTrip.id).apply()
            }
        }
    }

    fun updateProgress(location: Location) {
        val trip = mainViewModel.currentTrip.value
        val deposit = trip?.deposit ?: return

        val currentDirection = mainViewModel.liveDataDirection.value
        // With no route yet, init runs again with the stored destination, which requests one;
        // progress is skipped for this fix.
        if (currentDirection == null) {
            init(mainViewModel, destination)
            return
        }

        val points = currentDirection.polylineSimplified ?: return
        val intervals = currentDirection.polylineDistance ?: return

        val latLng = location.locationToLatLng()
        var min: Double? = null
        var index = 0
        // Finds the closest polyline segment; with fewer than two points the loop never runs, min
        // stays null and index stays 0.
        for (it in 0 until points.size - 1) {
            val distance = PolyUtil.distanceToLine(latLng, points[it], points[it + 1])
            if (min == null || distance < min) {
                min = distance
                index = it
            }
        }

        // distance traveled: the segments before the closest one, plus the distance from its start point, plus the offset
        var distance = 0f
        // Assumes intervals[i] is the length of segment i. Example: intervals [100, 50, 80] with
        // segment 2 closest and the user 20 m from points[2] gives 100 + 50 + 20 = 170 m, plus the
        // offset.
        for (it in 0 until index) {
            distance += intervals[it]
        }

        // Straight-line distance from the segment's start point to the user, not a projection onto
        // the segment.
        distance += points[index].toLocation().distanceTo(location) + distanceOffset

        ZoovLog.ROUTE.i("new location - distance to polyline: ${min}m ; traveled distance: ${distance}m ; $location")
        val total = currentDirection.polylineTotalDistance?.toFloat()
        val progression =
            total?.let {
                // Captured once from the first route and persisted, so later recomputed routes do
                // not reset the original total.
                if (firstTotal == 0f) {
                    firstTotal = total
                    savedState.set("firstTotal", total)
                }
                Progression(distance, total + distanceOffset, firstTotal)
            }
        liveDataProgression.postValue(progression)


        val now = Date().time
        val estimated = currentDirection.estimatedArrivalTime
        // Integer division truncates: 150 s left gives 2 minutes, and an estimate in the past
        // gives 0 or a negative value.
        val remainingMinutes = estimated?.let { ((it.time - now) / (60000).toLong()).toInt() }
        liveDataRemainingTime.postValue(remainingMinutes)

        // Recomputes only when more than 30 m off the route and no directions request is in
        // flight.
        if (min != null && currentDirection.canRecomputeRoute && min > 30.0)
            recomputeRoute(currentDirection, location)
    }


    fun requestDirections(direction: MapDataDirection?, start: Point, end: Point, profile: String? = null) {
        // Blocks recomputes while this request is pending; the error, empty-route and success
        // paths all re-enable them.
        direction?.canRecomputeRoute = false
        DirectionsService.getDirections(start, end, profile)
                .subscribeBy(
                        onError = {
                            direction?.canRecomputeRoute = true
                            ZoovLog.ROUTE.e(it, "Unable to get direction: ${it.message}")
                        },
                        onSuccess = {
                            val route = it.routes?.firstOrNull()
                            if (route == null) {
                                direction?.canRecomputeRoute = true
                                ZoovLog.ROUTE.i("Direction response contains no route")
                                return@subscribeBy
                            }
                            val directionRoute = route.encodedPolyline
                            if (directionRoute != null) {
                                ZoovLog.ROUTE.i("Direction successful with $directionRoute")
                                val result = MapDataDirection()
                                // Precision 5 decodes a standard encoded polyline at 1e-5 degrees.
                                val polyline = LineString.fromPolyline(directionRoute.encodedPath, 5)
                                result.polylineSource = polyline
                                val simplifiedPolyline = polyline
                                        .coordinates()
                                        .map { point -> LatLng(point.latitude(), point.longitude()) }
                                // Douglas-Peucker simplification with a 2.5 m tolerance, which
                                // reduces the segment count that updateProgress scans on every
                                // fix.
                                result.polylineSimplified = PolyUtil.simplify(simplifiedPolyline, 2.5)
                                ZoovLog.ROUTE.i("polyline - base size : ${polyline.coordinates().size}")
                                result.polylineSimplified?.let { ZoovLog.ROUTE.i("polyline - simplified size : ${it.size}") }
                                result.directionInUse = route
                                // The first leg's duration in seconds; arrival is now plus that
                                // duration.
                                val duration = route.legs?.get(0)?.duration?.value
                                if (duration != null) {
                                    val end = Calendar.getInstance()
                                    end.add(Calendar.SECOND, duration)
                                    result.estimatedArrivalTime = end.time
                                }
                                // postValue because this callback may not run on the main thread.
                                mainViewModel.liveDataDirection.postValue(result)
                            }
                            direction?.canRecomputeRoute = true
                        }
                )
    }

    /**
     * Toggles between map and dashboard; any other current value, including OnSoftUnlock or no
     * value, leads to OnMap. A postValue that is still pending is not seen here.
     */
    fun changeState() {
        mutableLiveDataState.postValue(if (mutableLiveDataState.value is State.OnMap) {
            State.OnDashboard
        } else {
            State.OnMap
        })
    }

    fun recomputeRoute(direction: MapDataDirection, location: Location) {

        ZoovLog.ROUTE.i("Recompute direction path")

        val lastRecomputedLocation = lastRouteLocation
        // distanceTo returns metres, so a fix within 30 m of the last recompute point is ignored.
        // This stops an off-route user from triggering a request on every fix.
        if (lastRecomputedLocation != null && lastRecomputedLocation.distanceTo(location) < MAX_RECOMPUTED_DISTANCE) {
            return
        }

        destination?.let { requestDirections(direction, location.toPoint(), it) }
        // Updated even when destination is null and no request was made.
        lastRouteLocation = location
    }

    fun init(mainViewModel: MainViewModel, destination: Point?) {
        this.mainViewModel = mainViewModel
        // Cleared first so a null argument drops any previous destination.
        this.destination = null
        val currentTrip = mainViewModel.currentTrip.value
        val isSoftUnlock = currentTrip?.softUnlock == true



        // Branch order sets priority: a destination always requests a route, soft unlock without
        // one clears the route, and otherwise the dashboard is shown and the route is cleared.
        when {
            destination != null -> {
                this.destination = destination

                val startFormatted = mainViewModel.liveDataLocation.value?.location?.toPoint()
                if (startFormatted != null)
                    // Passes the current direction so its canRecomputeRoute stays locked during
                    // the request.
                    requestDirections(mainViewModel.liveDataDirection.value, startFormatted, destination)
                else
                    ZoovLog.MAP.i("Unable to get direction, start or end is empty")
                if (isSoftUnlock)
                    mutableLiveDataState.postValue(State.OnSoftUnlock)
                else
                    mutableLiveDataState.postValue(State.OnMap)
            }
            isSoftUnlock -> {
                mutableLiveDataState.postValue(State.OnSoftUnlock)
                mainViewModel.liveDataDirection.postValue(null)
            }
            else -> {
                mutableLiveDataState.postValue(State.OnDashboard)
                mainViewModel.liveDataDirection.postValue(null)
            }
        }
    }

    fun updateLocation(location: Location) {
        // Location fixes can arrive before init has run.
        if (!::mainViewModel.isInitialized) {
            ZoovLog.APP_NAV.e("updateLocation: mainViewModel is not yet initialized")
            return
        }
        // Progress runs first, so a missing route triggers init before the deposit check.
        updateProgress(location)
        notifyNearDeposit(location)
    }

    companion object {
        /**
         * In metres, compared against Location.distanceTo.
         */
        const val MAX_RECOMPUTED_DISTANCE = 30
    }
}
