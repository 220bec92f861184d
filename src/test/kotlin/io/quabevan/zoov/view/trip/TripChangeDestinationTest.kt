/*
 * Covers changing a trip's destination from the search screen. A TripWalk rider without a plan
 * already has a trip going. A place saved in search history is picked from the change-destination
 * list, the estimate is confirmed, and the test checks that the navigation screen names the new
 * station and that the backend trip's deposit changed. Last, the device is placed again until the
 * distance text appears, and the rounded distance is checked. Every step waits through walk.until,
 * because the socket and the bike answer in real time.
 */
package io.quabevan.zoov.view.trip

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PostalAddress
import io.quabevan.zoov.utils.SearchHistoryHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** In a trip, a new destination is estimated from where the bike is, confirmed on the stand-in and navigated to, with the distance left on its route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class TripChangeDestinationTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own backend, rider and running
     * trip. tearDown closes them.
     */
    private val walk = TripWalk().apply { rider("+34600000028", plan = false); start(); startTrip() }

    @After
    fun tearDown() = walk.close()

    @Test
    fun aNewDestinationIsConfirmedAndNavigatedTo() {
        // The rider looked for Avenida de la Costa before: the search lists it (typed searches need a worker
        // thread that Robolectric's filter doesn't give; the history's length is served by remote config)
        FirebaseRemoteConfig.getInstance().apply { setFetchedValues(mapOf("max_history_places" to 5)); fetchAndActivate() }
        // coordinates are given longitude first, then latitude, the same order Point.fromLngLat
        // uses elsewhere.
        SearchHistoryHelper.add(walk.activity, Place(postalAddress = PostalAddress("Avenida de la Costa 48", "Avenida de la Costa 48"), coordinates = listOf(-5.6521, 43.5378)))
        walk.click(R.id.search)
        walk.until { walk.screen == R.id.navigationChangeDestinationFragment }
        val results = walk.activity.findViewById<RecyclerView>(R.id.search_recyclerView)
        walk.until { results.childCount > 0 }
        // The saved place is the only history entry, so the first row is that place.
        results.getChildAt(0).performClick()
        walk.until { walk.activity.findViewById<View>(R.id.estimatePositive)?.isShown == true }
        assertEquals(R.id.navigationConfirmNewDestinationFragment, walk.screen)

        walk.click(R.id.estimatePositive)
        // The wait needs both the screen and a station label, because the label can arrive after
        // the navigation itself.
        walk.until { walk.screen == R.id.navigationFragment && walk.texts().any { it.startsWith("Station ") } }
        assertTrue(walk.texts().toString(), "Station Playa de San Lorenzo" in walk.texts())
        assertEquals("st-playa-san-lorenzo", walk.backend.trips.values.single()["deposit"].asJsonObject["id"].asString)

        // With the phone's next fixes, the distance left on the route to it from the rider's place (about 720 m)
        walk.until { StartAppRun().placeDevice(); "km left" in walk.texts() }
        // About 720 m is shown in kilometres with one decimal, so the text is 0.7.
        assertEquals("0.7", walk.activity.findViewById<TextView>(R.id.distance).text.toString())
    }
}
