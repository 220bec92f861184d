/*
 * Turns a stream of raw socket messages into a stream of EndVerifyResponse values, parsing each
 * message as it is collected.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.EndVerifyResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EndVerifyResponseFlow(
    private val source: Flow<WebSocket.RawMessage>,
    private val provider: TripMessagesProvider,
) : Flow<EndVerifyResponse> {

    override suspend fun collect(collector: FlowCollector<EndVerifyResponse>) {
        // Each collect call subscribes to the source again, with a fresh parsing collector wrapped
        // around the downstream one.
        source.collect(EndVerifyResponseFlowCollector(collector, provider))
    }
}
