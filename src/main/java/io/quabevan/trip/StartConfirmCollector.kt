/*
 * Handles the backend's start confirmation by moving the orchestrator to Ongoing with the
 * confirmed trip. For stacked pickups, it then emits an UnstackTutorial event, always after the
 * state change.
 */
package io.quabevan.trip

import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.recovery.Pickup
import kotlinx.coroutines.flow.FlowCollector

internal class StartConfirmCollector(private val orchestrator: TripOrchestrator) : FlowCollector<TripMessagesProvider.StartConfirmResult> {
    override suspend fun emit(value: TripMessagesProvider.StartConfirmResult) = handleStartConfirm(value)

    internal suspend fun handleStartConfirm(result: TripMessagesProvider.StartConfirmResult) {
        ZoovLog.TRIP.i("Trip started by backend and bike unlocked")
        orchestrator.mutableState.emit(TripOrchestrator.State.Ongoing(result.trip))
        // A null pickup or any other fastening type returns here, so only STACKED pickups get the
        // tutorial.
        if (result.trip.pickup?.fasteningType != Pickup.FasteningType.STACKED) return
        orchestrator.events.emit(TripOrchestrator.Event.UnstackTutorial)
    }
}
