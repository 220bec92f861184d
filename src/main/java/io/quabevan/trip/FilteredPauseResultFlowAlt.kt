/*
 * Does the same mapping as FilteredPauseResultFlow but routes it through PauseResultCollectorAlt.
 * Each collection collects the source again and skips statuses that the provider maps to null.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.PauseStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredPauseResultFlowAlt(
    private val flow: Flow<PauseStatus>,
    private val provider: TripMessagesProvider
) : Flow<TripMessagesProvider.PauseResult> {

    override suspend fun collect(
        collector: FlowCollector<TripMessagesProvider.PauseResult>
    ) {
        flow.collect(PauseResultCollectorAlt(collector, provider))
    }
}
