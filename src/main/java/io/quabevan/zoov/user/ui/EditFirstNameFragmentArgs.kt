/*
 * Holds the single nullable firstName navigation argument and converts it to and from a Bundle and
 * a SavedStateHandle under the key "firstName". The key must be present even though its value may
 * be null.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditFirstNameFragmentArgs(
  val firstName: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("firstName", this.firstName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("firstName", this.firstName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditFirstNameFragmentArgs {
      // Sets the class loader before values are read out of the bundle.
      bundle.setClassLoader(EditFirstNameFragmentArgs::class.java.classLoader)
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        __firstName = bundle.getString("firstName")
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      return EditFirstNameFragmentArgs(__firstName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditFirstNameFragmentArgs {
      val __firstName : String?
      if (savedStateHandle.contains("firstName")) {
        __firstName = savedStateHandle["firstName"]
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      return EditFirstNameFragmentArgs(__firstName)
    }
  }
}
