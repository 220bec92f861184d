/*
 * Drives the login activity under Robolectric against an in-process backend. Each step clicks and
 * types into real views, and the test checks the navigation destination after each one. Rx io and
 * main-thread work runs inline, and click() drains the main looper, so each step's network calls
 * and navigation finish before the next line. One test signs in a known phone and lands on the
 * preferences screen. The other registers an unknown phone, then goes through preferences,
 * permissions and a card set-up.
 */
package io.quabevan.login.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.stripe.android.view.CardInputWidget
import io.quabevan.backend.BackendStandIn
import io.quabevan.login.LoginActivity
import io.quabevan.login.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.session.VaultManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login screens against the backend stand-in: a known user signs in, an unknown phone registers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class SignInScreensTest {
    companion object {
        // The app reads its server setting once a process, so both tests share one backend.
        private val backend = BackendStandIn.start()
    }
    private lateinit var activity: LoginActivity
    /**
     * Evaluated on each use, so it always reflects the activity's current navigation state.
     */
    private val navController get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun openTheLoginScreens() {
        VaultManager.init(CoreApplication.instance!!)
        CoreApplication.instance!!.mockServerUrl = backend.url
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // setup() takes the activity through create, start and resume, so the first screen is
        // showing when each test begins.
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun click(id: Int, inside: Int = View.NO_ID) {
        // With inside set, the search starts from that container, which picks the right view when
        // the same id may also be present elsewhere in the window.
        val parent = if (inside == View.NO_ID) activity.window.decorView else activity.findViewById<View>(inside)
        parent.findViewById<View>(id).performClick()
        // Idling the main looper runs the work the click posted, navigation included, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only sets the text; no looper idle follows, so any effect waits for the next click().
     */
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    @Test
    fun theCodeSentToThePhoneSignsTheUserInAndTheFlowGoesOnToThePreferences() {
        val phone = "+34600000009"
        val userId = backend.addUser(phone = phone)["id"].asString

        // The first screen's continue button sits inside containerSharing, and clicking it opens
        // the identification screen.
        click(R.id.buttonContinue, inside = R.id.containerSharing)
        assertEquals(R.id.authIdentificationFragment, navController.currentDestination!!.id)
        type(R.id.phoneNumberEditText, phone)
        click(R.id.authButton)
        assertEquals(R.id.authCodeFragment, navController.currentDestination!!.id)
        type(R.id.codeEditText, backend.codes.getValue(phone))
        click(R.id.authButton)

        assertEquals(userId, Session.getUserIdFromToken())
        assertEquals(R.id.managePreferencesFragment, navController.currentDestination!!.id)
    }

    /**
     * The default flow asks a new user, who types the national number, for first name and birth date, then the
     * email, then the code; after the preferences and permissions, the card typed on arrival is taken at once.
     */
    @Test
    fun anUnknownPhoneRegistersWithItsPersonalDetailsThroughTheCodeSentToIt() {
        val phone = "+34600000010"
        click(R.id.buttonContinue, inside = R.id.containerSharing)
        // The national number is typed without the country prefix; the assertion below expects the
        // backend to hold the full international form.
        type(R.id.phoneNumberEditText, "600000010")
        click(R.id.authButton)
        assertEquals(R.id.authPersonalDetailsFragment, navController.currentDestination!!.id)
        type(R.id.editTextFirstName, "Ada")
        type(R.id.editTextBirthDate, "01/02/1990")
        click(R.id.buttonContinue)
        type(R.id.authEmailEditText, "ada@example.com")
        click(R.id.authButton)
        type(R.id.codeEditText, backend.codes.getValue(phone))
        click(R.id.authButton)

        val user = backend.users.getValue(Session.getUserIdFromToken()!!)
        assertEquals(listOf(phone, "ada@example.com", "Ada"), listOf("phone", "email", "firstname").map { user[it].asString })
        assertEquals(R.id.managePreferencesFragment, navController.currentDestination!!.id)

        // Preferences kept, permissions skipped
        click(R.id.authButton)
        // Skipping the permissions screen leads to the card form, whose widget is looked up among
        // the payment module's resources.
        click(R.id.buttonSkip)
        val card = activity.findViewById<CardInputWidget>(io.quabevan.zoov.payment.R.id.cardInputWidget)
        card.cardNumberEditText.setText("4242424242424242")
        card.expiryDateEditText.setText("12/30")
        card.cvcEditText.setText("123")
        // The rider's bank accepts the card's set-up; then the provider's default answer again
        Stripe.confirmationOutcome = StripeIntentResult.Outcome.SUCCEEDED
        click(R.id.buttonContinue)
        StartAppRun().settle()
        Stripe.confirmationOutcome = StripeIntentResult.Outcome.FAILED
        // Exactly one payment method must be on the customer, so a duplicated set-up also fails
        // the test.
        assertEquals(1, backend.customerOf(Session.getUserIdFromToken()!!)["payment_methods"].asJsonArray.size())
        // The flow ends by finishing the login activity.
        assertTrue(activity.isFinishing)
    }
}
