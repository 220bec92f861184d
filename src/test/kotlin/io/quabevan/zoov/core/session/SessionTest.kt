/*
 * Saves credentials, a bike, a restitution start time and the onboarding flag through Session. It
 * then re-creates the vault and wipes the phone and refresh token Session holds in memory. Finally
 * it checks that loadCredentials and the other reads bring everything back and that disconnect
 * clears the credentials.
 */
package io.quabevan.zoov.core.session

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /**
     * Joins the base64url header and payload with a dot and appends ".sig", giving an unsigned
     * token whose id Session reads from the payload.
     */
    private fun jwt(payload: String) = listOf("""{"alg":"none"}""", payload).joinToString(".", postfix = ".sig") {
        Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    @Test
    fun credentialsAndBikeAreReloadedFromTheVaultByANewVaultInstance() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(VaultManager.init(context))
        val token = jwt("""{"id":"user-42"}""")
        Session.saveCredentials("+33612345678", token)
        // The bike id is saved as the string "1207" and read back by requireBikeId as the number
        // 1207, tied to user-42.
        Session.saveBike("1207", "user-42")
        Session.saveRestitutionStarted(1_700_000_000_000L)
        Session.isOnBoardingDone = true

        // A new vault over the same preference files, and a Session that forgets what it held.
        assertTrue(VaultManager.init(context))
        Session.phone = null
        Session.refreshToken = null
        Session.loadCredentials()

        assertTrue(Session.userHasCredentials())
        assertEquals("user-42", Session.getUserIdFromToken())
        assertTrue(Session.userHasBike("user-42"))
        assertEquals(1207, Session.requireBikeId())
        assertTrue(Session.isRestitutionStarted())
        assertTrue(Session.isOnBoardingDone)

        Session.disconnect()
        assertFalse(Session.userHasCredentials())
    }
}
