/*
 * Runs the app's REST client and WebSocket object against one MockWebServer shared by the whole
 * JVM. The lazy userApi points CoreApplication at that server before the Retrofit factory is first
 * used. Each test queues answers in the order the client will ask, and takeRequest reads the
 * recorded requests back in that same order. A test must take every request it causes, or the next
 * test reads a stale one.
 */
package io.quabevan.zoov.core.api

import android.util.Base64
import io.quabevan.zoov.core.R
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.user.UserAPI
import io.quabevan.zoov.payment.api.model.UserServiceErrorHandlerSingle
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The REST client and the socket against a loopback server, reached through mockServerUrl.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class CoreNetworkTest {

    companion object {
        // One server for the JVM: RetrofitClientFactory reads mockServerUrl once
        private val server = MockWebServer().apply { start() }

        /**
         * Builds an unsigned token from two base64url parts, unpadded and unwrapped, joined by
         * dots: a header and a payload holding only id, with a literal sig as signature. For "u1"
         * the middle part encodes {"id":"u1"}, which Session decodes.
         */
        fun jwt(id: String): String {
            val encode = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
            return encode("""{"alg":"none"}""") + "." + encode("""{"id":"$id"}""") + ".sig"
        }
    }

    /**
     * Each test reads userApi first so the server URL is in place before it changes Session or
     * queues responses.
     */
    private val userApi by lazy {
        CoreApplication.instance!!.mockServerUrl = server.url("/").toString()
        RetrofitClientFactory.base.create(UserAPI::class.java)
    }

    private fun userJson(id: String) = """{"user":{"id":"$id","mileage":0,"carbon_footprint":0}}"""

    @Test
    fun userIdIsReadFromTheRefreshToken() {
        Session.refreshToken = jwt("u42")
        assertEquals("u42", Session.getUserIdFromToken())
    }

    @Test
    fun unauthorizedCallIsRetriedWithARefreshedToken() {
        userApi
        Session.refreshToken = jwt("u1")
        Session.accessToken = "Bearer old"
        // The 401 makes the client call auth/refresh_token, take the second answer's token and
        // replay the call with it, so three requests arrive in this order.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"token":"new","refresh_token":"${jwt("u1")}"}"""))
        server.enqueue(MockResponse().setBody(userJson("u1")))

        userApi.getUser("u1").blockingGet()

        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        assertEquals("/auth/refresh_token", server.takeRequest().path)
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        // The stored token gains the Bearer prefix: the refresh answer's "new" becomes "Bearer
        // new".
        assertEquals("Bearer new", Session.accessToken)
    }

    @Test
    fun missingAccessTokenIsRefreshedBeforeTheCall() {
        userApi
        Session.refreshToken = jwt("u1")
        // With no access token the refresh call goes first, so only two responses are queued and
        // two requests are taken.
        Session.accessToken = null
        server.enqueue(MockResponse().setBody("""{"token":"fresh","refresh_token":"${jwt("u1")}"}"""))
        server.enqueue(MockResponse().setBody(userJson("u1")))

        userApi.getUser("u1").blockingGet()

        assertEquals("/auth/refresh_token", server.takeRequest().path)
        assertEquals("Bearer fresh", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun errorBodyMapsToItsCodeAndUserMessage() {
        userApi
        Session.accessToken = "Bearer ok"
        val context = RuntimeEnvironment.getApplication()
        // The first body carries a message and the second none, which shows getUserMessage using
        // the server's message when present and the generic error string otherwise.
        server.enqueue(MockResponse().setResponseCode(409).setBody("""{"status":409,"message":"Email already used","code":3001}"""))
        server.enqueue(MockResponse().setResponseCode(409).setBody("""{"status":409,"code":3002}"""))

        // Both calls run in turn and each consumes one queued 409; if a call succeeded,
        // exceptionOrNull would be null and the cast would throw.
        val errors = List(2) {
            // blockingGet wraps the checked ServiceError in a RuntimeException
            runCatching { userApi.getUser("u1").onErrorResumeNext(UserServiceErrorHandlerSingle()).blockingGet() }
                .exceptionOrNull()?.cause as ServiceError.UserServiceError
        }
        // Taking both recorded requests keeps them out of later tests' takeRequest.
        server.takeRequest(); server.takeRequest()

        assertEquals(ErrorCode.UserErrorCode.EMAIL_ALREADY_ADDED, errors[0].code)
        assertEquals("Email already used", ErrorCode.getUserMessage(context, errors[0], 0))
        assertEquals(ErrorCode.UserErrorCode.RFID_SESSION_ALREADY_EXISTS, errors[1].code)
        assertEquals(context.getString(R.string.error_message_error_occurred), ErrorCode.getUserMessage(context, errors[1], 0))
    }

    @Test
    fun socketFramesAreDecodedIntoTypeAndData() {
        userApi
        Session.accessToken = "Bearer ok"
        // On upgrade the server pushes two frames: a text frame of a type nobody handles, then a
        // binary frame. The first message seen therefore shows unknown types being dropped and
        // binary frames being decoded.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : okhttp3.WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: okhttp3.Response) {
                webSocket.send("""{"type":"ignored","data":{}}""")
                webSocket.send("""{"type":"start_confirm","data":{"id":"t1"}}""".encodeUtf8())
            }
        }))

        val message = runBlocking {
            withTimeout(10_000) {
                // runBlocking has one thread, so the collector starts only when delay suspends;
                // the 200 ms let it be collecting before build opens the socket.
                val first = async { WebSocket.rawMessagesFlow.first() }
                delay(200)
                WebSocket.build()
                first.await()
            }
        }

        assertTrue(server.takeRequest().path!!.endsWith("/socket"))
        // data is kept as its raw JSON text, not parsed.
        assertEquals(WebSocket.RawMessage("start_confirm", """{"id":"t1"}"""), message)
        // WebSocket is a shared object, so its connection is closed here rather than left for
        // other tests.
        WebSocket.close()
    }
}
