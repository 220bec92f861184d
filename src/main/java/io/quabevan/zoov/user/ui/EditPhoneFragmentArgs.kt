/*
 * Carries the nullable phone argument of EditPhoneFragment and converts it to and from a Bundle or
 * SavedStateHandle under the key "phone". When reading, the key must be present, though its value
 * may be null.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditPhoneFragmentArgs(
    @Suppress("UNUSED")
    val phone: String?
) : NavArgs {
    /**
     * Writes the key even when phone is null, so fromBundle on the result succeeds and returns a
     * null phone.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phone", this.phone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPhoneFragmentArgs {
            // Set before reading so the bundle is unparceled with this class's loader.
            bundle.classLoader = EditPhoneFragmentArgs::class.java.classLoader
            // Presence of the key decides, not whether its value is null: a missing key throws
            // IllegalArgumentException, while a key mapped to null yields phone = null.
            val __phone : String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            return EditPhoneFragmentArgs(__phone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditPhoneFragmentArgs {
            // Follows the same presence rule as fromBundle: a missing key throws, and a stored
            // null is accepted.
            val __phone : String?
            if (savedStateHandle.contains("phone")) {
                __phone = savedStateHandle["phone"]
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            return EditPhoneFragmentArgs(__phone)
        }
    }
}
