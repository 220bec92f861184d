/*
 * Drives the pickup chooser end to end under Robolectric. The test points the app's REST base URL
 * at the BackendStandIn server held for the class, grants location permissions and enables GPS,
 * then builds PickupActivity from the intent Actions.openPickupIntent makes for a trip already
 * under way. It feeds a device location, waits for the station list, taps the first card's
 * call-to-action and reads the chosen Pickup back from the activity's result. The server URL,
 * permissions and provider are all set before setup(), so they are in place when the activity is
 * created.
 */
package io.quabevan.zoov.pickup

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import io.libraries.actions.Actions
import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.pickup.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stand-alone deposit chooser, opened from a trip, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PickupActivityTest {

    companion object {
        /**
         * Started once, when the companion is first touched, so every test in the class shares the
         * one server and its data.
         */
        private val backend = BackendStandIn.start()
    }

    @Test
    fun aDepositChosenInATripIsReturnedToTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        // This must come before the activity is built, so that the activity's backend calls go to
        // this server.
        CoreApplication.instance!!.mockServerUrl = backend.url
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val intent = Actions.openPickupIntent(
            app, Pickup.Availability.SHARING.value, tripId = "t1", restitution = true, alreadyInTrip = true
        )
        // setup() takes the activity through create, start and resume before any location has been
        // simulated.
        val activity = Robolectric.buildActivity(PickupActivity::class.java, intent).setup().get()
        // The user stands next to Paseo de Begoña
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.5381; longitude = -5.6641; time = System.currentTimeMillis()
        })

        val bikeList = activity.findViewById<RecyclerView>(R.id.bikeList)
        // Polls at most 100 times, 50 ms apart, because the station list arrives from a background
        // request. Idling the main looper delivers that result, and the loop stops as soon as one
        // card is bound. If no card ever appears, getChildAt(0) below returns null and the test
        // fails there.
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (bikeList.childCount > 0) break
            Thread.sleep(50)
        }
        // Its card counts the station's free places: 6, one bike parked
        assertEquals("5", bikeList.getChildAt(0).findViewById<android.widget.TextView>(eu.sylazo.pickup_cards.R.id.capacityValue).text.toString())
        bikeList.getChildAt(0).findViewById<android.view.View>(eu.sylazo.pickup_cards.R.id.bikeCardCTA).performClick()

        // The cast below relies on the tapped card setting RESULT_OK and putting the chosen Pickup
        // in EXTRA_PICKUP as a Serializable.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra(Actions.EXTRA_PICKUP) as Pickup
        assertEquals("st-begona", chosen.id)
    }
}
