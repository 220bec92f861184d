/*
 * Exercises ListPaymentMethodViewModel alone against an OkHttp MockWebServer: each test enqueues
 * the answers it needs, builds the view model with a session aimed at the server, and polls
 * liveDataState until the expected state shows. Answers are enqueued before start() because the
 * first request goes out as soon as the view model exists. Requests are then taken from the server
 * in arrival order to check their paths and bodies.
 */
package io.quabevan.zoov.view.payment_method.list

import android.os.Looper
import android.util.Base64
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The payment-method list through its view model against a loopback server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ListPaymentMethodViewModelTest {

    companion object {
        // One server for the JVM: RetrofitClientFactory reads mockServerUrl once
        private val server = MockWebServer().apply { start() }
    }

    /**
     * The two cards never change, so answers built from this differ only in which id is the
     * default.
     */
    private fun customer(default: String) =
        """{"customer":{"id":"c1","wallet":250,"default_payment_method":"$default","payment_methods":[
           {"id":"pm1","last_4":"4242","brand":"visa"},{"id":"pm2","last_4":"4444","brand":"mastercard"}]}}"""

    private fun awaitState(viewModel: ListPaymentMethodViewModel, done: (ListPaymentMethodViewModel.State?) -> Boolean) {
        // Polls for up to 5 s, sleeping 20 ms and idling the main looper each round so posted
        // LiveData values are delivered; on timeout it returns without failing and leaves the
        // check to the test's assertions.
        val deadline = System.currentTimeMillis() + 5000
        while (!done(viewModel.liveDataState.value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun start(): ListPaymentMethodViewModel {
        CoreApplication.instance!!.mockServerUrl = server.url("/").toString()
        val encode = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        // The refresh token is three dot-separated parts whose middle part encodes id u1; the
        // expected request paths below use that id.
        Session.refreshToken = encode("""{"alg":"none"}""") + "." + encode("""{"id":"u1"}""") + ".sig"
        Session.accessToken = "Bearer ok"
        return ListPaymentMethodViewModel()
    }

    @Test
    fun cardsLoadThenTheChosenCardBecomesDefault() {
        server.enqueue(MockResponse().setBody(customer("pm1")))
        val viewModel = start()
        awaitState(viewModel) { it == ListPaymentMethodViewModel.State.Data }

        // The first request taken is the customer load sent on construction.
        assertEquals("/users/u1/customer_info", server.takeRequest().path)
        assertEquals(listOf("pm1", "pm2"), viewModel.liveDataContent.value!!.paymentMethods!!.map { it.id })
        assertEquals("pm1", SharingUserSession.customer!!.defaultPaymentMethod)

        server.enqueue(MockResponse().setBody(customer("pm2")))
        // The second answer names pm2 as default; since the state was already Data, the wait also
        // requires the content's default to change.
        viewModel.setDefaultPaymentMethod(viewModel.liveDataContent.value!!.paymentMethods!![1])
        awaitState(viewModel) { it == ListPaymentMethodViewModel.State.Data && viewModel.liveDataContent.value?.defaultPaymentMethod == "pm2" }

        val request = server.takeRequest()
        assertEquals("/users/u1/set_default_payment_method", request.path)
        // The body is only checked to contain the chosen id, not for its exact shape.
        assertTrue(request.body.readUtf8().contains("pm2"))
        assertEquals("pm2", viewModel.liveDataContent.value!!.defaultPaymentMethod)
    }

    @Test
    fun aFailedFirstLoadIsAnInitializingError() {
        // A 500 on the very first load is reported as InitializingError rather than a later error
        // state.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"status":500,"code":1}"""))
        val viewModel = start()
        awaitState(viewModel) { it is ListPaymentMethodViewModel.State.InitializingError }

        // The request is still taken so it does not stay recorded on the shared server for the
        // next test's takeRequest.
        server.takeRequest()
        assertTrue(viewModel.liveDataState.value is ListPaymentMethodViewModel.State.InitializingError)
    }
}
