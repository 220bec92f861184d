/*
 * Signs a user in on a BackendStandIn server, starts MainActivity on the home map, then pushes
 * card messages through FirebaseInAppMessaging.triggerMessage. It checks the texts of the dialog
 * the app shows, and that a second trigger while the first card is up leaves the same dialog as
 * the latest. Finally it clicks the primary button and checks the started intent's URL, that the
 * dialog closed, and the ordered reports of impression, click and dismissal.
 */
package io.quabevan.zoov.view._modal

import android.view.View
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.Text
import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** An in-app messaging card over the home map: shown by the display MainActivity registers, one at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class InAppCardMessageTest {

    @Test
    fun aCardShowsOverTheHomeMapAndItsButtonOpensItsLink() {
        val backend = BackendStandIn.start()
        CoreApplication.instance!!.mockServerUrl = backend.url
        StartAppRun().storeCredentials(backend, "+34600000022")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)

        val messaging = FirebaseInAppMessaging.getInstance()
        // Builds a card with the given title, a body containing inline HTML bold, and one action
        // whose button carries the weekend link. The two trailing CardMessage arguments are left
        // null.
        fun card(title: String) = CardMessage(Text(title), Text("Ride <b>free</b> all weekend"),
            Action("https://ride.example/weekend", Button(Text("See more"))), null, null)
        messaging.triggerMessage(card("Free ride weekend"))
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // The body reads without its tags, so the dialog renders the HTML rather than showing it
        // as raw text.
        assertEquals(listOf("Free ride weekend", "Ride free all weekend", "See more"), StartAppRun().texts(dialog.window!!.decorView))
        // The card suppresses messages while it shows
        messaging.triggerMessage(card("Second card"))
        settle()
        assertSame(dialog, ShadowDialog.getLatestDialog())

        dialog.findViewById<View>(R.id.primaryButton).performClick()
        settle()
        // The primary button starts an activity whose data is the action's URL.
        assertEquals("https://ride.example/weekend", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
        // Order matters: the impression when the card shows, then the click with its URL, then the
        // dismissal with kind CLICK.
        assertEquals(listOf("impression", "click https://ride.example/weekend", "dismiss CLICK"), messaging.reports)
        backend.stop()
    }

    private fun settle() = StartAppRun().settle()
}
