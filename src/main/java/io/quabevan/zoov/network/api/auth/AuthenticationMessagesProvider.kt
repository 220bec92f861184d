/*
 * Turns authentication messages from the shared socket's raw message stream into success or
 * failure results. Messages are kept by type, parsed from JSON with Gson, mapped to a result, and
 * shared to subscribers from this scope on Dispatchers.IO.
 */
package io.quabevan.zoov.network.api.auth

import com.google.gson.Gson
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.AuthenticationResponse
import io.quabevan.zoov.network.api.socket.model.MessageType
import io.quabevan.zoov.network.model.user.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

class AuthenticationMessagesProvider : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    sealed class AuthenticationResult {
        class Success(val user: User) : AuthenticationResult()
        class Failure(val error: ServiceError.AuthServiceError) : AuthenticationResult()
    }

    /**
     * Keep declared above authenticationResponses, because shareIn reads coroutineContext, and so
     * job, while the instance is built.
     */
    private val job: CompletableJob = Job()
    private val gson = Gson()
    private val webSocket = WebSocket

    /**
     * WhileSubscribed collects the socket stream only while a subscriber exists; with no replay,
     * late subscribers miss earlier results.
     */
    val authenticationResponses: SharedFlow<AuthenticationResult> = webSocket.rawMessagesFlow
        .filter { MessageType.fromType(it.type) == MessageType.AUTHENTICATION }
        .map {
            gson.fromJson(it.data, AuthenticationResponse::class.java)
        }
        .mapNotNull { it.toResult() }
        .shareIn(this, started = SharingStarted.WhileSubscribed())

    /**
     * An error wins when both error and user are set; a response with neither is logged and then
     * dropped by mapNotNull.
     */
    private fun AuthenticationResponse.toResult(): AuthenticationResult? =
        when {
            error != null -> AuthenticationResult.Failure(error)
            user != null -> AuthenticationResult.Success(user)
            else -> {
                ZoovLog.SOCKET.e("Invalid AuthenticationResponse received: $this")
                null
            }
        }
}
