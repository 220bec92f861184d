package io.quabevan.zoov.utils.extension

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

import io.quabevan.zoov.core.utils.log.ZoovLog

/**
 * Use this [NavController.navigate] extension method to avoid
 * IllegalArgumentException if the navigate action was performed multiple times.
 */
fun NavController.navigateSafe(
    directions: NavDirections,
    navigatorExtras: Navigator.Extras? = null
) {
    // Navigating again from a destination that no longer owns the action throws
    // IllegalArgumentException, for example after a double tap.
    try {
        if (navigatorExtras != null) {
            navigate(directions, navigatorExtras)
        } else {
            navigate(directions)
        }
    } catch (e: IllegalArgumentException) {
        // The error is only logged; the caller gets no signal that navigation did not happen.
        ZoovLog.UI.w(e, "Multiple navigate to screen skipped")
    }
}
