/*
 * Helpers on Android contexts: two ways to detect gesture navigation, a margin setter and a toast
 * shortcut.
 */
package io.quabevan.zoov.utils.extension

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

/**
 * Reads the secure setting navigation_mode, defaulting to 0 when it is absent, and treats the
 * value 2 as gesture navigation.
 */
@Suppress("DEPRECATION")
fun ContextWrapper.isGestureNavigationMode(): Boolean {
    return android.provider.Settings.Secure.getInt(
        contentResolver,
        "navigation_mode",
        0
    ) == 2;
}

fun ContextWrapper.isGesturalNavigationMode(): Boolean {
    val resourceId = resources.getIdentifier(
        "config_navBarInteractionMode",
        "integer",
        "android"
    )
    // getIdentifier returns 0 when the framework has no such resource, which yields false.
    return if (resourceId > 0) {
        resources.getInteger(resourceId) == 2
    } else false
}

@Suppress("SameParameterValue")
fun Context?.setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
    if (v.layoutParams is ViewGroup.MarginLayoutParams) {
        (v.layoutParams as ViewGroup.MarginLayoutParams).setMargins(l, t, r, b)
        v.requestLayout()
    }
}

fun Context?.toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()
