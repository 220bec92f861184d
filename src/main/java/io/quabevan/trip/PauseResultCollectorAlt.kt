/*
 * Works like PauseResultCollector but spells out the steps: it casts each value to PauseStatus,
 * maps it through the provider and forwards only non-null pause results.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.PauseStatus
import kotlinx.coroutines.flow.FlowCollector

class PauseResultCollectorAlt<T>(
    private val collector: FlowCollector<TripMessagesProvider.PauseResult>,
    private val provider: TripMessagesProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val status = value as PauseStatus
        val result = provider.toPauseResult(status)
        if (result != null) {
            collector.emit(result)
        }
    }
}
