/*
 * Exposes pause statuses as pause results. Each collection collects the source again through a
 * PauseResultCollector, which skips statuses that the provider maps to null.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.PauseStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredPauseResultFlow(
    private val flow: Flow<PauseStatus>,
    private val provider: TripMessagesProvider
) : Flow<TripMessagesProvider.PauseResult> {

    override suspend fun collect(
        collector: FlowCollector<TripMessagesProvider.PauseResult>
    ) {
        flow.collect(PauseResultCollector(collector, provider))
    }
}
