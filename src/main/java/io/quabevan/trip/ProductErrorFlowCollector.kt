package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.ProductErrorResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ProductErrorFlowCollector<T>(
    private val collector: FlowCollector<ProductErrorResponse>,
    private val provider: TripMessagesProvider,
) : FlowCollector<T> {

    /**
     * Gson returns null for empty input; such messages are skipped rather than passed to the
     * non-null collector.
     */
    override suspend fun emit(value: T) {
        val event = value as WebSocket.RawMessage

        val data = provider.gson.fromJson(
            event.data,
            ProductErrorResponse::class.java,
        ) ?: return

        collector.emit(data)
    }
}
