package io.quabevan.zoov.view.payment_method

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.view.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Adding a card, topping up the wallet, and the plans (one held is unsubscribed, another is offered with the card held), walked from the home screen against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PaymentScreensTest {

    companion object {
        // One server for the JVM: RetrofitClientFactory reads mockServerUrl once
        private val backend = BackendStandIn.start()
    }

    private lateinit var token: String
    private lateinit var app: ActivityController<MainActivity>

    private fun signIn(phone: String, withCard: Boolean = false): MainActivity {
        VaultManager.init(CoreApplication.instance!!)
        CoreApplication.instance!!.mockServerUrl = backend.url
        token = StartAppRun().storeCredentials(backend, phone)
        if (withCard) backend.customerOf(Session.getUserIdFromToken()!!).apply {
            getAsJsonArray("payment_methods").add(backend.json("id" to "pm_card_visa", "brand" to "visa", "last_4" to "4242"))
            addProperty("default_payment_method", "pm_card_visa")
        }
        // The card provider's default answer until a test confirms
        Stripe.confirmationOutcome = StripeIntentResult.Outcome.FAILED
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        return app.get().also { settle() }
    }

    private fun settle() = StartAppRun().settle()

    /** Idles the main looper until the condition holds (a message shows for a few seconds only). */
    private fun settleUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun texts(activity: MainActivity) = StartAppRun().texts(activity.window.decorView)

    @Test
    fun aNewUserAddsACard() {
        val activity = signIn("+34600000021")
        activity.navController.navigate(NavigationMainDirections.actionGlobalListPaymentMethodFragment())
        settle()
        // The bar's title reads white on the green bar
        val title = activity.findViewById<ViewGroup>(R.id.toolbar).children.filterIsInstance<TextView>().first { it.text == "Payment" }
        assertEquals(Color.WHITE, title.currentTextColor)
        // The card section's "add new" row
        activity.findViewById<RecyclerView>(R.id.payment_method_list_recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(R.id.addPaymentMethodFragment, activity.navController.currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog()
        val create = dialog.findViewById<View>(R.id.create_payment_method_button)
        create.performClick()
        settle()
        assertEquals(activity.getString(R.string.payment_add_method_card_not_good), dialog.findViewById<TextView>(R.id.create_payment_method_textViewError).text.toString())

        dialog.findViewById<EditText>(R.id.payment_method_create_etCardNumber).setText("5555 5555 5555 4444")
        dialog.findViewById<EditText>(R.id.payment_method_create_etExpiryDate).setText("12/30")
        dialog.findViewById<EditText>(R.id.payment_method_create_etCvc).setText("123")
        // Declined by the rider's bank (the card provider's default answer): the form stays, the card is not listed
        create.performClick()
        settle()
        assertEquals("Your card was declined.", dialog.findViewById<TextView>(R.id.create_payment_method_textViewError).text.toString())
        // The card's 3-D Secure set-up is completed by the user
        Stripe.confirmationOutcome = StripeIntentResult.Outcome.SUCCEEDED
        create.performClick()
        settle()
        assertEquals(R.id.listPaymentMethodFragment, activity.navController.currentDestination?.id)
        // Listed once, as the card provider knows it: a Mastercard, its last four digits
        assertEquals(texts(activity).toString(), 1, texts(activity).count { it == "**** **** **** 4444" })
        val icons = activity.findViewById<RecyclerView>(R.id.payment_method_list_recyclerView).children
            .mapNotNull { it.findViewById<ImageView>(R.id.payment_management_imageViewIcon)?.drawable }
        assertTrue(icons.any { shadowOf(it).createdFromResId == R.drawable.card_mastercard_small_color })
    }

    @Test
    fun theWalletIsToppedUpOnceThePaymentIsConfirmed() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("wallet_config" to """{"assumptions":[1000],"enabled":true}"""))
        val activity = signIn("+34600000022", withCard = true)
        activity.navController.navigate(NavigationMainDirections.actionGlobalListPaymentMethodFragment())
        settle()
        activity.findViewById<View>(R.id.wallet_cta).performClick()
        settle()
        assertEquals(R.id.walletFragment, activity.navController.currentDestination?.id)
        val topUp = activity.findViewById<ViewGroup>(R.id.walletAmounts).getChildAt(0) as TextView
        assertEquals("Add €10.00", topUp.text.toString())

        // The card provider's default answer: unpaid, the screen stays and says so
        topUp.performClick()
        val unpaidMessage = activity.getString(R.string.error_payment_could_not_be_processed)
        settleUntil { unpaidMessage in texts(activity) }
        assertTrue(texts(activity).toString(), unpaidMessage in texts(activity))
        assertEquals(R.id.walletFragment, activity.navController.currentDestination?.id)
        assertEquals(0, backend.customerOf(Session.getUserIdFromToken()!!)["wallet"].asInt)

        // Confirmed by the card provider: paid, back on the list with the new balance
        Stripe.confirmationOutcome = StripeIntentResult.Outcome.SUCCEEDED
        val unpaid = backend.payments.keys.toSet()
        topUp.performClick()
        repeat(500) { if (backend.payments.keys.none { it !in unpaid }) Thread.sleep(20) }
        backend.confirmPayment(backend.payments.keys.first { it !in unpaid })
        settle()
        assertEquals(R.id.listPaymentMethodFragment, activity.navController.currentDestination?.id)
        assertEquals("10.00€", activity.findViewById<TextView>(R.id.wallet_value).text.toString())
    }

    @Test
    fun thePlansAreListedAndAPlanHeldIsUnsubscribed() {
        val activity = signIn("+34600000023", withCard = true)
        // The rider holds the monthly plan, paid
        val held = StartAppRun().post(backend, "payments/discounts/subscriptions", """{"pricing_id": "pr-month"}""", token).asJsonObject
        backend.confirmPayment(held["payment_info"].asJsonObject["secret"].asString)
        activity.navController.navigate(NavigationMainDirections.actionGlobalNoActivePlanDialog())
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primaryButton).performClick()
        settle()
        assertEquals(R.id.listSubscriptionFragment, activity.navController.currentDestination?.id)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Pay as you ride", "Monthly subscription")))

        // The plan held is offered to manage, and there to unsubscribe: back to paying as you ride
        val card = { position: Int, button: Int -> activity.findViewById<RecyclerView>(R.id.subscriptionList).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(button) }
        card(1, R.id.subscriptionEdit).apply { assertTrue(isShown) }.performClick()
        settle()
        assertEquals(R.id.subscriptionDetailsFragment, activity.navController.currentDestination?.id)
        assertTrue(texts(activity).toString(), "Monthly subscription" in texts(activity))
        activity.findViewById<View>(R.id.subscriptionDetailsUnsubscribe).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logoutPositive).performClick()
        settle()
        activity.navController.navigate(NavigationMainDirections.actionGlobalListSubscriptionFragment())
        settle()
        assertTrue(card(0, R.id.subscriptionEdit).isShown && card(1, R.id.subscriptionCTA).isShown)
    }

    @Test
    fun aPlanIsOfferedWithTheCardHeldWhenNoCardIsTheDefault() {
        val activity = signIn("+34600000024", withCard = true)
        // The default card was deleted; the other card stays, and none is the default
        backend.customerOf(Session.getUserIdFromToken()!!).remove("default_payment_method")
        activity.navController.navigate(NavigationMainDirections.actionGlobalListPaymentMethodFragment())
        settle()
        activity.navController.navigate(NavigationMainDirections.actionGlobalListSubscriptionFragment())
        settle()
        activity.findViewById<RecyclerView>(R.id.subscriptionList).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.subscriptionCTA).performClick()
        settle()

        // The plan's details, not the card list the rider did not ask for
        assertEquals(R.id.subscriptionDetailsFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aPlanIsUnsubscribedThroughDialogsThatOutliveARotation() {
        signIn("+34600000025", withCard = true)
        val held = StartAppRun().post(backend, "payments/discounts/subscriptions", """{"pricing_id": "pr-month"}""", token).asJsonObject
        backend.confirmPayment(held["payment_info"].asJsonObject["secret"].asString)
        app.get().navController.navigate(NavigationMainDirections.actionGlobalListSubscriptionFragment())
        settle()
        app.get().findViewById<RecyclerView>(R.id.subscriptionList).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.subscriptionEdit).performClick()
        settle()
        app.get().findViewById<View>(R.id.subscriptionDetailsUnsubscribe).performClick()
        settle()

        // The phone turns with the unsubscribe dialog open, then with the confirmation open
        app.recreate()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logoutPositive).performClick()
        settle()
        app.recreate()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logoutPositive).performClick()
        settle()
        assertEquals(R.id.listSubscriptionFragment, app.get().navController.currentDestination?.id)
    }
}
