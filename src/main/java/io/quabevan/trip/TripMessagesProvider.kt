/*
 * Turns raw websocket messages into typed trip-lifecycle events. Each public flow filters the
 * shared raw message stream to one message type, parses the message data with Gson, and converts
 * the parsed object into a result type through an internal function. The flow is then shared in
 * the injected scope. The conversion functions log an error and return null for a response that
 * fits none of their cases, and mapNotNull drops it. Each flow collects upstream only while it has
 * at least one subscriber and uses shareIn's default replay of zero, so a subscriber sees only
 * messages that arrive after it subscribes.
 */
package io.quabevan.trip

import com.google.gson.Gson
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.EndResponse
import io.quabevan.zoov.network.api.socket.model.EndVerifyResponse
import io.quabevan.zoov.network.api.socket.model.MessageType
import io.quabevan.zoov.network.api.socket.model.PauseStatus
import io.quabevan.zoov.network.api.socket.model.ProductErrorResponse
import io.quabevan.zoov.network.api.socket.model.StartResponse
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.trip.TripEnded
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

/**
 * The class is a CoroutineScope by borrowing the injected scope's context, and every shareIn below
 * launches into it, so cancelling that scope stops all the shared flows.
 */
class TripMessagesProvider(private val scope: CoroutineScope) : CoroutineScope {

    sealed class StartResult {
        class Success(val trip: Trip) : StartResult()
        class PaymentFailure(val paymentInfo: PaymentInfo) : StartResult()
        class Failure(val response: StartResponse) : StartResult()
    }

    sealed class PauseResult {
        object Success : PauseResult()
        class Failure(val error: ServiceError.TripServiceError) : PauseResult()
    }

    data class StartConfirmResult(val trip: Trip)

    sealed class EndVerifyResult {
        class Success(val trip: Trip) : EndVerifyResult()
        class Failure(val response: EndVerifyResponse) : EndVerifyResult()
    }

    data class EndAppliedResult(val trip: TripEnded)

    /**
     * A single Gson instance is used by every parsing step in this class.
     */
    internal val gson: Gson = Gson()
    private val webSocket = WebSocket

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val startResponses: SharedFlow<StartResult> =
        webSocket.rawMessagesFlow
            .filter { message -> MessageType.fromType(message.type) == MessageType.START }
            .map { message -> gson.fromJson(message.data, StartResponse::class.java) }
            .mapNotNull { response -> toStartResult(response) }
            .shareIn(
                this,
                started = SharingStarted.WhileSubscribed(),
            )

    /**
     * The order of the branches decides the result. An error wins over everything, so a response
     * with both an error and a trip becomes Failure. A trip counts as Success only when
     * paymentInfo is absent. For example, a response with no error, a trip and a paymentInfo
     * becomes PaymentFailure. A response with none of the three is logged and dropped.
     */
    internal fun toStartResult(response: StartResponse): StartResult? =
        when {
            response.error != null                                -> StartResult.Failure(response)
            response.trip != null && response.paymentInfo == null -> StartResult.Success(response.trip!!)
            response.paymentInfo != null                          -> StartResult.PaymentFailure(response.paymentInfo!!)
            else                                                  -> {
                ZoovLog.SOCKET.e("Invalid StartResponse received: $response")
                null
            }
        }

    val pauseResponses: SharedFlow<PauseResult> =
        webSocket.rawMessagesFlow
            .filter { message -> MessageType.fromType(message.type) == MessageType.PAUSE }
            .map { message -> gson.fromJson(message.data, PauseStatus::class.java) }
            .mapNotNull { status -> toPauseResult(status) }
            .shareIn(
                this,
                started = SharingStarted.WhileSubscribed(),
            )

    /**
     * Any status without an error counts as Success, so this function never returns null; no other
     * field of the status is checked.
     */
    internal fun toPauseResult(status: PauseStatus): PauseResult =
        status.error?.let { PauseResult.Failure(it) } ?: PauseResult.Success

    /**
     * Resume messages are parsed into the same PauseStatus shape and mapped to the same
     * PauseResult type as pause messages. A subscriber can tell a resume from a pause only by
     * which flow it collects.
     */
    val resumeResponses: SharedFlow<PauseResult> =
        webSocket.rawMessagesFlow
            .filter { message -> MessageType.fromType(message.type) == MessageType.RESUME }
            .map { message -> gson.fromJson(message.data, PauseStatus::class.java) }
            .mapNotNull { status -> toPauseResult(status) }
            .shareIn(
                this,
                started = SharingStarted.WhileSubscribed(),
            )

    /**
     * Product errors are passed through as parsed; a message whose data parses to null (empty or
     * null data) is dropped.
     */
    val productErrorResponses: SharedFlow<ProductErrorResponse> =
        webSocket.rawMessagesFlow
            .filter { message -> MessageType.fromType(message.type) == MessageType.PRODUCT_ERROR }
            .mapNotNull { message -> gson.fromJson(message.data, ProductErrorResponse::class.java) }
            .shareIn(
                this,
                started = SharingStarted.WhileSubscribed(),
            )

    /**
     * Start-confirm messages reuse the StartResponse shape, but only its trip is read afterwards.
     */
    val startConfirmResponses: SharedFlow<StartConfirmResult> =
        webSocket.rawMessagesFlow
            .filter { message -> MessageType.fromType(message.type) == MessageType.START_CONFIRM }
            .map { message -> gson.fromJson(message.data, StartResponse::class.java) }
            .mapNotNull { response -> toStartConfirmResult(response) }
            .shareIn(
                this,
                started = SharingStarted.WhileSubscribed(),
            )

    /**
     * The error and paymentInfo fields are ignored here: any response carrying a trip becomes a
     * result, even if it also holds an error.
     */
    internal fun toStartConfirmResult(response: StartResponse): StartConfirmResult? =
        response.trip?.let { StartConfirmResult(it) } ?: run {
            ZoovLog.SOCKET.e("Invalid StartConfirmResponse received: $response")
            null
        }


    val endVerifyResponses: SharedFlow<EndVerifyResult> =
        webSocket.rawMessagesFlow
            .filter { message -> MessageType.fromType(message.type) == MessageType.END_VERIFY }
            .map { message -> gson.fromJson(message.data, EndVerifyResponse::class.java) }
            .mapNotNull { response -> toEndVerifyResult(response) }
            .shareIn(
                this,
                started = SharingStarted.WhileSubscribed(),
            )

    /**
     * The error is checked before the trip, so a response that has both becomes Failure, and
     * Failure carries the whole response rather than only the error.
     */
    internal fun toEndVerifyResult(response: EndVerifyResponse): EndVerifyResult? =
        when {
            response.error != null -> EndVerifyResult.Failure(response)
            response.trip != null  -> EndVerifyResult.Success(response.trip!!)
            else                   -> {
                ZoovLog.SOCKET.e("Invalid EndVerifyResponse received: $response")
                null
            }
        }

    val endAppliedResponses: SharedFlow<EndAppliedResult> =
        webSocket.rawMessagesFlow
            .filter { message -> MessageType.fromType(message.type) == MessageType.END_APPLY }
            .map { message -> gson.fromJson(message.data, EndResponse::class.java) }
            .mapNotNull { response -> toEndAppliedResult(response) }
            .shareIn(
                this,
                started = SharingStarted.WhileSubscribed(),
            )

    /**
     * A trip is the only requirement; a response without one is logged and dropped, so subscribers
     * never receive an empty end result.
     */
    internal fun toEndAppliedResult(response: EndResponse): EndAppliedResult? =
        response.trip?.let { EndAppliedResult(it) } ?: run {
            ZoovLog.SOCKET.e("Invalid EndAppliedResponse received: $response")
            null
        }
}
