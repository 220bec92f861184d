/*
 * Carries the single required tripId between navigation and ErrorStackInOrderFragment, stored
 * under the key "tripId" in either a Bundle or a SavedStateHandle. toBundle is undone by
 * fromBundle, and toSavedStateHandle by fromSavedStateHandle. Neither reader falls back to a
 * default: both throw IllegalArgumentException.
 */
package io.quabevan.zoov.view.trip.error

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ErrorStackInOrderFragmentArgs(
  val tripId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tripId", this.tripId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tripId", this.tripId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ErrorStackInOrderFragmentArgs {
      // Lets the Bundle unparcel its contents with this app's classes before any value is read.
      bundle.setClassLoader(ErrorStackInOrderFragmentArgs::class.java.classLoader)
      // Two failure cases are checked in order. A Bundle without "tripId" throws the
      // missing-argument message. A Bundle that maps "tripId" to null passes containsKey, gets
      // null from getString and throws the non-null message.
      val __tripId : String?
      if (bundle.containsKey("tripId")) {
        __tripId = bundle.getString("tripId")
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
      }
      return ErrorStackInOrderFragmentArgs(__tripId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ErrorStackInOrderFragmentArgs {
      val __tripId : String?
      if (savedStateHandle.contains("tripId")) {
        // Same checks as fromBundle, except that the value comes from the handle's typed get. A
        // key present with a null value still throws before the constructor sees it.
        __tripId = savedStateHandle["tripId"]
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
      }
      return ErrorStackInOrderFragmentArgs(__tripId)
    }
  }
}
