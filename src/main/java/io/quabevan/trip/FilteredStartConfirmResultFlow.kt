/*
 * Exposes start responses as start-confirm results. Each collection collects the source again
 * through a StartConfirmResultCollector, so responses that the provider maps to null never reach
 * the caller.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.StartResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStartConfirmResultFlow(
    private val flow: Flow<StartResponse>,
    private val provider: TripMessagesProvider
) : Flow<TripMessagesProvider.StartConfirmResult> {

    override suspend fun collect(
        collector: FlowCollector<TripMessagesProvider.StartConfirmResult>
    ) {
        flow.collect(StartConfirmResultCollector(collector, provider))
    }
}
