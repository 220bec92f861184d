package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.StartResponse
import kotlinx.coroutines.flow.FlowCollector

class StartResultCollector<T>(
    private val collector: FlowCollector<TripMessagesProvider.StartResult>,
    private val provider: TripMessagesProvider
) : FlowCollector<T> {

    /**
     * The unchecked cast throws ClassCastException if anything but a StartResponse arrives, since
     * T is unconstrained.
     */
    override suspend fun emit(value: T) {
        val response = value as StartResponse
        provider.toStartResult(response)?.let {
            collector.emit(it)
        }
    }
}
