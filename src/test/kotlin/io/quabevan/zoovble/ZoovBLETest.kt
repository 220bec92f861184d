/*
 * Connects to a bike by its id through ZoovBLE, using the ShadowBikeGatt shadow and
 * StandInBike.install for that id. A MockWebServer serves the kit's key request. The test then
 * writes an in-trip state over the encrypted link and waits for the bike's state meta to report it
 * back. tearDown disconnects the kit and idles the looper before it shuts the server down, so the
 * kit's singletons leave nothing pending for the next test.
 */
package io.quabevan.zoovble

import android.os.Looper
import io.quabevan.standin.BikeKeys
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.standin.StandInBike
import io.quabevan.zoov.utils.ParserUtils
import io.quabevan.zoovble.model.WriteVeldeVanRequest
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx
import veldevan.VeldeVan

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBikeGatt::class])
class ZoovBLETest {
    private val bikeId = 4242
    /**
     * The server starts on the loopback address with port 0, which picks a free port. It starts
     * when the test object is built, so its URL exists before setUp is called.
     */
    private val keyServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is {"iv": hex}, as in GetCurrentCryptBleKeyRequest. The reply is
                // {"cipher": hex}, as in GetCurrentCryptBleKeyResponse, and BikeKeys.cryptKeyFor
                // derives it from this bike id and that IV.
                val iv = ParserUtils.hexStringToByteArray(JSONObject(request.body.readUtf8()).getString("iv"))
                return MockResponse().setBody(JSONObject().put("cipher", ParserUtils.byteArrayToHexString(BikeKeys.cryptKeyFor(bikeId, iv))).toString())
            }
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    /** The kit's singletons outlive the test: leave them disconnected, with no post pending. */
    @After
    fun tearDown() {
        ZoovBLE.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        keyServer.shutdown()
    }

    /**
     * Each of up to 400 rounds runs 20 ms of looper clock plus 10 ms of real sleep, so at most 8 s
     * of looper time. It does not throw on timeout; the assertions that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun connectsByIdSyncsEncryptedWritesInTripAndReadsTheBikeStateMeta() {
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        StandInBike.install(bikeId)
        ZoovBLE.setUp(keyServer.url("/").toString(), null, "token", enableBikeLogs = false, enableRawDataLogs = false)
        var connected = false
        ZoovBLE.connect(RuntimeEnvironment.getApplication(), bikeId, onSuccess = { connected = true })
        idleUntil { connected }
        // takeRequest waits up to 1 s. If no key was fetched it returns null, and the path
        // comparison fails.
        assertEquals("/bikes/$bikeId/get_current_crypt_ble_key", keyServer.takeRequest(1, TimeUnit.SECONDS)?.path)

        var written = false
        // The write callback and the state read back from the bike are separate events, so the
        // wait below requires both.
        ZoovBLE.writeVeldeVan(WriteVeldeVanRequest(2, 3, 0, System.currentTimeMillis(), 3600), onSuccess = { written = true })
        val meta = { ZoovBLE.bikeData.value?.veldeVanMeta?.veldeVanExtended?.veldeVan }
        idleUntil { written && meta()?.tripState == VeldeVan.trip_state.trip_state_in_trip }
        assertEquals(VeldeVan.lock_state.lock_state_unlocked, meta()?.lockState)
        assertEquals(VeldeVan.trip_state.trip_state_in_trip, meta()?.tripState)
    }
}
