/*
 * Casts each value to StartResponse, converts it into a start-confirm result through the provider
 * and forwards it, dropping null results. A value of any other type throws ClassCastException.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.StartResponse
import kotlinx.coroutines.flow.FlowCollector

class StartConfirmResultCollector<T>(
    private val collector: FlowCollector<TripMessagesProvider.StartConfirmResult>,
    private val provider: TripMessagesProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val response = value as StartResponse
        val result = provider.toStartConfirmResult(response)
        if (result != null) {
            collector.emit(result)
        }
    }
}
