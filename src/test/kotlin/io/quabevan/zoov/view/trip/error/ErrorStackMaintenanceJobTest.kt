/*
 * Marks Paseo de Begoña as a maintenance station on the backend, then has bike 1001 report that it
 * is stacked at that spot during a running trip. The app must open the maintenance-stack screen,
 * whose report button leads to report selection for that bike.
 */
package io.quabevan.zoov.view.trip.error

import b2pp.info.Info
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

/** A bike in order stacked at a maintenance stack opens the maintenance-stack screen, whose report button opens the report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class ErrorStackMaintenanceJobTest {

    private val walk = TripWalk().apply { rider("+34600000030", plan = false); start(); startTrip() }

    @After
    fun tearDown() = walk.close()

    @Test
    fun aMaintenanceStackErrorLeadsToTheReport() {
        // The station is marked before the bike reports, so the app already sees a maintenance
        // station when the stacked state arrives.
        walk.backend.stations().first { it["id"].asString == "st-begona" }.addProperty("maintenance", true)
        // The bike itself reports the new position and in-stack state, so the app learns of it
        // over its bike link.
        walk.bike.changeState { latitude = 43.5380; longitude = -5.6640; inStack = Info.in_stack.IN_STACK }
        walk.until { walk.screen == R.id.errorStackMaintenanceFragment }
        assertEquals(R.id.errorStackMaintenanceFragment, walk.screen)

        walk.click(R.id.report)
        walk.until { walk.screen == R.id.reportSelectFragment }
        // The report screen names the bike of the trip, 1001.
        assertTrue(walk.texts().toString(), "Bike 1001" in walk.texts())
    }
}
