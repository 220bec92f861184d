/*
 * Stores a user on a BackendStandIn server, adds a favourite labelled Home through its REST route,
 * and places the device. It then starts MainActivity with the home shortcut's action. The app must
 * land on the estimate screen with that favourite as the destination and the device's location as
 * the departure, shown both as the my-location label and as coordinates.
 */
package io.quabevan.zoov.view.auth.splash_screen

import android.content.Intent
import android.os.Looper
import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.view.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A start from the launcher's home shortcut opens the estimate to the home favourite, from where the rider stands. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ShortcutStartTest {

    @Test
    fun theHomeShortcutStaysOnTheEstimateFromTheDeviceLocation() {
        val backend = BackendStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        VaultManager.init(app)
        CoreApplication.instance!!.mockServerUrl = backend.url
        // storeCredentials returns the token that the POST below sends, so the favourite is
        // created on the server as that user.
        val token = StartAppRun().storeCredentials(backend, "+34600000025")
        // single() holds because this test starts its own server and stores only this user.
        val userId = backend.users.values.single()["id"].asString
        StartAppRun().post(backend, "users/$userId/favorite_places",
            """{"icon": 1, "label": "Home", "address_full": "Playa de San Lorenzo", "address_primary": "Playa de San Lorenzo", "coordinates": [-5.655, 43.5405]}""", token)
        // This runs before the activity is built, so a device location is available when the
        // shortcut is handled.
        StartAppRun().placeDevice()

        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent("io.quabevan.gijon.SHORTCUT_HOME")).setup().get()
        // Forty fixed rounds, about 10 s of looper time with no early exit, let the splash chain
        // and the estimate request finish.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }

        assertEquals(R.id.estimateFragment, activity.navController.currentDestination?.id)
        // Departure: the device's location
        val texts = StartAppRun().texts(activity.window.decorView)
        assertTrue(texts.toString(), "Playa de San Lorenzo" in texts && activity.getString(R.string.estimation_my_location) in texts)
        // The departure coordinates are shown as latitude then longitude, with six decimals each.
        assertTrue(texts.toString(), "43.544500 -5.662000" in texts)
        backend.stop()
    }
}
