package io.quabevan.zoov.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import io.quabevan.backend.BackendStandIn
import io.quabevan.login.api.auth.AuthService
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.standin.StandInBike
import io.quabevan.trip.TripOrchestrator.State
import io.quabevan.zoov.api.payment.PaymentService
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoovble.ZoovBLE
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

/**
 * A whole trip through MainViewModel's trip calls, against the backend stand-in's socket and a
 * stand-in bike that the app unlocks, pauses, resumes and locks over BLE as the backend asks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class MainViewModelWholeTripTest {

    private val backend = BackendStandIn.start()
    private val states = mutableListOf<String>()
    private val recorder = CoroutineScope(Dispatchers.Unconfined)
    private lateinit var viewModel: MainViewModel

    @After
    fun tearDown() {
        recorder.cancel()
        ZoovBLE.disconnect()
        WebSocket.close()
        shadowOf(Looper.getMainLooper()).idle()
        // The socket object outlives the test: let the close handshake end before the server goes
        repeat(100) { if (WebSocket.isConnected) Thread.sleep(20) }
        backend.stop()
    }

    private fun waitFor(state: String) {
        repeat(400) {
            if (states.lastOrNull() == state) return
            // Up to 4 s of the looper's clock, 16 s of real time for the socket and the bike on a busy machine
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(40)
        }
        throw AssertionError("no $state, states $states")
    }

    @Test
    fun startPauseResumeAndEndATripWithTheBike() {
        val application = RuntimeEnvironment.getApplication()
        application.injectAsAppCtx()
        VaultManager.init(application)
        CoreApplication.instance!!.mockServerUrl = backend.url
        // A signed-in rider with a card, as the app leaves one after sign-in and payment set-up
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val user = backend.addUser(phone = "+34600000013")
        AuthService.login(AuthService.OtpMode.PHONE, "+34600000013").blockingGet()
        AuthService.verifyLogin(AuthService.OtpMode.PHONE, "+34600000013", backend.codes.getValue("+34600000013")).blockingAwait()
        backend.confirmPayment(PaymentService.createPaymentMethod("pm_card_visa", true, user["id"].asString).blockingGet().secret!!)
        RxAndroidPlugins.reset()
        val bike = StandInBike.install(1001)
        ZoovBLE.setUp(backend.url, null, Session.accessToken, Session.refreshToken, enableBikeLogs = false, enableRawDataLogs = false)

        viewModel = MainViewModel(application, SavedStateHandle())
        recorder.launch { viewModel.tripStatus.collect { states.add(it.javaClass.simpleName) } }
        viewModel.startTrip(1001, null, null, false, null)
        waitFor("Ongoing")
        assertEquals(3, bike.tripState.number)
        viewModel.pauseTrip()
        waitFor("Paused")
        viewModel.resumeTrip()
        waitFor("Ongoing")
        viewModel.endTrip()
        waitFor("Idle")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("Idle", "Starting", "Unlocking", "Ongoing", "Pausing", "Paused", "Resuming", "Ongoing", "Ending", "Locking", "Idle"),
            states
        )
        val ended = (viewModel.tripResults.value as MainViewModel.TripEndResult.Success).tripEnded
        assertEquals(1001, ended.bikeSerialNumber)
        assertEquals(1, bike.lockState.number)
    }
}
