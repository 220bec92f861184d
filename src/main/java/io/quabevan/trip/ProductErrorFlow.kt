/*
 * Turns a stream of raw socket messages into a stream of ProductErrorResponse values, parsing each
 * message as it is collected.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.ProductErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductErrorFlow(
    private val source: Flow<WebSocket.RawMessage>,
    private val provider: TripMessagesProvider,
) : Flow<ProductErrorResponse> {

    override suspend fun collect(collector: FlowCollector<ProductErrorResponse>) {
        // Each collect call subscribes to the source again, wrapping the downstream collector in a
        // new parsing collector.
        source.collect(ProductErrorFlowCollector(collector, provider))
    }
}
