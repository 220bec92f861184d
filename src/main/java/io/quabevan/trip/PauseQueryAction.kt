package io.quabevan.trip

import io.quabevan.trip.TripOrchestrator.State.Pausing
import io.quabevan.zoov.network.api.socket.WebSocket

/**
 * Sends the pause request for the trip held by the given Pausing state.
 */
class PauseQueryAction(val pausing: Pausing) {
    suspend operator fun invoke() {
        WebSocket.pauseQuery(pausing.trip.id)
    }
}
