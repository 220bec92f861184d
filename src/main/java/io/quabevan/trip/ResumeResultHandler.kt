/*
 * Applies the backend's answer to a resume request to the orchestrator's state. It implements a
 * suspend function type, so it can be passed wherever such a callback is expected. On success, the
 * stored trip becomes Ongoing; on failure, the state is set back to Paused and a ResumingFailed
 * event follows.
 */
package io.quabevan.trip

import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.recovery.Trip

internal class ResumeResultHandler(private val orchestrator: TripOrchestrator) :
    suspend (TripMessagesProvider.PauseResult) -> Unit {
    override suspend operator fun invoke(result: TripMessagesProvider.PauseResult) {
        if (result is TripMessagesProvider.PauseResult.Success) {
            ZoovLog.TRIP.i("Trip resumed by backend")
            val trip = orchestrator.mutableState.value.getTrip()
            if (trip != null) {
                // The status is changed on the same Trip object before it is wrapped, so the
                // emitted Ongoing state holds a trip marked STARTED.
                trip.status = Trip.Status.STARTED
                orchestrator.mutableState.emit(TripOrchestrator.State.Ongoing(trip))
            } else ZoovLog.TRIP.e("Trip resumed: trip null from ${orchestrator.mutableState.value}")
        } else if (result is TripMessagesProvider.PauseResult.Failure) {
            ZoovLog.TRIP.e("Trip could not resume. Error: ${result.error}")
            // The trip stays paused: Paused again before the failure event.
            orchestrator.mutableState.value.getTrip()?.let { orchestrator.mutableState.emit(TripOrchestrator.State.Paused(it)) }
            // This event is emitted even when no trip was found to re-pause.
            orchestrator.events.emit(TripOrchestrator.Event.ResumingFailed(result.error))
        }
    }
}
