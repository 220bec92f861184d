/*
 * Each trip orchestrator state is handled here: the state's trip is stored in the view model's
 * saved state under its mutex, then BLE is disconnected on pause, and on idle the total distance
 * is also reset.
 */
package io.quabevan.zoov.viewmodel

import io.quabevan.trip.TripOrchestrator.State
import io.quabevan.trip.getTrip
import io.quabevan.zoov.core.utils.log.ZoovLog
import kotlinx.coroutines.sync.withLock

class TripStateCollector(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(state: State) {
        ZoovLog.TRIP.d("MainViewModel: new Trip on new state ${state.getTrip()?.status}")
        viewModel.tripMutex.withLock {
            // Written while holding tripMutex, so code that takes the same lock never sees a
            // half-finished update; a state without a trip stores null.
            viewModel.savedStateHandle["trip"] = state.getTrip()
        }
        when (state) {
            is State.Paused -> {
                viewModel.disconnectBle()
            }
            is State.Idle -> {
                viewModel.disconnectBle()
                viewModel.resetTotalDistance()
            }
            else -> {}
        }
    }
}
