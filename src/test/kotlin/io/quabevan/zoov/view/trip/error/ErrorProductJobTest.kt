package io.quabevan.zoov.view.trip.error

import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.view.trip.TripRide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A trip start the backend refuses (a bike it doesn't know) opens the product error screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class ErrorProductJobTest {

    private val ride = TripRide("+34600000031")

    @After
    fun tearDown() = ride.close()

    @Test
    fun aRefusedStartOpensTheProductErrorScreen() {
        ride.start(bikeId = 4242, until = "errorProductFragment")
        assertEquals("errorProductFragment", ride.destination())
        assertTrue(ride.texts().toString(), "Something went wrong with the bike" in ride.texts())
    }
}
