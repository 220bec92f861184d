/*
 * One long run of the trip screens, using a TripWalk created inside the test, which therefore
 * stops its own backend at the end. Map taps are projected to pixels, so stations are chosen by
 * coordinates. Each step waits for visible texts or for the navigation destination. Backend
 * records and the bike's trip and lock states are compared by their numeric codes.
 */
package io.quabevan.zoov.view.trip

import android.os.Looper
import android.view.View
import com.mapbox.geojson.Point
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.zoov.R
import io.quabevan.zoov.core.app.CoreApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A whole trip through the screens: a rider with a plan books at a station tapped on the map (after switching sheets between two
 * stations, and cancelling a first booking), scans the bike's number, rides, pauses, resumes and ends, against the backend stand-in
 * and the stand-in bike.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class TripScreensTest {

    @Test
    fun aRiderWithAPlanBooksAtAStationOfTheMapRidesPausesResumesAndEnds() {
        // The walk is local, with no @After, so backend.stop at the end is the only cleanup.
        val walk = TripWalk()
        walk.rider("+34600000021", plan = true)
        walk.start()
        // The map is centred on the rider, Plaza Mayor drawn where it is
        val plazaMayor = Point.fromLngLat(-5.6626, 43.5452)
        walk.tapMap(plazaMayor)
        assertEquals(R.id.pickupSelectionFragment, walk.screen)
        // Another station tapped with the sheet open shows its own sheet, and so does the first again
        val sheet = { walk.texts().joinToString() }
        walk.tapMap(Point.fromLngLat(-5.6640, 43.5380))
        // The wait needs both conditions, so a sheet still showing the old station alongside the
        // new one does not count.
        walk.until { "Station Paseo de Begoña" in sheet() && "Plaza Mayor" !in sheet() }
        walk.tapMap(plazaMayor)
        walk.until { "Station Plaza Mayor" in sheet() && "Begoña" !in sheet() }
        // The cancel-booking title is visible only while a booking is held.
        val booked = { walk.activity.getString(R.string.cancel_booking_title) in walk.texts() }
        walk.click(R.id.button)
        walk.until(booked)
        // Left and opened again, the sheet cancels the booking, and no countdown outlives it
        walk.click(R.id.baseFabReturn)
        walk.tapMap(plazaMayor)
        walk.click(R.id.button)
        walk.confirm()
        // Cancelling leaves exactly one booking on the backend, and its status code is checked.
        assertEquals(3, walk.backend.bookings.values.single()["status"].asInt)
        walk.click(R.id.baseFabReturn)
        // Sixteen minutes of main-looper time run at once, so any delayed task the cancelled
        // booking left behind fires before the next booking is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        walk.tapMap(plazaMayor)
        walk.click(R.id.button)
        walk.until(booked)
        walk.click(R.id.scan)
        // The default bike number and destination are used: bike 1001 and the navigation screen.
        walk.typeBikeNumber()
        assertEquals(3, walk.bike.tripState.number)
        assertTrue(walk.activity.findViewById<View>(R.id.help).isShown)

        walk.click(R.id.pauseButton)
        walk.confirm()
        walk.until { walk.screen == R.id.pauseFragment }
        // Pausing changes the bike's trip state from the value seen after the scan, read from the
        // bike itself.
        assertEquals(4, walk.bike.tripState.number)
        walk.click(R.id.resume)
        walk.typeBikeNumber()

        // rideAndEnd moves the device to Playa de San Lorenzo, ends the trip and waits for the
        // summary.
        walk.rideAndEnd()
        // The minimum price line is for a trip priced at the minimum only
        assertFalse(walk.activity.findViewById<View>(R.id.textViewMinimumPrice).isShown)
        val trip = walk.backend.trips.values.single()
        assertEquals(4, trip["status"].asInt)
        assertEquals(1, walk.bike.lockState.number)
        // The plan pays the ride
        assertEquals(3, walk.backend.rentals.values.single()["status"].asInt)
        walk.backend.stop()
    }
}
