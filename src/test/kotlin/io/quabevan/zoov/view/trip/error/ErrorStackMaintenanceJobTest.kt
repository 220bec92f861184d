package io.quabevan.zoov.view.trip.error

import android.view.View
import b2pp.info.Info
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

/** A bike in order stacked at a maintenance stack opens the maintenance-stack screen, whose report button opens the report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class ErrorStackMaintenanceJobTest {

    private val ride = TripRide("+34600000030").apply { start() }

    @After
    fun tearDown() = ride.close()

    @Test
    fun aMaintenanceStackErrorLeadsToTheReport() {
        ride.backend.stations().first { it["id"].asString == "st-begona" }.addProperty("maintenance", true)
        ride.bike.changeState { latitude = 43.5380; longitude = -5.6640; inStack = Info.in_stack.IN_STACK }
        ride.settle { ride.destination() == "errorStackMaintenanceFragment" }
        assertEquals("errorStackMaintenanceFragment", ride.destination())

        ride.activity.findViewById<View>(R.id.report).performClick()
        ride.settle { ride.destination() == "reportSelectFragment" }
        assertTrue(ride.texts().toString(), "Bike 1001" in ride.texts())
    }
}
