/*
 * Refreshes the session token with a blocking call, then re-authenticates the socket with the new
 * token; a null result only logs an error.
 */
package io.quabevan.zoov.viewmodel

import io.quabevan.zoov.core.api.refresh.AuthService
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.socket.WebSocket
import kotlinx.coroutines.CoroutineScope

/** Synchronous refresh + socket re-auth. */
internal val TokenRefreshCoroutine: suspend CoroutineScope.() -> Unit = {
    val refreshToken: String? = AuthService.refreshTokenSynchronouslyRawResponse(Session.refreshToken)
    if (refreshToken != null) {
        WebSocket.authentication(refreshToken)
    } else {
        // The socket is not re-authenticated in this case.
        ZoovLog.SOCKET.e("Unable to refresh token")
    }
}
