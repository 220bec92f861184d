/*
 * Exposes start responses as start results. The StartResultCollector is built without an
 * orchestrator, so its emit takes the mapping branch and skips null conversions.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.StartResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStartResultFlow(
    private val flow: Flow<StartResponse>,
    private val provider: TripMessagesProvider
) : Flow<TripMessagesProvider.StartResult> {

    override suspend fun collect(collector: FlowCollector<TripMessagesProvider.StartResult>) {
        flow.collect(StartResultCollector(collector, provider))
    }
}
