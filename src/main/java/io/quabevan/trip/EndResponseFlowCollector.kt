/*
 * Parses each raw socket message body with the provider's Gson instance and passes the resulting
 * EndResponse downstream.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.EndResponse
import kotlinx.coroutines.flow.FlowCollector

internal class EndResponseFlowCollector<T>(
    private val collector: FlowCollector<EndResponse>,
    private val provider: TripMessagesProvider,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a RawMessage makes this cast throw, which ends the collection.
        val event = value as WebSocket.RawMessage

        val data = provider.gson.fromJson(event.data, EndResponse::class.java)

        collector.emit(data)
    }
}
