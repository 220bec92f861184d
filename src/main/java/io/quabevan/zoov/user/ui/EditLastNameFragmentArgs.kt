/*
 * Holds the single optional lastName argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "lastName". Both readers require the key to be present, but the
 * value under it may be null.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditLastNameFragmentArgs(
  val lastName: String?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("lastName", this.lastName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("lastName", this.lastName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditLastNameFragmentArgs {
            bundle.setClassLoader(EditLastNameFragmentArgs::class.java.classLoader)
            val __lastName : String?
            if (bundle.containsKey("lastName")) {
                __lastName = bundle.getString("lastName")
            } else {
                throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
            }
            return EditLastNameFragmentArgs(__lastName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditLastNameFragmentArgs {
            val __lastName : String?
            if (savedStateHandle.contains("lastName")) {
                // The same rule applies here. The stored value is read back as String?, and a
                // missing key throws.
                __lastName = savedStateHandle["lastName"]
            } else {
                throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
            }
            return EditLastNameFragmentArgs(__lastName)
        }
    }
}
