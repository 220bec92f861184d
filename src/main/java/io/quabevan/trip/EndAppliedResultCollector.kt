/*
 * Converts each incoming value into an end-applied result through the provider and forwards only
 * the non-null results.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.EndResponse
import kotlinx.coroutines.flow.FlowCollector

class EndAppliedResultCollector<T>(
    private val collector: FlowCollector<TripMessagesProvider.EndAppliedResult>,
    private val provider: TripMessagesProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not an EndResponse throws ClassCastException here, and a null result is
        // dropped silently.
        provider.toEndAppliedResult(value as EndResponse)?.let {
            collector.emit(it)
        }
    }
}
