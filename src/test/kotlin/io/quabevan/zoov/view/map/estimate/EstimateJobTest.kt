/*
 * Signs a new user in on a BackendStandIn server, starts MainActivity, and navigates from home
 * straight to the estimate through the generated HomeFragmentDirections action with a fixed
 * departure and destination. It then reads every text on screen to check the destination, the
 * pickup name, the bike count and the prices from the server's estimate. Finally it taps the
 * booking button and follows the no-active-plan dialog back to the estimate.
 */
package io.quabevan.zoov.view.map.estimate

import android.view.View
import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PostalAddress
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoov.view.map.home.HomeFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/**
 * Home → estimate for a chosen destination: the backend stand-in's estimate fills the estimate sheet,
 * and booking is refused to a user without a plan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class EstimateJobTest {

    @Test
    fun theEstimateToAChosenDestinationIsShown() {
        val backend = BackendStandIn.start()
        // Order matters: the vault is initialised, then the REST URL is set, then credentials are
        // stored. All three happen before MainActivity is built, so its start finds a signed-in
        // user.
        VaultManager.init(CoreApplication.instance!!)
        CoreApplication.instance!!.mockServerUrl = backend.url
        StartAppRun().storeCredentials(backend, "+34600000009")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()

        // The generated action passes both places as navigation arguments, so the estimate
        // receives them without going through any search screen.
        activity.navController.navigate(HomeFragmentDirections.actionEstimateFragment(
            selectedDestination = Place(postalAddress = PostalAddress("Playa de San Lorenzo", "Playa de San Lorenzo"), coordinates = listOf(-5.655, 43.542)),
            selectedDeparture = Place(postalAddress = PostalAddress("Calle Mayor", "Calle Mayor"), coordinates = listOf(-5.6626, 43.5452))
        ))
        settle()

        assertEquals(R.id.estimateFragment, activity.navController.currentDestination?.id)
        val texts = StartAppRun().texts(activity.window.decorView)
        // Only the end of the pickup's line is matched, because that text carries more before the
        // name.
        assertTrue(texts.toString(), "Playa de San Lorenzo" in texts && texts.any { it.endsWith("Plaza Mayor") })
        // The pickup's bikes and the pricing's rules: per minute, unlock
        assertTrue(texts.toString(), texts.containsAll(listOf("2 bikes available", "€0.15", "€0.50")))

        // estimatePositive is the booking button, and it is gated on the user having a plan.
        activity.findViewById<View>(R.id.estimatePositive).performClick()
        settle()
        // A new user has no plan: the booking gate opens the no-active-plan dialog, whose close button returns here
        assertEquals(R.id.noActivePlanDialog, activity.navController.currentDestination?.id)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondaryButton).performClick()
        settle()
        assertEquals(R.id.estimateFragment, activity.navController.currentDestination?.id)
        backend.stop()
    }

    private fun settle() = StartAppRun().settle()
}
