/*
 * Converts each incoming value into an end-verify result through the provider and forwards only
 * the non-null results.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.EndVerifyResponse
import kotlinx.coroutines.flow.FlowCollector

class EndVerifyResultCollector<T>(
    private val collector: FlowCollector<TripMessagesProvider.EndVerifyResult>,
    private val provider: TripMessagesProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not an EndVerifyResponse throws ClassCastException here, and a null
        // result is dropped silently.
        provider.toEndVerifyResult(value as EndVerifyResponse)?.let {
            collector.emit(it)
        }
    }
}
