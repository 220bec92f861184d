/*
 * Carries the help menu's single argument, currentScreen, to and from a Bundle under the key
 * "currentScreen"; toBundle and fromBundle round-trip any value.
 */
package io.quabevan.zoov.view.support

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the help menu: the screen it was opened from picks the articles shown.
 */
data class HelpMenuFragmentArgs(
    val currentScreen: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("currentScreen", this.currentScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpMenuFragmentArgs {
            bundle.classLoader = HelpMenuFragmentArgs::class.java.classLoader
            // The key is required: a bundle without it fails with IllegalArgumentException instead
            // of yielding getInt's default of 0.
            val __currentScreen: Int = if (bundle.containsKey("currentScreen")) bundle.getInt("currentScreen") else throw IllegalArgumentException("Required argument \"currentScreen\" is missing and does not have an android:defaultValue")
            return HelpMenuFragmentArgs(__currentScreen)
        }
    }
}
