/*
 * Exercises the drawer and account screens through real view clicks. startSignedIn seeds
 * credentials and optional user fields on the shared BackendStandIn server, builds MainActivity
 * and opens the drawer. openAccount follows the drawer's account button into a separately built
 * UserActivity, and clickText finds menu entries by their visible label. Each test uses its own
 * phone number, so users left on the shared server by earlier tests never collide. Every action
 * that triggers background work is followed by settle(), so the server's replies are applied
 * before the next assertion.
 */
package io.quabevan.zoov.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.quabevan.backend.BackendStandIn
import io.quabevan.login.LoginActivity
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.history.HistoryActivity
import io.quabevan.zoov.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The drawer and the account, from the home map of a signed-in user against the backend stand-in:
 * each drawer entry, the first-name edit, a favourite place renamed, account deletion back to the login screen, and log-out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class AccountJobTest {

    companion object {
        // One server for the class: the REST client reads its URL once per JVM
        private val backend = BackendStandIn.start()

        /**
         * Stops the shared server once every test in the class has run.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Order matters here. The vault is initialised before credentials are stored. The optional
     * first name and favourite are written straight into the server's user JSON before
     * MainActivity starts, so the first account fetch already sees them. user(phone)!! fails if
     * storeCredentials created no user for that phone.
     */
    private fun startSignedIn(phone: String, firstName: String? = null, favorite: JsonObject? = null): MainActivity {
        VaultManager.init(CoreApplication.instance!!)
        CoreApplication.instance!!.mockServerUrl = backend.url
        StartAppRun().storeCredentials(backend, phone)
        firstName?.let { name -> user(phone)!!.addProperty("firstname", name) }
        favorite?.let { user(phone)!!["favorite_places"].asJsonArray.add(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // State recovery may take longer on a busy machine
        repeat(10) { if (activity.navController.currentDestination?.id != R.id.homeFragment) settle() }
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        activity.findViewById<View>(R.id.baseFabDrawer).performClick()
        settle()
        return activity
    }

    /**
     * Looks the user up in the server's store by phone. It returns null once the account is gone,
     * which the deletion test relies on.
     */
    private fun user(phone: String) = backend.users.values.firstOrNull { it["phone"]?.asString == phone }

    /** The account activity the drawer's account button opens, started as the system would. */
    private fun openAccount(main: MainActivity): Pair<UserActivity, Intent> {
        main.findViewById<View>(R.id.drawer_textViewFooterAccount).performClick()
        // The account footer starts UserActivity for a result, and Robolectric only records that
        // intent. The test therefore resolves the intent and builds the activity itself. A copy is
        // passed to the activity so the original can later be matched when the result is fed back
        // to MainActivity.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(UserActivity::class.java.name, resolve(intent))
        val account = Robolectric.buildActivity(UserActivity::class.java, Intent(intent)).setup().get()
        settle()
        return account to intent
    }

    private fun resolve(intent: Intent) =
        RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name

    /**
     * Reads the current destination through the activity's nav_host_fragment, which works for any
     * FragmentActivity hosting that fragment.
     */
    private fun destination(activity: Activity) =
        ((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun texts(activity: Activity) = StartAppRun().texts(activity.window.decorView)

    /**
     * Searches depth-first for the first TextView whose whole text equals the label. It then
     * climbs the parents until it reaches a clickable view, so the click lands on the row rather
     * than on a bare label. It throws if the label is missing.
     */
    private fun clickText(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    @Test
    fun eachDrawerEntryReachesItsScreen() {
        // The referral offer the remote config serves, as the real service would
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("referral_data" to """{"referrer_free_minutes":10,"referred_free_minutes":5}"""))
        val main = startSignedIn("+34600000101")
        val nav = main.findViewById<View>(R.id.mainNavView)
        // Each fragment entry is opened, checked, then popped back to home. Passing inclusive =
        // false keeps home on the stack, so the next entry starts from the same screen.
        listOf(
            "Payment methods" to R.id.listPaymentMethodFragment,
            "Subscriptions" to R.id.listSubscriptionFragment,
            "RFID passes" to R.id.listRfidFragment,
            "Help" to R.id.helpMenuFragment,
            "Refer a friend" to R.id.referralFragment
        ).forEach { (title, destination) ->
            clickText(nav, title)
            assertEquals(title, destination, main.navController.currentDestination?.id)
            main.navController.popBackStack(R.id.homeFragment, false)
            settle()
        }
        // Trip history is a separate activity, so its intent is taken from the recorded starts
        // rather than from the nav controller.
        clickText(nav, "Trip history")
        val history = shadowOf(main).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, resolve(history))
        // With prices, as the trip summary shows them
        assertTrue(history.getBooleanExtra(io.libraries.actions.Actions.EXTRA_DISPLAY_PRICES, false))
    }

    @Test
    fun theFirstNameIsEditedOnTheBackend() {
        val (account, _) = openAccount(startSignedIn("+34600000102", firstName = "Ana"))
        assertEquals(R.id.fragmentAccount, destination(account))
        assertTrue(texts(account).toString(), "Ana" in texts(account))

        account.findViewById<View>(R.id.firstNameContainer).performClick()
        settle()
        val field = account.findViewById<EditText>(R.id.edit_name_edit_text)
        field.setText(" ")
        // A blank first name can't be saved
        assertFalse(account.findViewById<View>(R.id.save_button).isEnabled)
        field.setText("Marta")
        account.findViewById<View>(R.id.save_button).performClick()
        settle()

        // Checks the server's stored user, which proves the save went through the backend and not
        // only the screen.
        assertEquals("Marta", user("+34600000102")!!["firstname"].asString)
        assertEquals(R.id.fragmentAccount, destination(account))
        assertTrue(texts(account).toString(), "Marta" in texts(account))
    }

    @Test
    fun aRenamedFavouritePlaceStandsOnce() {
        // The favourite is added to the user JSON before the start, so the account screen lists
        // exactly one place and row 0 is that place.
        val place = backend.json("place_id" to "uria-20", "address_primary" to "Calle Uría 20", "label" to "Gym", "icon" to 3, "coordinates" to listOf(-5.6615, 43.5428))
        val (account, _) = openAccount(startSignedIn("+34600000105", favorite = place))
        account.findViewById<View>(R.id.manageFavoriteAddressesContainer).performClick()
        settle()
        account.findViewById<RecyclerView>(R.id.favoritePlacesRecyclerView).getChildAt(0).performClick()
        settle()
        account.findViewById<EditText>(R.id.editFavoritePlaceLabelEditText).setText("Pool")
        account.findViewById<View>(R.id.editFavPlaceSaveButton).performClick()
        settle()
        // A list holding exactly one label proves the rename replaced the entry instead of adding
        // a second.
        assertEquals(listOf("Pool"), user("+34600000105")!!["favorite_places"].asJsonArray.map { it.asJsonObject["label"].asString })
    }

    @Test
    fun deletingTheAccountReturnsToTheLoginScreen() {
        val main = startSignedIn("+34600000103", firstName = "Ana")
        val (account, intent) = openAccount(main)
        // Deletion passes through three dialogs in turn: a confirmation, a feedback form whose
        // text is filled, and a third positive button. Each dialog is fetched as the latest one
        // only after the previous click has settled.
        clickText(account.window.decorView, "Delete my account")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        settle()
        val feedback = ShadowDialog.getLatestDialog()
        feedback.findViewById<EditText>(R.id.editText).setText("Moving away")
        feedback.findViewById<View>(R.id.positive).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        settle()

        // A null here means the server removed the user record.
        assertEquals(null, user("+34600000103"))
        assertTrue(account.isFinishing)
        assertEquals(io.libraries.actions.Actions.RESULT_DELETE, shadowOf(account).resultCode)
        // The main activity receives the account's result: through the splash to the login screen
        shadowOf(main).receiveResult(intent, shadowOf(account).resultCode, null)
        settle()
        // The splash step then starts LoginActivity, which shows up as MainActivity's next
        // recorded start.
        assertEquals(LoginActivity::class.java.name, resolve(shadowOf(main).nextStartedActivity))
    }

    @Test
    fun loggingOutReturnsToTheLoginScreen() {
        val main = startSignedIn("+34600000104")
        // Logging out first asks for confirmation in a dialog, and the positive button of that
        // dialog performs the sign-out.
        main.findViewById<View>(R.id.drawer_textViewFooterLogout).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logoutPositive).performClick()
        settle()

        assertEquals(LoginActivity::class.java.name, resolve(shadowOf(main).nextStartedActivity))
        // A new start finds no stored credentials
        Session.loadCredentials()
        assertFalse(Session.userHasCredentials())
    }

    /**
     * Delegates to StartAppRun().settle(), which is called after every action that sends work off
     * the main thread.
     */
    private fun settle() = StartAppRun().settle()
}
