package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.PauseStatus
import kotlinx.coroutines.flow.FlowCollector

class PauseResultCollector<T>(
    private val collector: FlowCollector<TripMessagesProvider.PauseResult>,
    private val provider: TripMessagesProvider
) : FlowCollector<T> {

    /**
     * Casting to PauseStatus fails at runtime for other types; a null result means nothing is
     * emitted.
     */
    override suspend fun emit(value: T) {
        provider.toPauseResult(value as PauseStatus)?.let {
            collector.emit(it)
        }
    }
}
