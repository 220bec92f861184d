/*
 * Rides a full trip against BackendStandIn with StandInBike and ShadowBikeGatt answering for the
 * bike, then opens the history screen and taps the first trip. The backend starts per test
 * instance. tearDown disconnects the bike, closes the socket and stops the backend, in that order.
 * waitFor lets the main looper and real threads progress together until a condition holds.
 */
package io.quabevan.zoov.history

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.maps.MapView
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
import io.quabevan.zoov.viewmodel.MainViewModel
import io.quabevan.zoovble.ZoovBLE
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

/** A trip ridden with the stand-in bike, then its detail opened from the trip history: the map shows its route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class TripHistoryDetailTest {

    /**
     * A field initializer, so each test instance starts its own backend, which tearDown stops.
     */
    private val backend = BackendStandIn.start()

    @After
    fun tearDown() {
        ZoovBLE.disconnect()
        WebSocket.close()
        // Idling runs the close work posted to the main looper. The loop then waits up to 100 × 20
        // ms = 2 s for the socket to report it is disconnected before the backend stops.
        shadowOf(Looper.getMainLooper()).idle()
        repeat(100) { if (WebSocket.isConnected) Thread.sleep(20) }
        backend.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        // Each round advances the looper 10 ms and sleeps 40 ms of real time, so after 400 rounds,
        // about 16 s of real time, it fails with an AssertionError.
        repeat(400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(40)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theDetailOfARiddenTripShowsItsRoute() {
        val application = RuntimeEnvironment.getApplication()
        application.injectAsAppCtx()
        VaultManager.init(application)
        CoreApplication.instance!!.mockServerUrl = backend.url
        // The trampoline runs Rx work meant for the main thread on the calling thread, so the
        // blocking calls below don't wait on a main looper that nothing idles. reset restores the
        // normal scheduler before any UI runs.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val user = backend.addUser(phone = "+34600000026")
        AuthService.login(AuthService.OtpMode.PHONE, "+34600000026").blockingGet()
        // getValue throws if the backend issued no code for this number.
        AuthService.verifyLogin(AuthService.OtpMode.PHONE, "+34600000026", backend.codes.getValue("+34600000026")).blockingAwait()
        // Creates a card payment method for the new user and confirms its secret on the backend,
        // so the user has a payment method before the trip starts.
        backend.confirmPayment(PaymentService.createPaymentMethod("pm_card_visa", true, user["id"].asString).blockingGet().secret!!)
        RxAndroidPlugins.reset()
        // The same bike number is installed, passed to startTrip and stands behind the map check
        // below.
        StandInBike.install(1001)
        ZoovBLE.setUp(backend.url, null, Session.accessToken, Session.refreshToken, enableBikeLogs = false, enableRawDataLogs = false)
        val viewModel = MainViewModel(application, SavedStateHandle())
        viewModel.startTrip(1001, null, null, false, null)
        // The trip must reach Ongoing before endTrip and Idle after it, so the history holds one
        // finished trip.
        waitFor { viewModel.tripStatus.value is State.Ongoing }
        viewModel.endTrip()
        waitFor { viewModel.tripStatus.value is State.Idle }

        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // The first row exists only after the history call returns and the list binds it, hence
        // the wait before clicking.
        waitFor { activity.findViewById<RecyclerView>(R.id.tripHistoryRecyclerView).findViewHolderForAdapterPosition(0) != null }
        activity.findViewById<RecyclerView>(R.id.tripHistoryRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling runs the navigation the click posts, so the destination check sees the detail
        // screen.
        shadowOf(Looper.getMainLooper()).idle()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.tripHistoryItemFragment, navHost.navController.currentDestination?.id)
        // The map is fitted to the ride's route, from Plaza Mayor where bike 1001 stood
        val center = activity.findViewById<MapView>(R.id.tripSummaryActivityMap).getMapboxMap().cameraState.center
        // The 0.005 degree tolerance allows for a fitted camera that does not centre exactly on a
        // fixed point.
        assertEquals(-5.6626, center.longitude(), 0.005)
        assertEquals(43.5452, center.latitude(), 0.005)
    }
}
