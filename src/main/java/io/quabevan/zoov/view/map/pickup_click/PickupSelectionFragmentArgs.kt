/*
 * Wraps one required PickupSelectionArgs value as a navigation argument stored under the key
 * "pickupsSelectionArgs". toBundle and toSavedStateHandle write the value, and fromBundle and
 * fromSavedStateHandle read it back. The readers reject a missing or null value, so each writer
 * pairs with the reader for the same kind of container. PickupSelectionArgs implements
 * Serializable and not Parcelable, so every method takes the Serializable branch.
 */
package io.quabevan.zoov.view.map.pickup_click

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PickupSelectionFragmentArgs(
  val pickupsSelectionArgs: PickupSelectionArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The type check picks the container call: this class fails the Parcelable test, so the value
    // goes in through putSerializable.
    if (Parcelable::class.java.isAssignableFrom(PickupSelectionArgs::class.java)) {
      result.putParcelable("pickupsSelectionArgs", this.pickupsSelectionArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PickupSelectionArgs::class.java)) {
      result.putSerializable("pickupsSelectionArgs", this.pickupsSelectionArgs as Serializable)
    } else {
      throw UnsupportedOperationException(PickupSelectionArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PickupSelectionArgs::class.java)) {
      // The key matches the one toBundle uses, so fromSavedStateHandle finds the value.
      result.set("pickupsSelectionArgs", this.pickupsSelectionArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PickupSelectionArgs::class.java)) {
      result.set("pickupsSelectionArgs", this.pickupsSelectionArgs as Serializable)
    } else {
      throw UnsupportedOperationException(PickupSelectionArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PickupSelectionFragmentArgs {
      // The class loader is set before reading so the bundle can resolve the app's own classes
      // when it unpacks the stored value.
      bundle.setClassLoader(PickupSelectionFragmentArgs::class.java.classLoader)
      val __pickupsSelectionArgs : PickupSelectionArgs?
      if (bundle.containsKey("pickupsSelectionArgs")) {
        if (Parcelable::class.java.isAssignableFrom(PickupSelectionArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PickupSelectionArgs::class.java)) {
          // The cast allows null, and the check below turns a null value into an error instead of
          // a null field.
          __pickupsSelectionArgs = bundle.get("pickupsSelectionArgs") as PickupSelectionArgs?
        } else {
          throw UnsupportedOperationException(PickupSelectionArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pickupsSelectionArgs == null) {
          throw IllegalArgumentException("Argument \"pickupsSelectionArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a bundle without the key is rejected instead of producing an
        // empty args object.
        throw IllegalArgumentException("Required argument \"pickupsSelectionArgs\" is missing and does not have an android:defaultValue")
      }
      return PickupSelectionFragmentArgs(__pickupsSelectionArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PickupSelectionFragmentArgs {
      val __pickupsSelectionArgs : PickupSelectionArgs?
      if (savedStateHandle.contains("pickupsSelectionArgs")) {
        if (Parcelable::class.java.isAssignableFrom(PickupSelectionArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PickupSelectionArgs::class.java)) {
          __pickupsSelectionArgs = savedStateHandle["pickupsSelectionArgs"]
        } else {
          throw UnsupportedOperationException(PickupSelectionArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pickupsSelectionArgs == null) {
          throw IllegalArgumentException("Argument \"pickupsSelectionArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickupsSelectionArgs\" is missing and does not have an android:defaultValue")
      }
      return PickupSelectionFragmentArgs(__pickupsSelectionArgs)
    }
  }
}
