/*
 * Turns the shared web socket raw message stream into a shared stream of RFID pairing outcomes.
 * Each raw message passes through three hand-written flow wrappers in turn. The first keeps only
 * paired-RFID-tag messages, the second parses their data as JSON into a response, and the third
 * turns each response into a success or failure result. The chain is shared in the provider's own
 * IO scope.
 */
package io.quabevan.zoov.network.api.socket

import com.google.gson.Gson
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.network.api.socket.model.MessageType
import io.quabevan.zoov.network.api.socket.model.RfidPairingResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Observes web socket events marking a successful or unsuccessful RFID tag pairing.
 */
class RfidPairingMessagesProvider : CoroutineScope {

    /**
     * Failure carries the error found in a parsed response, and Success is used when the response
     * has no error.
     */
    sealed class RfidPairingResult {
        object Success : RfidPairingResult()
        class Failure(val error: ServiceError.UserServiceError) : RfidPairingResult()
    }

    private val job: CompletableJob = Job()
    /**
     * The getter builds a new context on each access, but it always combines the same job with the
     * IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO
    private val gson = Gson()

    /**
     * With default WhileSubscribed settings, upstream collection starts with the first subscriber
     * and stops as soon as the last one leaves. Nothing is replayed, so a late subscriber misses
     * earlier results.
     */
    val rfidPairingResponses: SharedFlow<RfidPairingResult> =
        MapResultFlow(MapRfidPairingResponseFlow(FilterRawMessagesFlow(WebSocket.rawMessagesFlow), this))
            .shareIn(scope = this, started = SharingStarted.WhileSubscribed())

    private class FilterRawMessagesFlow(private val flow: Flow<WebSocket.RawMessage>) :
        Flow<WebSocket.RawMessage> {
        override suspend fun collect(collector: FlowCollector<WebSocket.RawMessage>) =
            flow.collect(FilterRawMessagesCollector(collector = collector))
    }

    private class FilterRawMessagesCollector(
        private val collector: FlowCollector<WebSocket.RawMessage>,
    ) : FlowCollector<WebSocket.RawMessage> {

        override suspend fun emit(value: WebSocket.RawMessage) {
            // Messages of any other type are dropped without being forwarded.
            if (MessageType.fromType(value.type) == MessageType.PAIRED_RFID_TAG) {
                collector.emit(value)
            }
        }
    }

    private class MapRfidPairingResponseFlow(
        private val flow: Flow<WebSocket.RawMessage>,
        private val provider: RfidPairingMessagesProvider,
    ) :
        Flow<RfidPairingResponse> {
        override suspend fun collect(collector: FlowCollector<RfidPairingResponse>) {
            flow.collect(collector = MapRfidPairingResponseCollector(collector = collector, provider = provider))
        }
    }

    private class MapRfidPairingResponseCollector(
        private val collector: FlowCollector<RfidPairingResponse>,
        private val provider: RfidPairingMessagesProvider,
    ) : FlowCollector<WebSocket.RawMessage> {

        /**
         * Parsing uses the provider's single Gson instance. A parse failure throws out of this
         * emit, so it does not become a Failure result.
         */
        override suspend fun emit(value: WebSocket.RawMessage) {
            collector.emit(
                value = provider.gson.fromJson(
                    value.data,
                    RfidPairingResponse::class.java
                )
            )
        }

    }

    private class MapResultFlow(private val flow: Flow<RfidPairingResponse>) :
        Flow<RfidPairingResult> {
        override suspend fun collect(collector: FlowCollector<RfidPairingResult>) =
            flow.collect(MapResultCollector(collector = collector))
    }

    private class MapResultCollector(private val collector: FlowCollector<RfidPairingResult>) :
        FlowCollector<RfidPairingResponse> {

        /**
         * For example, a response whose error is non-null becomes Failure(error), and a null error
         * becomes Success.
         */
        override suspend fun emit(value: RfidPairingResponse) {
            collector.emit(
                value =
                value.error?.let { RfidPairingResult.Failure(it) }
                    ?: RfidPairingResult.Success
            )
        }
    }
}
