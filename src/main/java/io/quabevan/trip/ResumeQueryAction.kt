/*
 * Suspend action that sends a resume query over the WebSocket for the trip id held by a Resuming
 * state.
 */
package io.quabevan.trip

import io.quabevan.trip.TripOrchestrator.State.Resuming
import io.quabevan.zoov.network.api.socket.WebSocket
import kotlinx.coroutines.CoroutineScope

class ResumeQueryAction(val resuming: Resuming) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        WebSocket.resumeQuery(resuming.trip.id)
    }
}
