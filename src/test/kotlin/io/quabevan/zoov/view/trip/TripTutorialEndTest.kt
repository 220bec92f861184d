/*
 * A booking at Plaza Mayor makes that station the trip's deposit. The bike number is then typed to
 * start riding, and the device is placed at the station. The tutorial screen must open, and its
 * positive button must end the trip, which the backend's trip status confirms.
 */
package io.quabevan.zoov.view.trip

import com.mapbox.geojson.Point
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stopping at the trip's station opens the parking tutorial, whose end button ends the trip there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class TripTutorialEndTest {

    /**
     * The rider has no trip at start; the trip begins through the scan below.
     */
    private val walk = TripWalk().apply { rider("+34600000032", plan = false); start() }

    @After
    fun tearDown() = walk.close()

    @Test
    fun theTutorialsEndButtonEndsTheTripAtTheStation() {
        // A booking at Plaza Mayor gives the trip that station as its deposit
        walk.tapMap(Point.fromLngLat(-5.6626, 43.5452))
        walk.click(R.id.button)
        walk.until { walk.activity.getString(R.string.cancel_booking_title) in walk.texts() }
        walk.click(R.id.scan)
        walk.typeBikeNumber()

        // Arguments are latitude then longitude, the same point as the map tap above, which
        // Point.fromLngLat takes longitude first.
        StartAppRun().placeDevice(43.5452, -5.6626)
        walk.until { walk.screen == R.id.tutorialFragment }
        walk.click(R.id.positiveButton)
        walk.until { walk.screen == R.id.tripSummaryFragment }
        assertEquals(4, walk.backend.trips.values.single()["status"].asInt)
    }
}
