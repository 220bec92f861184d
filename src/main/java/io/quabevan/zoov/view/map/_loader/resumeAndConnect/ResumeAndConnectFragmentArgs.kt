/*
 * Carries a single required Trip argument for ResumeAndConnectFragment through navigation.
 * toBundle and toSavedStateHandle write it under the key "pausedTrip", and fromBundle and
 * fromSavedStateHandle read it back from that same key, so the key string must match in all four.
 * Each path checks at runtime whether Trip is Parcelable or Serializable and throws
 * UnsupportedOperationException if it is neither. The readers also reject an absent or null value
 * with IllegalArgumentException.
 */
package io.quabevan.zoov.view.map._loader.resumeAndConnect

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.recovery.Trip
import java.io.Serializable

data class ResumeAndConnectFragmentArgs(
  val pausedTrip: Trip
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Trip that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
      result.putParcelable("pausedTrip", this.pausedTrip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
      result.putSerializable("pausedTrip", this.pausedTrip as Serializable)
    } else {
      throw UnsupportedOperationException(Trip::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
      result.set("pausedTrip", this.pausedTrip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
      result.set("pausedTrip", this.pausedTrip as Serializable)
    } else {
      throw UnsupportedOperationException(Trip::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResumeAndConnectFragmentArgs {
      // The class loader is set so the bundle can rebuild Trip from its parcel; without it,
      // unparceling an app class can fail.
      bundle.classLoader = ResumeAndConnectFragmentArgs::class.java.classLoader
      val __pausedTrip : Trip?
      if (bundle.containsKey("pausedTrip")) {
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          // The cast assumes the stored value is a Trip; a value of another type under this key
          // throws ClassCastException.
          __pausedTrip = bundle.get("pausedTrip") as Trip?
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is reached when the key exists but maps to null, which the non-null property cannot
        // hold.
        if (__pausedTrip == null) {
          throw IllegalArgumentException("Argument \"pausedTrip\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pausedTrip\" is missing and does not have an android:defaultValue")
      }
      return ResumeAndConnectFragmentArgs(__pausedTrip)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResumeAndConnectFragmentArgs {
      val __pausedTrip : Trip?
      if (savedStateHandle.contains("pausedTrip")) {
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          // The unchecked generic get takes Trip? as its type from the declared variable.
          __pausedTrip = savedStateHandle["pausedTrip"]
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pausedTrip == null) {
          throw IllegalArgumentException("Argument \"pausedTrip\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pausedTrip\" is missing and does not have an android:defaultValue")
      }
      return ResumeAndConnectFragmentArgs(__pausedTrip)
    }
  }
}
