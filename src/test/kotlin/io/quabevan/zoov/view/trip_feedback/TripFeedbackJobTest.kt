/*
 * Ends a trip, answers no to the rating, then walks the feedback tree down two levels and sends.
 * The backend trip must record the rating, and Support must hold a single request tagged with the
 * chosen cause.
 */
package io.quabevan.zoov.view.trip_feedback

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.zoov.R
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.view.trip.TripWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zendesk.support.Support

/** A trip rated low opens the feedback tree; a cause with its own causes opens them, and the last one sends the feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class TripFeedbackJobTest {

    private val walk = TripWalk().apply { rider("+34600000029", plan = false); start(); startTrip() }

    @After
    fun tearDown() = walk.close()

    /**
     * Clicks the visible row whose label equals text; single fails if no row or two rows match. It
     * then waits until the first text on screen other than "Settings" is that label, which shows
     * the next level has opened.
     */
    private fun choose(text: String) {
        val list = walk.activity.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.textViewItem)?.text == text }
            .performClick()
        walk.until { walk.texts().firstOrNull { it != "Settings" } == text }
    }

    @Test
    fun aLowRatingOpensTheFeedbackTreeAndSendsTheFeedback() {
        walk.rideAndEnd()
        // Answering no gives the trip a rating of 1, which the backend check below expects.
        walk.click(R.id.tripSummaryFragmentRatingNoButton)
        walk.until { walk.screen == R.id.tripFeedbackFragment }
        assertTrue(walk.texts().toString(), walk.texts().containsAll(listOf("What went wrong?", "The bike", "The app")))

        choose("The bike")
        choose("The brakes")
        walk.click(R.id.buttonSend)
        walk.until { walk.screen == R.id.homeFragment }

        assertEquals(1, walk.backend.trips.values.single()["rate"].asInt)
        // single also checks that sending produced exactly one request.
        val ticket = Support.INSTANCE.provider()!!.requestProvider().requests.single().createRequest
        assertTrue(ticket.tags.toString(), "feedback_bike_brakes" in ticket.tags)
        assertEquals(R.id.homeFragment, walk.screen)
    }
}
