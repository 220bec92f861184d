/*
 * Applies the backend's end-verify replies to TripOrchestrator, writing straight into its shared
 * state and event streams. Collection of the next reply waits until the current one is handled.
 */
package io.quabevan.trip

import io.quabevan.zoov.core.utils.log.ZoovLog
import kotlinx.coroutines.flow.FlowCollector

internal class EndVerifyCollector(private val orchestrator: TripOrchestrator) :
    FlowCollector<TripMessagesProvider.EndVerifyResult> {
    /**
     * handleEndVerify is internal as well, so it can be driven directly without a flow.
     */
    override suspend fun emit(value: TripMessagesProvider.EndVerifyResult) = handleEndVerify(value)

    /**
     * A verified end hands the trip to Locking, where the bike locks and the backend pushes
     * end_apply. A refused end goes back to Ongoing before the failure event, so the rider can
     * end again.
     */
    internal suspend fun handleEndVerify(result: TripMessagesProvider.EndVerifyResult) {
        when (result) {
            is TripMessagesProvider.EndVerifyResult.Success -> {
                ZoovLog.TRIP.i("Trip end verified by backend")
                // No event is sent on success; listeners see the change only through the state,
                // which now holds the trip from the reply.
                orchestrator.mutableState.emit(TripOrchestrator.State.Locking(result.trip))
            }

            is TripMessagesProvider.EndVerifyResult.Failure -> {
                ZoovLog.TRIP.e("Trip could not end. Error: ${result.response.error}")
                // If the orchestrator has no current trip, the state is left as it is and only the
                // failure event goes out.
                orchestrator.getCurrentTrip()?.let { orchestrator.mutableState.emit(TripOrchestrator.State.Ongoing(it)) }
                // The event carries the whole response, so listeners get the same error that was
                // logged above.
                orchestrator.events.emit(TripOrchestrator.Event.EndingFailed(result.response))
            }
        }
    }
}
