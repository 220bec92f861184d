/*
 * Holds the one required navigation argument, a Booking, and moves it into and out of a Bundle or
 * a SavedStateHandle under the key "booking". Each path checks at runtime whether Booking is
 * Parcelable or Serializable and uses the matching storage. Reading fails with an exception when
 * the key is absent, holds null, or Booking is neither kind, so a built instance always has a
 * non-null booking.
 */
package io.quabevan.zoov.view.map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.trip.Booking
import java.io.Serializable

data class BookedScanFragmentArgs(
  val `booking`: Booking
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Booking that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
      result.putParcelable("booking", this.`booking` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
      result.putSerializable("booking", this.`booking` as Serializable)
    } else {
      throw UnsupportedOperationException(Booking::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This follows the same branch order as toBundle, but it writes into a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
      result.set("booking", this.`booking` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
      result.set("booking", this.`booking` as Serializable)
    } else {
      throw UnsupportedOperationException(Booking::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookedScanFragmentArgs {
      // The loader of this class is set on the bundle, so a parcelled Booking can be rebuilt with
      // the app's classes.
      bundle.setClassLoader(BookedScanFragmentArgs::class.java.classLoader)
      val __booking : Booking?
      if (bundle.containsKey("booking")) {
        if (Parcelable::class.java.isAssignableFrom(Booking::class.java) ||
            Serializable::class.java.isAssignableFrom(Booking::class.java)) {
          // The raw value is cast to Booking, so a value of another type stored under this key
          // fails here with a ClassCastException.
          __booking = bundle.get("booking") as Booking?
        } else {
          throw UnsupportedOperationException(Booking::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, which keeps the non-null
        // constructor parameter valid.
        if (__booking == null) {
          throw IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a bundle without the key cannot produce arguments.
        throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue")
      }
      return BookedScanFragmentArgs(__booking)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookedScanFragmentArgs {
      val __booking : Booking?
      if (savedStateHandle.contains("booking")) {
        if (Parcelable::class.java.isAssignableFrom(Booking::class.java) ||
            Serializable::class.java.isAssignableFrom(Booking::class.java)) {
          // The value is read through the typed getter, and no class loader is set here, unlike
          // fromBundle.
          __booking = savedStateHandle.get<Booking?>("booking")
        } else {
          throw UnsupportedOperationException(Booking::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This null check is the same rule fromBundle enforces, applied to the saved state.
        if (__booking == null) {
          throw IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue")
      }
      return BookedScanFragmentArgs(__booking)
    }
  }
}
