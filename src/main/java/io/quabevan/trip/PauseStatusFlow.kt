/*
 * Turns a stream of raw socket messages into a stream of nullable PauseStatus values, parsing each
 * message as it is collected.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.PauseStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PauseStatusFlow(
    private val source: Flow<WebSocket.RawMessage>,
    private val provider: TripMessagesProvider,
) : Flow<PauseStatus?> {

    override suspend fun collect(collector: FlowCollector<PauseStatus?>) {
        // Each collect call subscribes to the source again, with a fresh collector.
        source.collect(PauseStatusFlowCollector(collector, provider))
    }
}
