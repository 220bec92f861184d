/*
 * Signs one account in twice through the real login screens and checks where MainActivity lands
 * each time. signIn builds MainActivity from the launch intent and takes the LoginActivity intent
 * it starts for a result. It drives LoginActivity through the sharing choice, phone, code and
 * preferences screens, then feeds RESULT_CANCELED back to MainActivity once login finishes. settle
 * advances the main looper in real-time steps until a condition holds.
 */
package io.quabevan.zoov.view.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import io.quabevan.backend.BackendStandIn
import io.quabevan.login.LoginActivity
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.view.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in → onboarding → home: the first sign-in of an account through the login screens opens the
 * onboarding dialog over the home map, its video ends back on the map; a second sign-in goes
 * straight to the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class OnBoardingJobTest {
    /**
     * The Robolectric application of the current test, used both by the test body and by signIn.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theFirstSignInGoesThroughTheOnboardingToTheHomeMapAndTheSecondStraightToTheMap() {
        val backend = BackendStandIn.start()
        CoreApplication.instance!!.mockServerUrl = backend.url
        // Granted permissions take the login flow from the preferences screen straight back
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        val phone = "+34600000021"
        // The phone is registered on the server before signing in, and the login code checked
        // later is read from backend.codes for it.
        backend.addUser(phone = phone)

        var main = signIn(backend, phone)
        assertEquals(R.id.startOnBoardingDialogFragment, main.navController.currentDestination?.id)
        assertTrue(StartAppRun().texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.start_onboarding_title)))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tutorialStart).performClick()
        // Waits on the destination rather than a fixed count, because the return from the
        // onboarding arrives asynchronously.
        settle { main.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, main.navController.currentDestination?.id)

        // Signed out, the same account signs in again
        Session.disconnect()
        main = signIn(backend, phone)
        assertEquals(R.id.homeFragment, main.navController.currentDestination?.id)
        backend.stop()
    }

    /** Starts the app, signs in through the login screens it opens and hands their end back to it. */
    private fun signIn(backend: BackendStandIn, phone: String): MainActivity {
        // With { false }, settle runs all 120 rounds, giving the splash chain time to start login
        // before its intent is read.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        settle { false }
        // peek reads the recorded start without consuming it. A copy of the intent starts
        // LoginActivity, and the original is kept to match the result.
        val loginIntent = shadowOf(main).peekNextStartedActivityForResult().intent
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(loginIntent)).setup().get()
        // Clicks the view found under inside, then settles until next holds. inside narrows the
        // first lookup to containerSharing.
        fun clickThen(id: Int, inside: View = login.window.decorView, next: () -> Boolean) {
            inside.findViewById<View>(id).performClick()
            settle(next)
        }
        // Each condition waits for the next screen's field to appear: phone entry, then code
        // entry, then the preferences screen with its newsletter choice.
        clickThen(R.id.buttonContinue, login.findViewById(R.id.containerSharing)) { login.findViewById<View>(R.id.phoneNumberEditText) != null }
        login.findViewById<EditText>(R.id.phoneNumberEditText).setText(phone)
        clickThen(R.id.authButton) { login.findViewById<View>(R.id.codeEditText) != null }
        // getValue fails if the server recorded no code for this phone.
        login.findViewById<EditText>(R.id.codeEditText).setText(backend.codes.getValue(phone))
        clickThen(R.id.authButton) { login.findViewById<View>(R.id.gdpr_newsletter) != null }
        // The preferences screen ends the flow
        clickThen(R.id.authButton) { login.isFinishing }
        assertTrue(login.isFinishing)
        // The two activities were built separately, so login's end is delivered to MainActivity by
        // hand with the intent it started.
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_CANCELED, null)
        // Waits until MainActivity leaves the splash loader, which is the screen signIn's callers
        // then check.
        settle { main.navController.currentDestination?.id != R.id.splashLoadingFragment }
        return main
    }

    /** Idles the main looper while the app's background calls come back, until the condition holds (at most 30 s). */
    private fun settle(until: () -> Boolean) {
        // The condition is only checked from round 21 on. Every settle therefore advances at least
        // 5 s of looper time and 1 s of sleep, even when the condition already holds.
        for (step in 1..120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
            if (step > 20 && until()) break
        }
    }
}
