package io.quabevan.login.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import io.quabevan.backend.BackendStandIn
import io.quabevan.login.LoginActivity
import io.quabevan.login.R
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.session.VaultManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A known user signs in through the login screens: landing, phone, the code the backend sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class SignInScreensTest {

    @Test
    fun theCodeSentToThePhoneSignsTheUserInAndTheFlowGoesOnToThePreferences() {
        val backend = BackendStandIn.start()
        VaultManager.init(CoreApplication.instance!!)
        CoreApplication.instance!!.mockServerUrl = backend.url
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val phone = "+34600000009"
        val userId = backend.addUser(phone = phone)["id"].asString

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        fun click(id: Int, inside: Int = View.NO_ID) {
            val parent = if (inside == View.NO_ID) activity.window.decorView else activity.findViewById<View>(inside)
            parent.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        click(R.id.buttonContinue, inside = R.id.containerSharing)
        assertEquals(R.id.authIdentificationFragment, navController.currentDestination!!.id)
        activity.findViewById<EditText>(R.id.phoneNumberEditText).setText(phone)
        click(R.id.authButton)
        assertEquals(R.id.authCodeFragment, navController.currentDestination!!.id)
        activity.findViewById<EditText>(R.id.codeEditText).setText(backend.codes.getValue(phone))
        click(R.id.authButton)

        assertEquals(userId, Session.getUserIdFromToken())
        assertEquals(R.id.managePreferencesFragment, navController.currentDestination!!.id)
    }
}
