/*
 * Holds the pause screen's two required arguments, a Trip and a PauseMode, and moves them in and
 * out of a Bundle or a SavedStateHandle under the keys "trip" and "pause_mode". Writing stores
 * each value as Parcelable when its declared class implements that interface, otherwise as
 * Serializable, and otherwise throws UnsupportedOperationException. Reading needs both keys
 * present with non-null values and throws IllegalArgumentException otherwise. So toBundle and
 * fromBundle, or the two handle methods, round-trip only while their keys stay identical.
 */
package io.quabevan.zoov.view.map.pause

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import io.quabevan.zoov.model.trip.PauseMode
import io.quabevan.zoov.network.model.recovery.Trip

import java.io.Serializable

data class PauseFragmentArgs(
  val trip: Trip,
  val pauseMode: PauseMode
) : NavArgs {
  /**
   * The checks are on the declared classes, so every instance takes the same branch, and a type
   * implementing both interfaces is stored as Parcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
      result.putParcelable("trip", this.trip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
      result.putSerializable("trip", this.trip as Serializable)
    } else {
      throw UnsupportedOperationException(Trip::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // If PauseMode is an enum class it reaches the Serializable branch, since every Java enum
    // implements Serializable.
    if (Parcelable::class.java.isAssignableFrom(PauseMode::class.java)) {
      result.putParcelable("pause_mode", this.pauseMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PauseMode::class.java)) {
      result.putSerializable("pause_mode", this.pauseMode as Serializable)
    } else {
      throw UnsupportedOperationException(PauseMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and branch order, writing into a new SavedStateHandle
   * instead.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
      result.set("trip", this.trip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
      result.set("trip", this.trip as Serializable)
    } else {
      throw UnsupportedOperationException(Trip::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PauseMode::class.java)) {
      result.set("pause_mode", this.pauseMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PauseMode::class.java)) {
      result.set("pause_mode", this.pauseMode as Serializable)
    } else {
      throw UnsupportedOperationException(PauseMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PauseFragmentArgs {
      // Unparcelling needs this app's class loader to resolve the app's own Parcelable classes, so
      // it is set before any value is read.
      bundle.setClassLoader(PauseFragmentArgs::class.java.classLoader)
      val __trip : Trip?
      if (bundle.containsKey("trip")) {
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          // A value of some other type stored under "trip" fails this cast with a
          // ClassCastException.
          __trip = bundle.get("trip") as Trip?
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, which is rejected separately from a missing
        // key.
        if (__trip == null) {
          throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
      }
      val __pauseMode : PauseMode?
      if (bundle.containsKey("pause_mode")) {
        if (Parcelable::class.java.isAssignableFrom(PauseMode::class.java) ||
            Serializable::class.java.isAssignableFrom(PauseMode::class.java)) {
          // Applies the same presence, type and null rules as for trip, this time to "pause_mode".
          __pauseMode = bundle.get("pause_mode") as PauseMode?
        } else {
          throw UnsupportedOperationException(PauseMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pauseMode == null) {
          throw IllegalArgumentException("Argument \"pause_mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pause_mode\" is missing and does not have an android:defaultValue")
      }
      return PauseFragmentArgs(__trip, __pauseMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PauseFragmentArgs {
      // Follows fromBundle's rules key by key; reading from the handle has no class loader step.
      val __trip : Trip?
      if (savedStateHandle.contains("trip")) {
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          __trip = savedStateHandle.get<Trip?>("trip")
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__trip == null) {
          throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
      }
      val __pauseMode : PauseMode?
      if (savedStateHandle.contains("pause_mode")) {
        if (Parcelable::class.java.isAssignableFrom(PauseMode::class.java) ||
            Serializable::class.java.isAssignableFrom(PauseMode::class.java)) {
          __pauseMode = savedStateHandle.get<PauseMode?>("pause_mode")
        } else {
          throw UnsupportedOperationException(PauseMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pauseMode == null) {
          throw IllegalArgumentException("Argument \"pause_mode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pause_mode\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values were found and are non-null.
      return PauseFragmentArgs(__trip, __pauseMode)
    }
  }
}
