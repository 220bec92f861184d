/*
 * Carries the one required argument of the trip summary screen, endedTrip, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "endedTrip". Writing stores the value as
 * Parcelable if TripEnded implements Parcelable, otherwise as Serializable, and throws
 * UnsupportedOperationException if it is neither. Reading first checks that the key exists and
 * then that its value is non-null, and throws IllegalArgumentException for either failure. The key
 * string is the same in all four methods, which lets a Bundle from toBundle round-trip through
 * fromBundle, and a handle from toSavedStateHandle through fromSavedStateHandle.
 */
package io.quabevan.zoov.view.map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.trip.TripEnded
import java.io.Serializable

data class TripSummaryFragmentArgs(
  val endedTrip: TripEnded
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable. The test is on the class, not the instance, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.putParcelable("endedTrip", this.endedTrip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.putSerializable("endedTrip", this.endedTrip as Serializable)
    } else {
      throw UnsupportedOperationException(TripEnded::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.set("endedTrip", this.endedTrip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.set("endedTrip", this.endedTrip as Serializable)
    } else {
      throw UnsupportedOperationException(TripEnded::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TripSummaryFragmentArgs {
      // Setting the class loader before any read lets the Bundle resolve TripEnded's class when it
      // unparcels the stored value.
      bundle.classLoader = TripSummaryFragmentArgs::class.java.classLoader
      val endedTrip : TripEnded?
      if (bundle.containsKey("endedTrip")) {
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java) ||
            Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
          // bundle.get returns the stored object whichever put was used, so one cast covers both
          // the Parcelable and the Serializable case. A value of any other type under this key
          // makes this cast throw ClassCastException.
          endedTrip = bundle.get("endedTrip") as TripEnded?
        } else {
          throw UnsupportedOperationException(TripEnded::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, with its own message. A missing
        // key is rejected in the else branch below.
        if (endedTrip == null) {
          throw IllegalArgumentException("Argument \"endedTrip\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"endedTrip\" is missing and does not have an android:defaultValue")
      }
      return TripSummaryFragmentArgs(endedTrip)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TripSummaryFragmentArgs {
      val endedTrip : TripEnded?
      if (savedStateHandle.contains("endedTrip")) {
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java) ||
            Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
          // The handle returns the object as it was set, so no class-loader step is needed. The
          // type checks and null rules match fromBundle.
          endedTrip = savedStateHandle.get<TripEnded?>("endedTrip")
        } else {
          throw UnsupportedOperationException(TripEnded::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (endedTrip == null) {
          throw IllegalArgumentException("Argument \"endedTrip\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"endedTrip\" is missing and does not have an android:defaultValue")
      }
      return TripSummaryFragmentArgs(endedTrip)
    }
  }
}
