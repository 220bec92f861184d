/*
 * Holds both ends of the pause path. PauseResultCollector casts raw values to PauseStatus and
 * forwards the provider's non-null pause results, and PauseResponsesCollector applies those
 * results to the orchestrator. On success the current trip is marked PAUSED and the state becomes
 * Paused. On failure the state returns to Ongoing when a trip exists, and then a PausingFailed
 * event follows.
 */
package io.quabevan.trip

import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.socket.model.PauseStatus
import io.quabevan.zoov.network.model.recovery.Trip
import kotlinx.coroutines.flow.FlowCollector

class PauseResultCollector<T>(
    private val collector: FlowCollector<TripMessagesProvider.PauseResult>,
    private val provider: TripMessagesProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        provider.toPauseResult(value as PauseStatus)?.let {
            collector.emit(it)
        }
    }
}

internal class PauseResponsesCollector(
    private val orchestrator: TripOrchestrator
) : FlowCollector<TripMessagesProvider.PauseResult> {
    override suspend fun emit(value: TripMessagesProvider.PauseResult) = handlePauseResult(value)

    internal suspend fun handlePauseResult(result: TripMessagesProvider.PauseResult) {
        // A result that is neither Success nor Failure falls through both branches and changes
        // nothing.
        if (result is TripMessagesProvider.PauseResult.Success) {
            val trip = orchestrator.mutableState.value.getTrip()
            // When the current state holds no trip, the success is only logged and the state is
            // left unchanged.
            if (trip == null) {
                ZoovLog.TRIP.e("Trip paused: trip null from ${orchestrator.mutableState.value}")
            } else {
                ZoovLog.TRIP.i("Trip paused by backend")
                // The status is set on the trip object before it is wrapped in the new Paused
                // state.
                trip.status = Trip.Status.PAUSED
                orchestrator.mutableState.emit(TripOrchestrator.State.Paused(trip))
            }
        } else if (result is TripMessagesProvider.PauseResult.Failure) {
            ZoovLog.TRIP.e("Trip could not be paused. Error: ${result.error}")
            // The trip goes on: Ongoing again before the failure event, as a refused start returns
            // to Idle.
            orchestrator.mutableState.value.getTrip()?.let { orchestrator.mutableState.emit(TripOrchestrator.State.Ongoing(it)) }
            orchestrator.events.emit(TripOrchestrator.Event.PausingFailed(result.error))
        }
    }
}
