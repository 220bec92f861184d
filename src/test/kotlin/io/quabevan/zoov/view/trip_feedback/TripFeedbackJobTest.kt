package io.quabevan.zoov.view.trip_feedback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.zoov.R
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.view.trip.TripRide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import zendesk.support.Support

/** A trip rated low opens the feedback tree; a cause with its own causes opens them, and the last one sends the feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class TripFeedbackJobTest {

    private val ride = TripRide("+34600000029").apply { start() }

    @After
    fun tearDown() = ride.close()

    private fun choose(text: String) {
        val list = ride.activity.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.textViewItem)?.text == text }
            .performClick()
        ride.settle { ride.texts().firstOrNull { it != "Settings" } == text }
    }

    @Test
    fun aLowRatingOpensTheFeedbackTreeAndSendsTheFeedback() {
        ride.activity.findViewById<View>(R.id.endButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.modalErrorButtonGreen).performClick()
        ride.settle { ride.destination() == "tripSummaryFragment" }
        ride.activity.findViewById<View>(R.id.tripSummaryFragmentRatingNoButton).performClick()
        ride.settle { ride.destination() == "tripFeedbackFragment" }
        assertTrue(ride.texts().toString(), ride.texts().containsAll(listOf("What went wrong?", "The bike", "The app")))

        choose("The bike")
        choose("The brakes")
        ride.activity.findViewById<View>(R.id.buttonSend).performClick()
        ride.settle { ride.destination() == "homeFragment" }

        assertEquals(1, ride.backend.trips.values.single()["rate"].asInt)
        val ticket = Support.INSTANCE.provider()!!.requestProvider().requests.single().createRequest
        assertTrue(ticket.tags.toString(), "feedback_bike_brakes" in ticket.tags)
        assertEquals("homeFragment", ride.destination())
    }
}
