/*
 * Carries the optional phone number and email handed to the personal-details screen. It converts
 * them to and from a Bundle or a SavedStateHandle under the keys "phoneNumber" and "email".
 * Because writing and reading use the same keys, a round trip through either container gives back
 * an equal instance.
 */
package io.quabevan.login.ui.register

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthPersonalDetailsFragmentArgs(
  val phoneNumber: String? = null,
  val email: String? = null
) : NavArgs {
    /**
     * Both keys are written even when their values are null, so fromBundle finds the key and reads
     * back null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("email", this.email)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phoneNumber", this.phoneNumber)
        result.set("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthPersonalDetailsFragmentArgs {
            // The class loader is set before anything is read, so that unparcelling uses this
            // class's loader.
            bundle.classLoader = AuthPersonalDetailsFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value both end as null, the same as the
            // constructor default.
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
              __phoneNumber = bundle.getString("phoneNumber")
            } else {
              __phoneNumber = null
            }
            val __email : String?
            if (bundle.containsKey("email")) {
              __email = bundle.getString("email")
            } else {
              __email = null
            }
            return AuthPersonalDetailsFragmentArgs(__phoneNumber, __email)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            AuthPersonalDetailsFragmentArgs {
            // Mirrors fromBundle: contains is checked first, so an absent key maps to null.
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
              __phoneNumber = savedStateHandle["phoneNumber"]
            } else {
              __phoneNumber = null
            }
            val __email : String?
            if (savedStateHandle.contains("email")) {
              __email = savedStateHandle["email"]
            } else {
              __email = null
            }
            return AuthPersonalDetailsFragmentArgs(__phoneNumber, __email)
        }
    }
}
