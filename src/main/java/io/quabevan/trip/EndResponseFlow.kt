/*
 * Turns a stream of raw socket messages into a stream of EndResponse values, parsing each message
 * as it is collected.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.EndResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EndResponseFlow(
    private val source: Flow<WebSocket.RawMessage>,
    private val provider: TripMessagesProvider,
) : Flow<EndResponse> {

    override suspend fun collect(collector: FlowCollector<EndResponse>) {
        // Each collect call subscribes to the source again, with a fresh collector wrapped around
        // the downstream one.
        source.collect(EndResponseFlowCollector(collector, provider))
    }
}
