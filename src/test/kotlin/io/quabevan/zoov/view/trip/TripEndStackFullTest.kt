/*
 * Ends a trip at a station that is full and checks the error screen and its recovery. Before the
 * rider arrives, the test shrinks Paseo de Begoña's capacity on the backend. Pressing the screen's
 * button starts PickupActivity for a result. Robolectric only records that start, so the test
 * builds the pickup activity itself from the recorded intent, chooses the first card, and hands
 * the pickup's result back to the main activity. The navigation screen must then name the chosen
 * station.
 */
package io.quabevan.zoov.view.trip

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.pickup.PickupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Ending a trip at a full station opens the stack-full screen, whose "find a station" gives the trip another deposit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class TripEndStackFullTest {

    private val walk = TripWalk().apply { rider("+34600000027", plan = false); start(); startTrip() }

    @After
    fun tearDown() = walk.close()

    @Test
    fun endingAtAFullStationOpensTheStackFullScreen() {
        // The rider reaches Paseo de Begoña, which has room for the one bike parked there only
        walk.backend.stations().first { it["id"].asString == "st-begona" }.addProperty("capacity", 1)
        // Arguments here are latitude then longitude, Paseo de Begoña's position.
        StartAppRun().placeDevice(43.5381, -5.6641)
        walk.click(R.id.endButton)
        walk.confirm()
        walk.until { walk.screen == R.id.errorStackFullFragment }
        assertEquals(R.id.errorStackFullFragment, walk.screen)

        // "Find a station" opens the pickup activity for the trip; the deposit chosen there becomes the trip's
        walk.click(R.id.ok)
        // Robolectric records a start instead of launching the activity. The recorded request
        // holds the intent the main activity sent.
        val request = shadowOf(walk.activity).nextStartedActivityForResult
        // Copying the intent carries its extras into the pickup activity built here.
        val pickup = Robolectric.buildActivity(PickupActivity::class.java, Intent(request.intent)).setup().get()
        StartAppRun().placeDevice(43.5381, -5.6641) // the phone's next fix reaches the pickup screen
        val list = pickup.findViewById<RecyclerView>(R.id.bikeList)
        walk.until { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(eu.sylazo.pickup_cards.R.id.bikeCardCTA).performClick()
        // receiveResult pairs the result with the recorded request, as if the pickup activity had
        // finished and returned its result code and intent.
        shadowOf(walk.activity).receiveResult(request.intent, shadowOf(pickup).resultCode, shadowOf(pickup).resultIntent)
        walk.until { walk.texts().any { it.startsWith("Station ") } }
        assertEquals(R.id.navigationFragment, walk.screen)
        assertTrue(walk.texts().toString(), "Station Playa de San Lorenzo" in walk.texts())
    }
}
