/*
 * Parses each raw socket message body with the provider's Gson instance and passes the resulting
 * EndVerifyResponse downstream.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.EndVerifyResponse
import kotlinx.coroutines.flow.FlowCollector

internal class EndVerifyResponseFlowCollector<T>(
    private val collector: FlowCollector<EndVerifyResponse>,
    private val provider: TripMessagesProvider,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a RawMessage makes this cast throw ClassCastException, which ends
        // the collection.
        val event = value as WebSocket.RawMessage

        val data = provider.gson.fromJson(event.data, EndVerifyResponse::class.java)

        collector.emit(data)
    }
}
