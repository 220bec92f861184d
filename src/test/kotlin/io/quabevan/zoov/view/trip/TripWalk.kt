/*
 * Wraps one app run for the trip tests. Constructing it starts the backend, points the app at it,
 * installs bike 1001, grants the camera and records uncaught exceptions. rider creates a signed-in
 * user on the backend and must come before start, which opens MainActivity and waits until pickups
 * have loaded. The action methods end in settle or until, which step the main looper in short
 * slices with real sleeps between, because the socket and the bike answer on other threads; both
 * rethrow a recorded crash. close must run last, since the socket and the BLE link outlive the
 * activity.
 */
package io.quabevan.zoov.view.trip

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.mapbox.geojson.Point
import io.quabevan.backend.BackendStandIn
import io.quabevan.standin.StandInBike
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoov.viewmodel.MainViewModel
import io.quabevan.zoovble.ZoovBLE
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Walks the app as a rider does, for the trip screens' tests (a test class with
 * `@Config(shadows = [ShadowBikeGatt::class])`): a rider on the backend stand-in, the stand-in bike 1001 in
 * range, the app started from MainActivity at the rider's place, the screens' own buttons.
 */
internal class TripWalk {

    /**
     * Starts as soon as the walk is constructed, before the app is pointed at its url.
     */
    val backend = BackendStandIn.start()
    val bike: StandInBike
    /**
     * Set only by open, so activity, screen and everything built on them throw before start or
     * open has run.
     */
    lateinit var app: ActivityController<MainActivity>
    val activity: MainActivity get() = app.get()
    /**
     * null while the nav controller has no destination yet.
     */
    val screen: Int? get() = activity.navController.currentDestination?.id
    /** What ends the app on a phone: an exception left to the main thread (coroutines hand theirs to it). */
    private var crash: Throwable? = null

    init {
        VaultManager.init(RuntimeEnvironment.getApplication())
        // Must be set before the first request, so every call the app makes reaches this backend.
        CoreApplication.instance!!.mockServerUrl = backend.url
        bike = StandInBike.install(1001)
        // The rider lets the scan screens use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Set on the thread running the test, where the main looper's tasks also run here. until
        // and settle rethrow what it caught, so a crash fails the test at the next wait instead of
        // being lost.
        Thread.currentThread().setUncaughtExceptionHandler { _, error -> crash = error }
    }

    /** A signed-in rider with a default card, and with [plan] a day pass paid with it. */
    fun rider(phone: String, plan: Boolean) {
        // The user id is found by phone among the backend's users; single fails unless exactly one
        // user has that phone.
        val token = StartAppRun().storeCredentials(backend, phone)
        val userId = backend.users.values.single { it["phone"].asString == phone }["id"].asString
        val card = StartAppRun().post(backend, "users/$userId/payment_method", """{"payment_method_id": "pm_card_visa", "is_default": true}""", token).asJsonObject
        // The card only counts once its payment secret is confirmed on the backend.
        backend.confirmPayment(card["secret"].asString)
        if (plan) {
            // The pass is bought after the card is confirmed, so it is paid with that default
            // card.
            val pass = StartAppRun().post(backend, "payments/discounts/pass", """{"pricing_id": "pr-day-pass"}""", token).asJsonObject
            backend.confirmPayment(pass["payment_info"].asJsonObject["secret"].asString)
        }
    }

    /** Starts the app at the rider's place in the city, until the map has the stations. */
    fun start() {
        StartAppRun().placeDevice()
        open()
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        // A non-null pickups value means the stations have arrived, so the map can be tapped.
        until { viewModel.pickupsFlow.value != null }
        settle()
    }

    /** Opens the app (MainActivity) as the launcher does. */
    fun open() {
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Taps the map where [point] is drawn. */
    fun tapMap(point: Point) {
        val mapView = activity.findViewById<View>(R.id.mainMapView)
        // Converts the coordinate to a screen pixel through the map's current camera, so taps land
        // where the point is drawn.
        val pixel = activity.mapManager!!.mapboxMap.pixelForCoordinate(point)
        val time = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pixel.x.toFloat(), pixel.y.toFloat(), 0))
        // A down and an up at the same pixel 50 ms apart make a tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, pixel.x.toFloat(), pixel.y.toFloat(), 0))
        settle()
    }

    /** On a scan screen: types [bikeId] on the manual page, until the screen it leads to. */
    fun typeBikeNumber(bikeId: Int = bike.bikeId, leadsTo: Int = R.id.navigationFragment) {
        // Switches the scan screen to its manual page, where the number is typed.
        click(R.id.rightLabel)
        activity.findViewById<EditText>(R.id.pairingManualBikeNumber).setText(bikeId.toString())
        click(R.id.pairingManualValidate)
        until { screen == leadsTo }
    }

    /** Starts a trip on the bike as the scan screen does, until navigation. */
    fun startTrip() {
        // Navigates straight to the start-and-connect destination, skipping the scan screens.
        activity.navController.navigate(NavigationMainDirections.actionGlobalStartAndConnectFragment(bike.bikeId, false))
        until { screen == R.id.navigationFragment }
    }

    /** Rides to Playa de San Lorenzo and ends the trip there, until the summary. */
    fun rideAndEnd() {
        StartAppRun().placeDevice(43.5406, -5.6552)
        click(R.id.endButton)
        confirm()
        until { screen == R.id.tripSummaryFragment }
    }

    /** The green button of the confirmation on screen. */
    fun confirm() {
        // Clicks the green button of the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.modalErrorButtonGreen).performClick()
        settle()
    }

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    fun texts() = StartAppRun().texts(activity.window.decorView)

    /** Idles the main looper until [condition] holds (the socket and the bike answer in real time). */
    fun until(condition: () -> Boolean) {
        // 600 rounds of 50 ms looper time plus 50 ms real sleep: about 30 s of each before giving
        // up.
        repeat(600) {
            // The crash is checked before the condition, so a crash shows up as itself and not as
            // a timeout.
            crash?.let { throw it }
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // Names the current destination's resource entry and lists the visible texts, to show
        // where the walk stopped.
        throw AssertionError("still on ${screen?.let { activity.resources.getResourceEntryName(it) }}: ${texts()}")
    }

    /** Closes the socket and the bike link (both outlive the activity), then the stand-in. */
    fun close() {
        ZoovBLE.disconnect()
        WebSocket.close()
        shadowOf(Looper.getMainLooper()).idle()
        // Waits up to about 2 s for the socket to report that it is closed before stopping the
        // backend.
        repeat(100) { if (WebSocket.isConnected) Thread.sleep(20) }
        backend.stop()
    }

    /**
     * Always runs 10 rounds: 1 s of looper time and about 200 ms of real time, rethrowing a crash
     * after each round.
     */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
        crash?.let { throw it }
    }
}
