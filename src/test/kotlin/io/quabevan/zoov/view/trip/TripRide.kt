package io.quabevan.zoov.view.trip

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import io.quabevan.backend.BackendStandIn
import io.quabevan.standin.StandInBike
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.core.utils.AppSettings
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoovble.ZoovBLE
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in rider with a card, standing at Plaza Mayor next to the stand-in bike 1001, on MainActivity's
 * home map, who may ride the bike: the app and the bike kit point at the backend stand-in (the kit through
 * the endpoint setting it reads). Needs `@Config(shadows = [ShadowBikeGatt::class])`.
 */
internal class TripRide(phone: String) {
    val backend = BackendStandIn.start()
    val bike: StandInBike
    val activity: MainActivity
    var at = listOf(-5.6626, 43.5452)

    init {
        val app = RuntimeEnvironment.getApplication()
        VaultManager.init(app)
        CoreApplication.instance!!.mockServerUrl = backend.url
        AppSettings.BaseUrl.setEndpoint(app, backend.url)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        StartAppRun().storeCredentials(backend, phone)
        backend.customerOf(backend.users.values.first { it["phone"].asString == phone }["id"].asString)
            .addProperty("default_payment_method", "pm_card_visa")
        bike = StandInBike.install(1001)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.navController.currentDestination?.id == R.id.homeFragment }
    }

    /** Starts a trip on a bike as the scan screen does, and waits for the screen it leads to. */
    fun start(bikeId: Int = 1001, until: String = "navigationFragment") {
        activity.navController.navigate(NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, false))
        settle { destination() == until }
    }

    /** Idles the main looper (the phone at [at]) until [until], or about 20 s of real time. */
    fun settle(until: () -> Boolean = { false }) {
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        for (step in 1..300) {
            if (step > 8 && until()) return
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                longitude = at[0]; latitude = at[1]; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** Closes the socket and the bike link (both outlive the activity) before the stand-in stops. */
    fun close() {
        ZoovBLE.disconnect()
        WebSocket.close()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(100) { if (WebSocket.isConnected) Thread.sleep(20) }
        backend.stop()
    }

    fun destination() = activity.navController.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }

    fun texts() = StartAppRun().texts(activity.window.decorView)
}
