/*
 * Loads navigation graphs into a TestNavHostController and walks the main graph through its
 * generated Directions. Each destination's arguments are read back through the generated Args
 * classes. The second test checks that every other graph opens on its start destination.
 */
package io.quabevan.zoov.navigation

import androidx.navigation.testing.TestNavHostController
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.view.auth.ErrorInitAppFragmentArgs
import io.quabevan.zoov.view.auth.splash_screen.SplashLoadingFragmentDirections
import io.quabevan.zoov.view.payment_method.add_payment_method.AddPaymentMethodFragmentArgs
import io.quabevan.zoov.view.payment_method.list.ListPaymentMethodFragmentArgs
import io.quabevan.zoov.view.payment_method.list.ListPaymentMethodFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationMainGraphTest {

    /**
     * A new controller for each test instance; every setGraph replaces the graph and places the
     * controller on that graph's start destination.
     */
    private val navController = TestNavHostController(RuntimeEnvironment.getApplication())

    /**
     * The !! throws for a destination that received no arguments.
     */
    private fun currentArguments() = navController.currentBackStackEntry!!.arguments!!

    @Test
    fun directionsReachTheirDestinationsWithTheArgumentsTheScreensRead() {
        navController.setGraph(R.navigation.navigation_main)
        assertEquals(R.id.splashLoadingFragment, navController.currentDestination!!.id)

        // The error string travels as the destination's argument, and ErrorInitAppFragmentArgs
        // reads it back unchanged.
        navController.navigate(SplashLoadingFragmentDirections.actionErrorInitAppFragment("No network"))
        assertEquals(R.id.errorInitAppFragment, navController.currentDestination!!.id)
        assertEquals("No network", ErrorInitAppFragmentArgs.fromBundle(currentArguments()).error)

        // A global action of the main graph, usable from any destination; needRecovery is not
        // passed, so it reads as its default, false.
        navController.navigate(NavigationMainDirections.actionGlobalListPaymentMethodFragment(needDoubleReturn = true))
        assertEquals(R.id.listPaymentMethodFragment, navController.currentDestination!!.id)
        val listArgs = ListPaymentMethodFragmentArgs.fromBundle(currentArguments())
        assertTrue(listArgs.needDoubleReturn)
        assertFalse(listArgs.needRecovery)

        // This action belongs to listPaymentMethodFragment, so it must be issued while that is the
        // current destination; from elsewhere navigate throws.
        navController.navigate(ListPaymentMethodFragmentDirections.actionAddPaymentMethodFragment(needDoubleReturn = true))
        assertEquals(R.id.addPaymentMethodFragment, navController.currentDestination!!.id)
        assertTrue(AddPaymentMethodFragmentArgs.fromBundle(currentArguments()).needDoubleReturn)
    }

    @Test
    fun everyGraphInflatesWithItsStartDestination() {
        for (graph in listOf(R.navigation.navigation_login, R.navigation.navigation_account,
                R.navigation.navigation_history, R.navigation.navigation_pickup)) {
            navController.setGraph(graph)
            // Each graph is compared with its own declared start destination.
            assertEquals(navController.graph.startDestination, navController.currentDestination!!.id)
        }
    }
}
