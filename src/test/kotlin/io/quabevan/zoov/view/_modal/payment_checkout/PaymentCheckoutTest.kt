/*
 * Walks a rider without a plan through a full trip with TripWalk, with ShadowBikeGatt registered
 * as a Robolectric shadow. It then restarts the app and pays the unpaid rental at the checkout
 * that state recovery opens. The rental's status on the server is read before and after: 4 while
 * the payment waits and 3 once it is paid.
 */
package io.quabevan.zoov.view._modal.payment_checkout

import android.view.View
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.zoov.R
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.view.trip.TripWalk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A rider whose card payment is not confirmed ends a trip left unpaid; on the next start, state
 * recovery opens the checkout, where paying settles the trip on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class PaymentCheckoutTest {

    @Test
    fun aTripLeftUnpaidIsPaidAtTheCheckoutOnTheNextStart() {
        val walk = TripWalk()
        walk.rider("+34600000023", plan = false)
        walk.start()
        walk.click(R.id.scan)
        walk.typeBikeNumber()
        walk.rideAndEnd()
        // The card's payment waits for the card provider: the trip's rental stays unpaid
        val rental = walk.backend.rentals.values.single()
        assertEquals(4, rental["status"].asInt)

        // The first run is paused, stopped and destroyed before open() starts a new one. The
        // checkout therefore comes from state recovery on the next start, not from the ended
        // trip's screens.
        walk.app.pause().stop().destroy()
        walk.open()
        walk.until { walk.screen == R.id.paymentCheckoutFragment }
        // The rider's bank accepts this time
        Stripe.confirmationOutcome = StripeIntentResult.Outcome.SUCCEEDED
        walk.backend.confirmPayment(rental["payment_in_progress_info"].asJsonObject["secret"].asString)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPay).performClick()
        // Waits until navigation has left the checkout screen.
        walk.until { walk.screen != R.id.paymentCheckoutFragment }

        // Paid: the checkout hands its success to the screen below it and the rental is ended
        assertEquals("success", walk.activity.navController.currentBackStackEntry!!.savedStateHandle.get<String>(PaymentCheckoutFragment.NAVIGATION_PAYMENT))
        // This reads the same rental object taken before the restart, so the check relies on the
        // server updating that JSON in place.
        assertEquals(3, rental["status"].asInt)
        walk.backend.stop()
    }
}
