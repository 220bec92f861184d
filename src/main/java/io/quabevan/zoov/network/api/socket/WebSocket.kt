/*
 * Keeps one process-wide OkHttp WebSocket that each send method opens lazily through build()
 * before writing a typed Message as bytes. Incoming byte frames are parsed as JSON with "type" and
 * "data" fields and re-emitted as RawMessage values on a shared flow for any collector. Connection
 * state lives in isConnected and tryToConnect, which the listener callbacks set on open and clear
 * on close or failure, and a failure rebuilds after ten seconds. Sending authentication may replay
 * the message sent just before it, so each send and its bookkeeping run under the object's lock.
 */
package io.quabevan.zoov.network.api.socket

import android.os.SystemClock
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.socket.model.VeldeVanRequest
import io.quabevan.zoov.network.api.socket.model.EndRequest
import io.quabevan.zoov.network.api.socket.model.Message
import io.quabevan.zoov.network.api.socket.model.MessageType
import io.quabevan.zoov.network.api.socket.model.PauseRequest
import io.quabevan.zoov.network.api.socket.model.StartRequest
import io.quabevan.zoov.network.api.socket.model.forceEnd
import io.quabevan.zoov.network.api.socket.model.toByteString
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

object WebSocket : CoroutineScope {

    /**
     * A non-authentication message sent less than 10,000 ms before an authentication is sent again
     * right after it.
     */
    private const val ENABLE_OLD_AUTHENTICATION_DATA_BELOW_DIFF_MS = 10000L

    /**
     * Coroutines launched from onMessage run on the IO dispatcher under this single Job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO
    private val job = Job()
    lateinit var ws: okhttp3.WebSocket
    var tryToConnect = false
    var isConnected = false

    data class RawMessage(val type: String, val data: String)

    /**
     * With zero replay, values emitted while nobody collects are lost, and the unbounded buffer
     * lets emit return without waiting for slow collectors.
     */
    private val rawMessages =
        MutableSharedFlow<RawMessage>(0, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)

    /**
     * WhileSubscribed collects upstream only while at least one subscriber exists, and replay 0
     * means late subscribers see only later messages.
     */
    val rawMessagesFlow: SharedFlow<RawMessage> = rawMessages.asSharedFlow().onEach { }
        .shareIn(this, SharingStarted.WhileSubscribed(), 0)

    private var lastMessage: Message<*>? = null
    private var lastSentTime: Long? = null

    /**
     * Calls build() first so ws is assigned, and build() returns at once when a socket is already
     * open or opening.
     */
    private fun <T> sendMessage(message: Message<T>) {
        synchronized(this) {
            build()
            ws.send(message.toByteString())
            // Authentication messages carry the token, so only their type is logged
            val sentText = if (message.type == MessageType.AUTHENTICATION.type) message.type
            else message.toByteString().string(Charset.defaultCharset())
            ZoovLog.SOCKET.i("Message sent $sentText")

            if (message.type == MessageType.AUTHENTICATION.type) {
                val previous = lastMessage

                if (previous != null && previous.type != MessageType.AUTHENTICATION.type) {
                    // A previous end verification is not resent when it was missing or forced
                    val skipResend = if (previous.type == MessageType.END_VERIFY.type) {
                        val data = (previous.data as? EndRequest)
                        data == null || data.forceEnd
                    } else {
                        false
                    }

                    if (!skipResend) {
                        // Resend the previous message when it was sent shortly before
                        val current = System.currentTimeMillis()
                        // For example, a pause sent at 1,000 ms followed by authentication at
                        // 7,500 ms gives 6,500, which is under 10,000, so the pause is resent
                        // after the token.
                        if ((current - (lastSentTime ?: 0L)) < ENABLE_OLD_AUTHENTICATION_DATA_BELOW_DIFF_MS) {
                            ZoovLog.SOCKET.i("Send old message ${message.type}")
                            ws.send(previous.toByteString())
                        }
                    }
                }
            }

            // Save last message
            lastMessage = message
            // These are updated after the replay check, so an authentication becomes the previous
            // message and a second authentication in a row replays nothing.
            lastSentTime = System.currentTimeMillis()
        }
    }

    fun authentication(token: String) {
        sendMessage(Message(MessageType.AUTHENTICATION, token))
    }

    fun build() {
        // Both flags are checked so a socket that is still opening is not opened a second time.
        if (isConnected || tryToConnect) {
            return
        }

        tryToConnect = true
        val client = RetrofitClientFactory.getBaseOkHttp(true, true).build()
        val request: Request = Request.Builder()
            // A mock server set for the REST client serves the socket too
            .url(CoreApplication.instance?.mockServerUrl?.let { it.trimEnd('/') + "/socket" } ?: "https://api.service.example/socket")
            .build()
        ZoovLog.SOCKET.i("WebSocket build $isConnected $this")

        ws = client.newWebSocket(request, object : WebSocketListener() {
            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                isConnected = false
                tryToConnect = false
                ZoovLog.SOCKET.i("WebSocket closed")
            }

            override fun onFailure(
                webSocket: okhttp3.WebSocket, t: Throwable, response: Response?
            ) {
                super.onFailure(webSocket, t, response)
                isConnected = false
                tryToConnect = false
                ZoovLog.SOCKET.e(t, "WebSocket error")
                // Blocks the callback thread for ten seconds, then build() runs again because both
                // flags were just cleared.
                SystemClock.sleep(10000)
                build()
            }

            override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                ZoovLog.SOCKET.i("WebSocket received bytes ${bytes.string(Charsets.UTF_8)}")
                val bytesAsString = bytes.string(Charsets.UTF_8)

                // The frame must be a JSON object with a string "type", while "data" may be any
                // JSON value and is kept as its text form; a missing key makes the JSONObject
                // lookup throw.
                val jsonObject = JSONObject(bytesAsString)
                val type = jsonObject["type"] as String
                val data = jsonObject["data"].toString()

                // Emission is launched in the object's scope, so the listener callback returns
                // without waiting for it.
                launch { rawMessages.emit(RawMessage(type, data)) }
            }

            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isConnected = true
                tryToConnect = false
                ZoovLog.SOCKET.i("WebSocket opened")
            }
        })
    }

    fun close() {
        ZoovLog.SOCKET.i("WebSocket trying to close $isConnected")
        if (isConnected) {
            // 1001 is the WebSocket "going away" close code; tryToConnect is cleared even when no
            // socket was open.
            ws.close(1001, "App is in background")
        }
        tryToConnect = false
    }

    /**
     * An end verification whose EndRequest has forceEnd set is not replayed after a later
     * authentication.
     */
    fun endQuery(endTripRequest: EndRequest) {
        sendMessage(Message(MessageType.END_VERIFY, endTripRequest))
    }

    fun pauseQuery(tripId: String) {
        sendMessage(Message(MessageType.PAUSE, PauseRequest(tripId)))
    }

    /**
     * Resume reuses the PauseRequest payload and differs from pause only in its message type.
     */
    fun resumeQuery(tripId: String) {
        sendMessage(Message(MessageType.RESUME, PauseRequest(tripId)))
    }

    fun startQuery(startTripRequest: StartRequest) {
        sendMessage(Message(MessageType.START, startTripRequest))
    }

    fun updateVeldeVanExtended (veldeVanExtended:VeldeVanRequest)
    {
        sendMessage(Message(MessageType.BIKE_STATE_EXTENDED, veldeVanExtended))
    }
}
