/*
 * Maps each raw socket message to a PauseStatus and passes it downstream. An empty body bypasses
 * Gson, and any other body is parsed as JSON.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.PauseStatus
import kotlinx.coroutines.flow.FlowCollector

internal class PauseStatusFlowCollector<T>(
    private val collector: FlowCollector<PauseStatus?>,
    private val provider: TripMessagesProvider,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a RawMessage makes this cast throw, which ends the collection.
        val event = value as WebSocket.RawMessage

        val data = if (event.data.isEmpty()) {
            // Empty data maps to a status without a value.
            PauseStatus(null)
        } else {
            // A body that holds only whitespace is not empty, so it is passed to Gson here.
            provider.gson.fromJson(event.data, PauseStatus::class.java)
        }

        collector.emit(data)
    }
}
