package io.quabevan.zoov.view.trip

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.zoov.R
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
import org.robolectric.shadows.ShadowDialog

/** Ending a trip at a full station opens the stack-full screen, whose "find a station" gives the trip another deposit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class TripEndStackFullTest {

    private val ride = TripRide("+34600000027").apply { start() }

    @After
    fun tearDown() = ride.close()

    @Test
    fun endingAtAFullStationOpensTheStackFullScreen() {
        // The rider reaches Paseo de Begoña, which has room for the one bike parked there only
        ride.backend.stations().first { it["id"].asString == "st-begona" }.addProperty("capacity", 1)
        ride.at = listOf(-5.6641, 43.5381)
        ride.settle()
        ride.activity.findViewById<View>(R.id.endButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.modalErrorButtonGreen).performClick()
        ride.settle { ride.destination() == "errorStackFullFragment" }
        assertEquals("errorStackFullFragment", ride.destination())

        // "Find a station" opens the pickup activity for the trip; the deposit chosen there becomes the trip's
        ride.activity.findViewById<View>(R.id.ok).performClick()
        val request = shadowOf(ride.activity).nextStartedActivityForResult
        val pickup = Robolectric.buildActivity(PickupActivity::class.java, Intent(request.intent)).setup().get()
        val list = pickup.findViewById<RecyclerView>(R.id.bikeList)
        ride.settle { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(eu.sylazo.pickup_cards.R.id.bikeCardCTA).performClick()
        shadowOf(ride.activity).receiveResult(request.intent, shadowOf(pickup).resultCode, shadowOf(pickup).resultIntent)
        ride.settle { ride.texts().any { it.startsWith("In trip destination deposit physical") } }
        assertEquals("navigationFragment", ride.destination())
        assertTrue(ride.texts().toString(), "In trip destination deposit physical Playa de San Lorenzo" in ride.texts())
    }
}
