/*
 * Navigates by directions, logging and swallowing any IllegalArgumentException, such as one from a
 * repeated navigate, instead of crashing.
 */
package io.quabevan.zoov.core.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import io.quabevan.zoov.core.utils.log.ZoovLog

fun NavController.navigateSafe(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        ZoovLog.UI.w(e, "Multiple navigate to screen skipped")
    }
}
