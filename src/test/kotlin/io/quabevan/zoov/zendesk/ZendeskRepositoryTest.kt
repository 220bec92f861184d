/*
 * Sends a critical damage report with one picture through ZendeskRepository, using the Support
 * SDK's request and upload providers, and then inspects the ticket that the request provider
 * recorded last. The success callback counts down a latch. The test idles the main looper between
 * waits so that work posted to it can run. The checks cover the subject, the tag order, one custom
 * field and the attachments.
 */
package io.quabevan.zoov.zendesk

import android.os.Looper
import io.quabevan.zoov.zendesk.model.ReportForm
import io.quabevan.zoov.zendesk.repository.ZendeskRepository
import io.quabevan.zoov.zendesk.utils.ZendeskRequestFactory
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import splitties.init.injectAsAppCtx
import zendesk.support.Support

@RunWith(RobolectricTestRunner::class)
class ZendeskRepositoryTest {
    @Test
    fun damageReportTicketCarriesSubjectTagsFieldsAndUploadedTokens() {
        val context = RuntimeEnvironment.getApplication().apply { injectAsAppCtx() }
        // The picture is a real file in the cache dir with a few bytes in it, so the upload step
        // has content to send.
        val picture = File(context.cacheDir, "brake.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val form = ReportForm().apply {
            bikeId = 1207
            tripId = "trip-9"
            tags = arrayListOf("brake")
            images = mutableListOf(picture)
            isCritical = true
        }
        val store = Support.INSTANCE.provider()!!
        val sent = CountDownLatch(1)
        ZendeskRepository.sendZendeskRequest(
            context, store.requestProvider(), store.uploadProvider(), form,
            ZendeskRequestFactory.Type.DAMAGE, "Ann", "ann@example.com", { sent.countDown() }, {}
        )
        // Polls every 50 ms and idles the main looper in between, with no overall timeout, so a
        // send that never succeeds hangs the test.
        while (!sent.await(50, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()

        val ticket = store.requestProvider().requests.last().createRequest
        assertEquals("[Damage] Bike #1207", ticket.subject)
        // The filter keeps only the expected tags, in the ticket's order, so extra tags do not
        // fail the check but a change of order does.
        assertEquals(listOf("android-app", "brake", "gijon", "critical", "DAMAGE"), ticket.tags.filter { it in setOf("android-app", "brake", "gijon", "critical", "DAMAGE") })
        assertEquals("1207", ticket.customFields.single { it.id == 360013041174L }.value)
        // Nulls are dropped, so every upload token must appear among the attachments in the same
        // order.
        assertEquals(store.uploadProvider().uploads.keys.toList(), ticket.attachments.filterNotNull())
        // Without this check, two empty lists would pass the line above.
        assertTrue(ticket.attachments.isNotEmpty())
    }
}
