/*
 * Passes on only the socket messages whose type maps to RESUME and drops the rest.
 */
package io.quabevan.trip

import io.quabevan.zoov.network.api.socket.WebSocket.RawMessage
import io.quabevan.zoov.network.api.socket.model.MessageType
import kotlinx.coroutines.flow.FlowCollector

class ResumeMessageCollector(private val collector: FlowCollector<RawMessage>) : FlowCollector<RawMessage> {
    override suspend fun emit(value: RawMessage) {
        // Non-matching messages are skipped without error.
        if (MessageType.fromType(value.type) == MessageType.RESUME) {
            collector.emit(value)
        }
    }

}
