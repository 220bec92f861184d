/*
 * Parses the JSON data of each raw message into a StartResponse with the provider's Gson and
 * passes it on.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket.RawMessage
import io.quabevan.zoov.network.api.socket.model.StartResponse
import kotlinx.coroutines.flow.FlowCollector

class StartResponseCollector(private val collector: FlowCollector<StartResponse>, private val provider: TripMessagesProvider) : FlowCollector<RawMessage> {
    override suspend fun emit(value: RawMessage) {
        // There is no type check, so every upstream message is parsed, and a parse exception ends
        // the collection.
        val message: StartResponse = provider.gson.fromJson(value.data, StartResponse::class.java)
        collector.emit(message)
    }

}
