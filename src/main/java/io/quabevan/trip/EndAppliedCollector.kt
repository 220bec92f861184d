/*
 * Feeds the end-applied results from TripMessagesProvider into TripOrchestrator, writing straight
 * into the orchestrator's shared mutable state and event streams.
 */
package io.quabevan.trip

import io.quabevan.zoov.core.utils.log.ZoovLog
import kotlinx.coroutines.flow.FlowCollector

internal class EndAppliedCollector(private val orchestrator: TripOrchestrator) :
    FlowCollector<TripMessagesProvider.EndAppliedResult> {
    /**
     * Collection of the next result waits until handleEndApplied returns, so end messages are
     * handled one at a time in arrival order.
     */
    override suspend fun emit(value: TripMessagesProvider.EndAppliedResult) = handleEndApplied(value)

    /**
     * The backend's end_apply closes the trip: state returns to Idle before the success event, so
     * event consumers already see Idle.
     */
    internal suspend fun handleEndApplied(result: TripMessagesProvider.EndAppliedResult) {
        ZoovLog.TRIP.i("Trip ended by backend")
        // The state moves to Idle unconditionally, whatever state the orchestrator was in.
        orchestrator.mutableState.emit(TripOrchestrator.State.Idle)
        orchestrator.events.emit(TripOrchestrator.Event.EndingApplySuccess(result.trip))
    }
}
