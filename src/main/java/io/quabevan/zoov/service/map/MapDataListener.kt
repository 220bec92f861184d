/*
 * Keeps the map's pickups, preferred vehicle and deposits fresh while a map screen is shown and
 * the lifecycle is resumed. A coroutine polls every 30 seconds. With no active trip, it emits the
 * preferred vehicle and entity map into the view model's flows. During a trip, it requests the
 * trip's sharing deposits into liveDataDeposits. Polling starts from the enabled setter or
 * onResume, stops on ON_PAUSE or when enabled becomes false, and each start also loads the service
 * area once; the view model is held only weakly.
 */
package io.quabevan.zoov.service.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavDestination
import io.quabevan.zoov.R
import io.quabevan.zoov.api.area.AreaRepository
import io.quabevan.zoov.api.pickup.PickupService
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.recovery.toPickupUI
import io.quabevan.zoov.viewmodel.MainViewModel
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * We need to import the deposits each 30s as well as the service area when the updates start.
 */
internal class MapDataListener(
    private val lifecycle: Lifecycle,
    viewModelSource: MainViewModel
) : LifecycleObserver {

    /**
     * Handle to the polling coroutine; null after a stop, and checked on start so a second loop is
     * not launched.
     */
    private var updateJob: Job? = null

    var enabled = false
        set(value) {
            field = value
            // Setting true while not resumed only records the flag and onResume starts polling
            // later; setting false stops polling in any lifecycle state.
            if (field && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                startMapContentUpdates()
            } else if (!field) {
                stopMapContentUpdates()
            }
        }

    private val viewModelRef: WeakReference<MainViewModel> = WeakReference(viewModelSource)

    init {
        // Registering here is what makes onPause and onResume receive this lifecycle's events.
        lifecycle.addObserver(this)
    }

    private fun loadServiceArea() {
        AreaRepository.getArea()
            .subscribeBy(onError = {
                ZoovLog.MAP.i(it, "Unable to update service area")
            }, onSuccess = {
                val mainViewModel = viewModelRef.get()
                mainViewModel?.liveDataServiceAreas?.value = it.areas
            })
    }

    private fun startMapContentUpdates() {

        // The early return also skips loadServiceArea below, so the area is not reloaded while a
        // loop is already running.
        if (updateJob?.isActive == true) {
            ZoovLog.MAP.i("Currently unable to start periodical map content update")
            return
        } else {
            ZoovLog.MAP.i("Start periodical map content update (area, stacks and bikes)")

            try {
                updateJob?.cancel()
                updateJob = GlobalScope.launch(Dispatchers.IO) {
                    // After cancel, isActive turns false and the pending delay throws
                    // cancellation, so the loop ends at its next suspension point.
                    while (isActive) {

                        val mainViewModel = viewModelRef.get()
                        // A missing view model or location only skips this cycle; the loop still
                        // waits and retries 30 seconds later.
                        if (mainViewModel == null) {
                            ZoovLog.MAP.i("Unable to update pickups: no reference to view model")
                        } else {
                            val localLocation = mainViewModel.liveDataLocation.value
                            if (localLocation == null) {
                                ZoovLog.MAP.i("Unable to update pickups: no location available")
                            } else {
                                mainViewModel.liveDataPickupsLoading.postValue(true)
                                // An active trip switches the request from nearby vehicles to
                                // sharing deposits tied to that trip's id.
                                val activeTrip = viewModelRef.get()?.currentTrip?.value
                                if (activeTrip == null) {
                                    // TODO see if we can request all entity (bikes and stations) in one request.
                                    mainViewModel.preferredVehicleFlow.emit(
                                        PickupService.getPreferredVehicle(
                                            localLocation.location
                                        )
                                    )

                                    mainViewModel.pickupsFlow.emit(
                                        PickupService.getEntityMap().toPickupUI()
                                    )
                                    mainViewModel.liveDataPickupsLoading.postValue(false)
                                } else {
                                    // This request completes asynchronously, so the loop goes on
                                    // to its delay without waiting, and the loading flag is
                                    // cleared from its callbacks.
                                    PickupService
                                        .getDeposits(
                                            location = localLocation.location,
                                            availability = Pickup.Availability.SHARING,
                                            tripId = activeTrip.id
                                        )
                                        .subscribeBy(
                                            onError = {
                                                mainViewModel.liveDataPickupsLoading.postValue(false)
                                            },
                                            onSuccess = {
                                                mainViewModel.liveDataDeposits.value = it.data
                                                mainViewModel.liveDataPickupsLoading.postValue(false)
                                            }
                                        )
                                }
                            }
                        }
                        // 30,000 ms, counted after the cycle's work, so in the no-trip branch the
                        // period also includes the time spent in the two service calls.
                        delay(30_000)
                    }
                }
            } catch (exception: Exception) {
                // Only exceptions thrown while cancelling or launching reach this block; errors
                // inside the running loop are not caught here.
                ZoovLog.MAP.e(
                    Throwable("startMapContentUpdates() thrown exception", exception)
                )
            }
        }
        // Runs once per successful start rather than on every cycle, so the service area refreshes
        // only when polling restarts.
        loadServiceArea()
    }

    private fun stopMapContentUpdates() {
        ZoovLog.MAP.i("Stop periodical map content update")

        updateJob?.cancel()
        // Clearing the handle lets the next start skip the cancel and launch a fresh loop.
        updateJob = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopMapContentUpdates()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Resuming restarts polling only if the last handled destination enabled the map.
        if (enabled) {
            startMapContentUpdates()
        }
    }

    /**
     * Handles the navigation destination and sets [enabled],
     * which indicates if the map content should be requested.
     */
    fun setEnabled(destination: NavDestination) {

        // ignore dialog destinations
        if (destination.navigatorName == "dialog") return

        // For example, homeFragment sets enabled to true and starts polling, an unlisted id sets
        // false and stops it, and searchFragment leaves it as it was.
        enabled = when (destination.id) {
            R.id.searchFragment,
            R.id.searchAddressFavoriteFragment,
            R.id.estimateErrorFragment,
            R.id.bookedScanFragment,
            R.id.directScanFragment,
            R.id.pinOnMapFavoriteFragment,
            R.id.helpMenuFragment,
            R.id.pinOnMapSearchAddressFragment -> {
                // This returns from setEnabled before the assignment, so these screens keep
                // whatever polling state the previous destination set.
                return
            }
            R.id.restitutionRerouteFragment,
            R.id.homeFragment,
            R.id.navigationFragment,
            R.id.bookedFragment,
            R.id.estimateFragment,
            R.id.tripFeedbackFragment,
            R.id.pickupSelectionFragment,
            R.id.pauseFragment
            -> true

            else -> false
        }
    }
}
