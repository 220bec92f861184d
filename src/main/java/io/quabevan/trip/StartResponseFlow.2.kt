package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.StartResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: every collector triggers its own collection of the source and gets start
 * responses.
 */
internal class StartResponseFlow(
    private val source: Flow<WebSocket.RawMessage>,
    private val provider: TripMessagesProvider,
) : Flow<StartResponse> {

    override suspend fun collect(collector: FlowCollector<StartResponse>) {
        source.collect(StartResponseFlowCollector(collector, provider))
    }
}
