package io.quabevan.trip

import io.quabevan.trip.TripOrchestrator.State.Resuming
import io.quabevan.zoov.network.api.socket.WebSocket

/**
 * Sends the resume request for the trip held by the given Resuming state.
 */
class ResumeQueryAction(val resuming: Resuming) {
    suspend operator fun invoke() {
        WebSocket.resumeQuery(resuming.trip.id)
    }
}
