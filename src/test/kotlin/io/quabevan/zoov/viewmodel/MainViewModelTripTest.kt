/*
 * Runs MainViewModel's trip calls against a MockWebServer upgraded to a websocket. The server puts
 * each message the app sends into a queue and replies with the frames stored in answers under that
 * message's type. Each test sets its answers, brings the view model to a state, calls one trip
 * action, confirms the outgoing message with sent, and then runs 20 s of looper time so the view
 * model's time limits pass. The final tripResults value is then checked. Since no bike answers,
 * unlocking and locking never complete.
 */
package io.quabevan.zoov.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import io.quabevan.trip.TripOrchestrator.State
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.model.recovery.Trip
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * MainViewModel's trip calls over a loopback socket whose answers each test chooses; no bike is in
 * reach, so the BLE side answers "not connected".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class MainViewModelTripTest {

    /**
     * One websocket upgrade is enqueued, so only the first connection made in a test is answered.
     */
    private val server = MockWebServer()
    /**
     * The listener runs on OkHttp's threads while the test polls, so a blocking queue passes
     * messages between them.
     */
    private val received = LinkedBlockingQueue<JSONObject>()
    /** Frames the server sends back for each message type the app sends. */
    private val answers = mutableMapOf<String, List<String>>()
    private lateinit var viewModel: MainViewModel

    /**
     * status is sent as a string; "3" is the value ongoing uses to reach the Ongoing state.
     */
    private fun trip(status: String) = """{"id":"t1","status":"$status","user_id":"u1","bike_serial_number":7}"""

    @Before
    fun setUp() {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : okhttp3.WebSocketListener() {
            // Only binary frames are handled here, and the replies are sent as binary frames too.
            override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) {
                val message = JSONObject(bytes.utf8())
                received.add(message)
                // Frames go back in list order; a type with no entry gets no reply.
                answers[message.getString("type")]?.forEach { webSocket.send(it.encodeUtf8()) }
            }
        }))
        CoreApplication.instance!!.mockServerUrl = server.url("/").toString()
        Session.accessToken = "Bearer ok"
        // The socket object outlives a test: the next message opens it on this test's server
        WebSocket.isConnected = false
        WebSocket.tryToConnect = false
        viewModel = MainViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle())
        viewModel.tripStatus
        idle()
    }

    @After
    fun closeSocket() {
        WebSocket.close()
        WebSocket.isConnected = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Messages of other types are taken off the queue and dropped. Each wait lasts up to 5 s, and
     * the error names the missing type.
     */
    private fun sent(type: String): JSONObject {
        while (true) {
            val message = received.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no $type sent")
            if (message.getString("type") == type) return message
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds of draining the looper and sleeping 50 ms, about 5 s, before failing
        // with the current state.
        repeat(100) { idle(); if (condition()) return; Thread.sleep(50) }
        throw AssertionError("condition not met, state ${viewModel.tripStatus.value}")
    }

    private fun ongoing() {
        viewModel.setTrip(com.google.gson.Gson().fromJson(trip("3"), Trip::class.java))
        waitFor { viewModel.tripStatus.value is State.Ongoing }
    }

    @Test
    fun startWithoutStartConfirmForceEndsTheTrip() {
        answers["start"] = listOf("""{"type":"start","data":{"trip":${trip("3")}}}""")

        // Serial 7 must appear as serial_number in the start message's data.
        viewModel.startTrip(7, null, null, false, null)
        assertEquals(7, sent("start").getJSONObject("data").getInt("serial_number"))
        waitFor { viewModel.tripStatus.value is State.Unlocking }
        // No bike confirms the unlock, so these 20 s let the view model give up. It reports
        // ForceEnd and sends end_verify with an unlock error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        assertEquals(MainViewModel.TripStartResult.ForceEnd, viewModel.tripResults.value)
        val errors = sent("end_verify").getJSONObject("data").getJSONArray("errors")
        assertEquals("IMPOSSIBLE_TO_UNLOCK", errors.getJSONObject(0).getString("message"))
    }

    @Test
    fun refusedPauseReportsAnErrorAndKeepsTheTripGoing() {
        answers["pause"] = listOf("""{"type":"pause","data":{"error":{"message":"refused","status":400}}}""")
        ongoing()

        viewModel.pauseTrip()
        assertEquals("t1", sent("pause").getJSONObject("data").getString("id"))
        waitFor { viewModel.tripResults.value is MainViewModel.TripPauseResult.Error }
        assertTrue(viewModel.tripStatus.value is State.Ongoing)
        // Twenty more seconds of looper time must leave the error as the last result, with no
        // later result replacing it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(viewModel.tripResults.value is MainViewModel.TripPauseResult.Error)
    }

    @Test
    fun verifiedEndThatTheBikeNeverLocksIsReported() {
        answers["end_verify"] = listOf("""{"type":"end_verify","data":{"trip":${trip("3")}}}""")
        ongoing()

        viewModel.endTrip()
        sent("end_verify")
        waitFor { viewModel.tripStatus.value is State.Locking }
        // The backend confirmed the end, but no bike locks, so after 20 s the result is
        // ImpossibleToLock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        assertEquals(MainViewModel.TripEndResult.ImpossibleToLock, viewModel.tripResults.value)
    }
}
