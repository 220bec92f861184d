/*
 * Types a bike number the backend refuses and checks the product error screen. Its button must
 * lead to the direct scan screen, and the backend must hold no trip afterwards.
 */
package io.quabevan.zoov.view.trip.error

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

/** A trip start the backend refuses (a bike it doesn't know) opens the product error screen, which leads back to the scan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class ErrorProductJobTest {

    private val walk = TripWalk().apply { rider("+34600000031", plan = false); start() }

    @After
    fun tearDown() = walk.close()

    @Test
    fun aRefusedStartOpensTheProductErrorScreenWhoseButtonReturnsToTheScan() {
        walk.click(R.id.scan)
        // leadsTo replaces the default navigation screen as the screen to wait for.
        walk.typeBikeNumber(4242, leadsTo = R.id.errorProductFragment)
        assertTrue(walk.texts().toString(), "Something went wrong with the bike" in walk.texts())

        // Not back to the start screen, which would start the trip again
        walk.click(R.id.ok)
        assertEquals(R.id.directScanFragment, walk.screen)
        // No trip was recorded on the backend, neither by the refused start nor by the error
        // screen's button.
        assertEquals(0, walk.backend.trips.size)
    }
}
