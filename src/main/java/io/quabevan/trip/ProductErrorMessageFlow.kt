/*
 * Wraps a raw message flow so that collecting it yields only PRODUCT_ERROR messages.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket.RawMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductErrorMessageFlow(private val flow: Flow<RawMessage>) : Flow<RawMessage> {
    override suspend fun collect(collector: FlowCollector<RawMessage>) {
        // Each collect wraps the caller's collector in a new filter.
        flow.collect(ProductErrorMessageCollector(collector))
    }

}
