/*
 * Moves the error message in and out of a Bundle under the "error" key. fromBundle throws
 * IllegalArgumentException both when the key is absent and when it holds null, because the message
 * has no default.
 */
package io.quabevan.zoov.view.auth

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the start-up error screen: the message shown to the user.
 */
data class ErrorInitAppFragmentArgs(
    val error: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("error", this.error)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorInitAppFragmentArgs {
            bundle.classLoader = ErrorInitAppFragmentArgs::class.java.classLoader
            // containsKey is checked first, so a missing key and a stored null produce different
            // messages.
            val __error: String? = if (bundle.containsKey("error")) bundle.getString("error") else throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
            if (__error == null) throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.")
            return ErrorInitAppFragmentArgs(__error)
        }
    }
}
