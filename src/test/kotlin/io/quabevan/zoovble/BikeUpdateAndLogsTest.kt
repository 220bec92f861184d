package io.quabevan.zoovble

import android.os.Looper
import io.quabevan.backend.BackendStandIn
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.standin.StandInBike
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoovble.model.Firmware
import io.quabevan.zoovble.model.WriteVeldeVanRequest
import io.quabevan.zoovble.model.bike.OtaStatus
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

/**
 * The kit's update, logs and raw-data channels with a stand-in bike, against the backend
 * stand-in (one for the class: the kit's and the app's REST clients keep their first URL).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class BikeUpdateAndLogsTest {

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        CoreApplication.instance!!.mockServerUrl = backend.url
    }

    /** The kit's singletons outlive the test: leave them disconnected, with no post pending. */
    @After
    fun tearDown() {
        ZoovBLE.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the looper's clock on (the kit waits 10 s before the logs channel, 60 s before the update one) while REST calls answer. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun connect(bikeId: Int) {
        var connected = false
        ZoovBLE.connect(RuntimeEnvironment.getApplication(), bikeId, onSuccess = { connected = true })
        idleUntil { connected }
    }

    @Test
    fun aBikeOlderThanTheBackendsFirmwareTakesTheImageThenReportsTheNewVersion() {
        StandInBike.install(1001)
        ZoovBLE.setUp(backend.url, null, "token", enableBikeLogs = false, enableRawDataLogs = false)
        connect(1001)
        assertEquals(Firmware(2, 4, 1), ZoovBLE.bikeData.value?.firmwareVersion)

        idleUntil { ZoovBLE.bikeData.value?.otaStatus == OtaStatus.SUCCESS }
        ZoovBLE.disconnect()
        connect(1001)
        assertEquals(Firmware(2, 5, 0), ZoovBLE.bikeData.value?.firmwareVersion)
    }

    @Test
    fun theBikesLogsOfAShortTripAreUploadedOnceTheBikeIsLeft() {
        StandInBike.install(1002)
        ZoovBLE.setUp(backend.url, null, "token", enableBikeLogs = true, enableRawDataLogs = false)
        connect(1002)
        var written = 0
        ZoovBLE.writeVeldeVan(WriteVeldeVanRequest(2, 3, 0, System.currentTimeMillis(), 3600), onSuccess = { written++ })
        idleUntil { written == 1 }
        ZoovBLE.writeVeldeVan(WriteVeldeVanRequest(1, 1, 0, System.currentTimeMillis(), 0), onSuccess = { written++ })
        idleUntil { written == 2 }
        // The logs channel opens 10 s after the sync; the bike then hands over what it holds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        ZoovBLE.disconnect()

        val upload = { backend.uploads.entries.firstOrNull { it.key.substringAfter('/').startsWith("logs_1002_") }?.value }
        idleUntil { upload() != null }
        val log = String(upload()!!)
        assertTrue(log, log.contains("trip_state_in_trip lock_state_unlocked") && log.contains("trip_state_available lock_state_locked"))
    }

    companion object {
        private val backend = BackendStandIn.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
