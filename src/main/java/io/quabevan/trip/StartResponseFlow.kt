/*
 * Turns a raw message flow into a flow of StartResponse objects.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket.RawMessage
import io.quabevan.zoov.network.api.socket.model.StartResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartResponseFlow(private val flow: Flow<RawMessage>, private val provider: TripMessagesProvider) : Flow<StartResponse> {
    override suspend fun collect(collector: FlowCollector<StartResponse>) {
        // Each collect makes a new parsing collector that shares the provider's Gson instance for
        // every message.
        flow.collect(StartResponseCollector(collector, provider))
    }

}
