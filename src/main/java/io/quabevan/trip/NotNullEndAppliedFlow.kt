package io.quabevan.trip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream values to [TripMessagesProvider.EndAppliedResult] and drops those that map to null.
 */
class NotNullEndAppliedFlow(
    private val upstream: Flow<Any?>,
    private val provider: TripMessagesProvider
) : Flow<TripMessagesProvider.EndAppliedResult> {

    /**
     * Cold flow: each call collects upstream anew, so every collector triggers a separate upstream
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<TripMessagesProvider.EndAppliedResult>) {
        // Mapping and null filtering happen in EndAppliedResultCollector, which forwards results
        // to the downstream collector.
        upstream.collect(EndAppliedResultCollector(collector, provider))
    }
}
