/*
 * Serves remote config values, runs RemoteConfigHelper's init and refresh, and checks the objects
 * it parses. JSON strings become typed configs, snake_case keys map to their fields and a plain
 * number is read as it is. Keys that are not served leave the parsed values null.
 */
package io.quabevan.zoov.core.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.quabevan.zoov.core.utils.firebase.LoginConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigHelperTest {

    /**
     * Values are set as fetched before init and refresh; refresh must return true, or serve fails
     * the test before any other assert runs.
     */
    private fun serve(values: Map<String, Any>) = runBlocking {
        FirebaseRemoteConfig.getInstance().setFetchedValues(values)
        RemoteConfigHelper.init()
        assertTrue(RemoteConfigHelper.refresh())
    }

    @Test
    fun refreshParsesTheServedFlagsAndConfigs() {
        // Field names differ from JSON names: "otp_mode" "email" becomes OtpMode.EMAIL, and
        // "enable_scan_tuto" becomes scanTutoEnable.
        serve(
            mapOf(
                "configuration" to """{"has_subscriptions":true,"has_rfid":false,"has_referral":true,"skip_payment":false,"has_booking":true}""",
                "login_config" to """{"otp_mode":"email"}""",
                "pickup_config" to """{"defaultZoom":15.5,"enable_scan_tuto":true}""",
                "wallet_config" to """{"assumptions":[10,20],"enabled":true}""",
                "android_prod_older_usable_version" to 20070300,
            )
        )
        val configuration = RemoteConfigHelper.configuration!!
        assertTrue(configuration.hasSubscriptions && configuration.hasBooking == true)
        assertFalse(configuration.hasRfid)
        assertEquals(LoginConfig.OtpMode.EMAIL, RemoteConfigHelper.loginConfig?.otpMode)
        // The zero delta demands 15.5 exactly, so a fractional zoom must survive parsing.
        assertEquals(15.5, RemoteConfigHelper.getPickupConfig()!!.defaultZoom!!, 0.0)
        assertTrue(RemoteConfigHelper.getPickupConfig()!!.scanTutoEnable)
        assertEquals(listOf(10, 20), RemoteConfigHelper.walletConfig?.assumptions)
        assertEquals(20070300, RemoteConfigHelper.getOlderUsableVersion())
    }

    @Test
    fun absentKeysReadAsNotConfigured() {
        // With nothing served, each parsed config is null rather than a default object.
        serve(emptyMap())
        assertNull(RemoteConfigHelper.configuration)
        assertNull(RemoteConfigHelper.loginConfig)
        assertNull(RemoteConfigHelper.walletConfig)
        assertNull(RemoteConfigHelper.getOlderUsableVersion())
    }
}
