/*
 * Suspend action that sends a pause query over the WebSocket for the trip id held by a Pausing
 * state.
 */
package io.quabevan.trip

import io.quabevan.trip.TripOrchestrator.State.Pausing
import io.quabevan.zoov.network.api.socket.WebSocket
import kotlinx.coroutines.CoroutineScope

class PauseQueryAction(val pausing: Pausing) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        WebSocket.pauseQuery(pausing.trip.id)
    }
}
