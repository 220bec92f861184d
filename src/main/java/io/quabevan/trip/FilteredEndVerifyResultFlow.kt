/*
 * Exposes end-verify responses as end-verify results. Each collection collects the source again
 * through an EndVerifyResultCollector, so responses that the provider maps to null never reach the
 * caller.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.model.EndVerifyResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredEndVerifyResultFlow(
    private val flow: Flow<EndVerifyResponse>,
    private val provider: TripMessagesProvider
) : Flow<TripMessagesProvider.EndVerifyResult> {

    override suspend fun collect(
        collector: FlowCollector<TripMessagesProvider.EndVerifyResult>
    ) {
        flow.collect(EndVerifyResultCollector(collector, provider))
    }
}
