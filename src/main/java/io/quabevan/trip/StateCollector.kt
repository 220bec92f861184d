/*
 * Collects trip orchestrator states from a flow, logs each one, and starts the network request
 * that state calls for. Starting, Ending, Pausing and Resuming call the matching send method on
 * the orchestrator. Idle, Ongoing, Paused, Unlocking and Locking do nothing. Because emit awaits
 * handleState, the next state is handled only after the current send call returns.
 */
package io.quabevan.trip

import io.quabevan.trip.TripOrchestrator.State.Ending
import io.quabevan.trip.TripOrchestrator.State.Idle
import io.quabevan.trip.TripOrchestrator.State.Locking
import io.quabevan.trip.TripOrchestrator.State.Ongoing
import io.quabevan.trip.TripOrchestrator.State.Paused
import io.quabevan.trip.TripOrchestrator.State.Pausing
import io.quabevan.trip.TripOrchestrator.State.Resuming
import io.quabevan.trip.TripOrchestrator.State.Starting
import io.quabevan.trip.TripOrchestrator.State.Unlocking
import io.quabevan.zoov.core.utils.log.ZoovLog
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(val orchestrator: TripOrchestrator) : FlowCollector<TripOrchestrator.State> {
    override suspend fun emit(value: TripOrchestrator.State) {
        handleState(value)
    }

    /**
     * Can also be called directly, without a flow. Every state is logged first, even those that
     * trigger no request.
     */
    suspend fun handleState(state: TripOrchestrator.State) {
        ZoovLog.TRIP.i("New trip state: $state")
        when (state) {
            Idle,
            is Ongoing,
            is Paused,
                -> {} // final states

            is Ending -> orchestrator.sendEndRequest(state)

            is Starting -> orchestrator.sendStartRequest(
                state.bikeId,
                state.location,
                state.parentId,
                state.paymentIntentId,
                state.softUnlock,
                state.maintenanceState,
            )

            is Unlocking,
            is Locking,
                -> {} // intermediate states

            is Pausing -> orchestrator.sendPauseRequest(state)
            is Resuming -> orchestrator.sendResumeRequest(state)
        }
    }
}
