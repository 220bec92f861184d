/*
 * Checks the report flow's last screen on its own, inside a bare host activity. The test points
 * the app at a fresh BackendStandIn, stores a token whose payload carries the user id, starts the
 * main graph directly at the last step with a form and report type as arguments, and clicks the
 * positive button. It then polls the Support request provider until a new request appears. Finally
 * it checks that request's subject, tags and two custom fields against the form and the user, and
 * checks the single message the host collected.
 */
package io.quabevan.zoov.view.support.report

import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.R
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.utils.report.ReportType
import io.quabevan.zoov.view.BaseFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.Support

/** Report a problem, last step: confirming sends the ticket to the support desk and ends the flow. */
@RunWith(RobolectricTestRunner::class)
class ReportLastStepFragmentTest {

    /**
     * The host must implement BaseFragmentListener because the fragment reports through it. Every
     * error and success message goes into one list in order, so a successful send shows up as the
     * list holding the success string and nothing else.
     */
    class Host : AppCompatActivity(), BaseFragment.BaseFragmentListener {
        val messages = mutableListOf<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that AppCompat views inflated later find
            // their theme attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun showErrorMessage(message: String) { messages += message }
        override fun showSuccessMessage(message: String) { messages += message }
        override fun showBluetoothMessage(deviceName: String) = Unit
    }

    @Test
    fun confirmingADamageReportSendsItsTicket() {
        // A signed-in user: the ticket names them and the app log goes to the backend stand-in.
        val backend = BackendStandIn.start()
        CoreApplication.instance!!.mockServerUrl = backend.url
        // The token has three dot-joined parts: the header and the payload, each base64url with no
        // padding or wrapping, then a fixed last part. The payload's id is the value the ticket's
        // user field must show below.
        Session.refreshToken = listOf("""{"alg":"none"}""", """{"id":"user-42"}""").joinToString(".", postfix = ".sig") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val navHost = NavHostFragment()
        // commitNow attaches the NavHostFragment synchronously, so its navController is usable on
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val graph = navHost.navController.navInflater.inflate(R.navigation.navigation_main)
            .apply { startDestination = R.id.reportLastStepFragment }
        val form = ReportForm(bikeId = 1207, tags = mutableListOf("brake"), comment = "Brake cable cut")
        navHost.navController.setGraph(graph, ReportLastStepFragmentArgs(form, ReportType.MECHANICAL).toBundle())
        shadowOf(Looper.getMainLooper()).idle()

        // The provider is a process-wide singleton, so the count taken before the click lets the
        // loop wait for one more request rather than for any request.
        val requestProvider = Support.INSTANCE.provider()!!.requestProvider()
        val before = requestProvider.requests.size
        host.findViewById<View>(R.id.positive).performClick()
        // Each round runs 50 ms of looper time and sleeps 20 ms of real time, about 7 s of looper
        // time at most. return@repeat only ends the current round, so once a request appears the
        // remaining rounds just check and return. The loop never fails by itself; the assertions
        // below do.
        repeat(100) {
            if (requestProvider.requests.size > before) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        val ticket = requestProvider.requests.last().createRequest
        assertEquals("Brake cable cut", ticket.subject)
        // The form's own tag sits beside a platform tag and a tag derived from the report type:
        // MECHANICAL is expected to become REPORT_DAMAGE.
        assertTrue(ticket.tags.containsAll(listOf("brake", "android-app", "REPORT_DAMAGE")))
        // single throws if the field with that id is missing or repeated, so each lookup also
        // checks that the field occurs exactly once.
        assertEquals("1207", ticket.customFields.single { it.id == 360013041174L }.value)
        assertEquals("user-42", ticket.customFields.single { it.id == 360027105154L }.value)
        assertEquals(listOf(host.getString(R.string.success_report_issue_send)), host.messages)
        backend.stop()
    }
}
