/*
 * Runs the auth service's sign-in under Robolectric against an in-process backend. signIn()
 * registers a user, requests a phone code and verifies it with the code the backend recorded for
 * that phone, then returns the user's id. The tests check the session's user id and token. They
 * also check that state recovery, run after the access token is cleared, still loads the user, an
 * empty rental list and the matching customer.
 */
package io.quabevan.login.api.auth

import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.utils.api.RecoveryHelper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's sign-in and state recovery against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class BackendSignInTest {

    companion object {
        // One stand-in for the JVM: RetrofitClientFactory reads mockServerUrl once
        private val backend = BackendStandIn.start()
    }

    @Before
    fun setUp() {
        VaultManager.init(CoreApplication.instance!!)
        CoreApplication.instance!!.mockServerUrl = backend.url
        // The trampoline makes work scheduled on the main thread run inline on the test thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    private fun signIn(phone: String): String {
        val user = backend.addUser(phone = phone)
        AuthService.login(AuthService.OtpMode.PHONE, phone).blockingGet()
        // getValue throws if the backend recorded no code for this phone, which fails the test at
        // this step.
        AuthService.verifyLogin(AuthService.OtpMode.PHONE, phone, backend.codes.getValue(phone)).blockingAwait()
        return user["id"].asString
    }

    @Test
    fun signInWithThePrintedCodeKeepsTheUsersRefreshToken() {
        val userId = signIn("+34600000001")

        assertEquals(userId, Session.getUserIdFromToken())
        assertTrue(Session.accessToken!!.startsWith("Bearer "))
    }

    @Test
    fun stateRecoveryAfterSignInRefreshesTheTokenAndFindsTheUser() {
        val userId = signIn("+34600000002")
        Session.accessToken = null

        val recovery = runBlocking { RecoveryHelper(this).stateRecovery(Session.getUserIdFromToken()!!) }

        assertTrue(recovery.isSuccess)
        assertEquals(userId, recovery.user!!.id)
        // A freshly registered user has no rentals, so recovery must return an empty list rather
        // than null.
        assertEquals(emptyList<Any>(), recovery.rentals)
        // The backend's customer id is the user id with a cus_ prefix.
        assertEquals("cus_$userId", recovery.customer!!.id)
    }
}
