/*
 * Holds the one required trip argument of the history item screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "trip". Writes store the trip as Parcelable when
 * TripEnded implements it, else as Serializable, else they throw. Reads require the key to be
 * present with a non-null value and throw IllegalArgumentException otherwise, so any instance
 * built from them holds a trip.
 */
package io.quabevan.zoov.history.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.trip.TripEnded
import java.io.Serializable

public data class TripHistoryItemFragmentArgs(
  public val trip: TripEnded
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.putParcelable("trip", this.trip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.putSerializable("trip", this.trip as Serializable)
    } else {
      throw UnsupportedOperationException(TripEnded::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same type dispatch as toBundle, but puts the value into a fresh SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.set("trip", this.trip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.set("trip", this.trip as Serializable)
    } else {
      throw UnsupportedOperationException(TripEnded::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TripHistoryItemFragmentArgs {
      // Sets the class loader so the stored trip's class can be resolved when the value is read
      // back.
      bundle.setClassLoader(TripHistoryItemFragmentArgs::class.java.classLoader)
      val __trip : TripEnded?
      if (bundle.containsKey("trip")) {
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java) || Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
          // The checks look at the declared class, not at the stored value, which is cast back to
          // TripEnded whichever way it was written.
          __trip = bundle.get("trip") as TripEnded?
        } else {
          throw UnsupportedOperationException(TripEnded::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null still fails, because trip is non-null.
        if (__trip == null) {
          throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
      }
      return TripHistoryItemFragmentArgs(__trip)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, with no class-loader step and the same
     * missing-key and null-value failures.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TripHistoryItemFragmentArgs {
      val __trip : TripEnded?
      if (savedStateHandle.contains("trip")) {
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java) || Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
          __trip = savedStateHandle.get<TripEnded?>("trip")
        } else {
          throw UnsupportedOperationException(TripEnded::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__trip == null) {
          throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
      }
      return TripHistoryItemFragmentArgs(__trip)
    }
  }
}
