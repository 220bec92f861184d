package io.quabevan.zoov.view.support.report

import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zendesk.support.Support

/** Help menu → report an app problem → the bike (typed on the scan screen) and an item → message → last step: the ticket reaches the support desk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ReportJobTest {

    @Test
    fun anAppProblemIsReportedToTheSupportDesk() {
        val backend = BackendStandIn.start()
        VaultManager.init(CoreApplication.instance!!)
        CoreApplication.instance!!.mockServerUrl = backend.url
        StartAppRun().storeCredentials(backend, "+34600000026")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // A lambda, so each call reads the destination at that moment.
        val destination = { activity.navController.currentDestination?.id }

        activity.findViewById<View>(R.id.baseFabSupport).performClick()
        settle()
        // The help menu is a DialogFragment in the nav host's child manager; single fails unless
        // exactly one dialog fragment is there.
        val help = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        help.dialog!!.findViewById<View>(R.id.applicationProblemContainer).performClick()
        settle()
        assertEquals(R.id.reportSelectFragment, destination())

        // The bike is typed on the scan screen's manual page
        activity.findViewById<View>(R.id.bikeIdContainer).performClick()
        settle()
        activity.findViewById<View>(R.id.rightLabel).performClick()
        settle()
        activity.findViewById<EditText>(R.id.pairingManualBikeNumber).setText("1002")
        activity.findViewById<View>(R.id.pairingManualValidate).performClick()
        settle()
        // After validation the scanner returns to the report selection screen with the bike filled
        // in.
        assertEquals(R.id.reportSelectFragment, destination())
        val grid = activity.findViewById<GridView>(R.id.damagePartGridView)
        // Picks the grid's second attached cell, then moves on with next.
        grid.getChildAt(1).performClick()
        activity.findViewById<View>(R.id.next).performClick()
        settle()
        assertEquals(R.id.reportMessageFragment, destination())

        // A message left empty is refused
        activity.findViewById<View>(R.id.button).performClick()
        settle()
        assertEquals(R.id.reportMessageFragment, destination())
        assertTrue(activity.findViewById<View>(R.id.textViewError).isShown)
        // The second attempt with a message passes the check and reaches the last step.
        activity.findViewById<EditText>(R.id.editText).setText("The bike is not found over Bluetooth")
        activity.findViewById<View>(R.id.button).performClick()
        settle()
        assertEquals(R.id.reportLastStepFragment, destination())

        activity.findViewById<View>(R.id.positive).performClick()
        settle()
        // single fails unless the Support provider recorded exactly one request.
        val ticket = Support.INSTANCE.provider()!!.requestProvider().requests.single().createRequest
        assertEquals("The bike is not found over Bluetooth", ticket.subject)
        assertTrue(ticket.tags.toString(), "connection" in ticket.tags)
        // The bike typed earlier is sent in the custom field with this id; single fails unless
        // exactly one field has it.
        assertEquals("1002", ticket.customFields.single { it.id == 360013041174L }.value)
        // After confirming, the app has left all three report screens.
        assertFalse(destination() in listOf(R.id.reportSelectFragment, R.id.reportMessageFragment, R.id.reportLastStepFragment))
        // The app's log file went along to the signed upload URL
        assertTrue(backend.uploads.keys.toString(), backend.uploads.keys.any { "/zendesk_logs/" in it })
        backend.stop()
    }

    private fun settle() = StartAppRun().settle()
}
