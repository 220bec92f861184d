/*
 * Holds the optional email navigation argument for the email editing screen and moves it to and
 * from a Bundle or a SavedStateHandle under the key "email".
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditEmailFragmentArgs(
    val email: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditEmailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before anything is read from
            // it.
            bundle.classLoader = EditEmailFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return EditEmailFragmentArgs(__email)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditEmailFragmentArgs {
            val __email : String?
            if (savedStateHandle.contains("email")) {
                // A missing key is caught by the contains check above, so this read only ever
                // returns the stored string or null.
                __email = savedStateHandle["email"]
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return EditEmailFragmentArgs(__email)
        }
    }
}
