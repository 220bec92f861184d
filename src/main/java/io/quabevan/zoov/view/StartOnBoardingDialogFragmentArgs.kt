/*
 * Carries one flag between the navigation graph and the dialog: toBundle writes it under
 * "hasReferrer" and fromBundle reads it back from the same key, falling back to false when the key
 * is absent.
 */
package io.quabevan.zoov.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the start on-boarding dialog: whether the user came through a referral link.
 */
data class StartOnBoardingDialogFragmentArgs(
    val hasReferrer: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hasReferrer", this.hasReferrer)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartOnBoardingDialogFragmentArgs {
            bundle.classLoader = StartOnBoardingDialogFragmentArgs::class.java.classLoader
            return StartOnBoardingDialogFragmentArgs(bundle.getBoolean("hasReferrer", false))
        }
    }
}
