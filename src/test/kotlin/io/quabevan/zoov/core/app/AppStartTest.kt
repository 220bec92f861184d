/*
 * Checks that the manifest's Application has done its start-up work before any test code runs: its
 * instance, the splitties appCtx, the vault and the Stripe publishable key are set. It also checks
 * that the manifest routes the launcher, login and splash intents to the expected activities.
 */
package io.quabevan.zoov.core.app

import com.stripe.android.PaymentConfiguration
import io.libraries.actions.Actions
import io.quabevan.login.LoginActivity
import io.quabevan.zoov.core.session.VaultManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import splitties.init.appCtx

/** The manifest's Application sets the app going, and the start intents reach their activities. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theApplicationInitialisesTheAppAndTheStartIntentsResolve() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, CoreApplication.instance)
        assertSame(app, appCtx)
        assertNotNull(VaultManager.getVault2())
        // The key is read back from Stripe's PaymentConfiguration, so the Application must already
        // have initialised it.
        assertEquals("pk_test_stand_in", PaymentConfiguration.getInstance(app).publishableKey)

        val packageManager = app.packageManager
        assertEquals(
            "io.quabevan.zoov.view.MainActivity",
            packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        )
        // SplashLoadingFragment opens the login screen with this intent, for result.
        assertEquals(
            LoginActivity::class.java.name,
            packageManager.resolveActivity(Actions.openLoginIntent(app), 0)!!.activityInfo.name
        )
        // The splash intent resolves to the same activity as the launcher intent.
        assertEquals(
            "io.quabevan.zoov.view.MainActivity",
            packageManager.resolveActivity(Actions.openSplashIntent(app), 0)!!.activityInfo.name
        )
    }
}
