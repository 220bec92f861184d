/*
 * Carries the arguments for the pin-on-map address search screen and moves them in and out of a
 * Bundle or a SavedStateHandle under the keys "openMode", "clickedPoint", "departure" and
 * "arrival". toBundle and toSavedStateHandle write the four fields, and fromBundle and
 * fromSavedStateHandle read them back, so the key strings must match across all four methods.
 * openMode is required on every path, while the other three fall back to null when their key is
 * absent.
 */
package io.quabevan.zoov.view.map.pin_on_map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mapbox.geojson.Point
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.view.search_address.OpenMode
import java.io.Serializable

/**
 * openMode has no default, so callers must always supply it; the other three default to null,
 * which the readers also return when a key is missing.
 */
data class PinOnMapSearchAddressFragmentArgs(
  val openMode: OpenMode,
  val clickedPoint: Point? = null,
  val departure: Place? = null,
  val arrival: Place? = null
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call, choosing putParcelable or putSerializable per field from
   * the declared class, not from the runtime value.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java)) {
      result.putParcelable("openMode", this.openMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
      result.putSerializable("openMode", this.openMode as Serializable)
    } else {
      // The exception is thrown before any key is added, so no partial Bundle is returned.
      throw UnsupportedOperationException(OpenMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Point::class.java)) {
      // A null clickedPoint is still put, so the key exists with a null value; fromBundle then
      // finds the key, reads null and returns null, the same as the default.
      result.putParcelable("clickedPoint", this.clickedPoint as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Point::class.java)) {
      // If Point implemented neither interface, this branch would be skipped and the key left out,
      // and reading would then fall back to null.
      result.putSerializable("clickedPoint", this.clickedPoint as Serializable?)
    }
    // departure and arrival share the Place type, so both go through the same branch.
    if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
      result.putParcelable("departure", this.departure as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
      result.putSerializable("departure", this.departure as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
      result.putParcelable("arrival", this.arrival as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
      result.putSerializable("arrival", this.arrival as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-first order, so its result can be
   * read back by fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java)) {
      // set also keeps null values under their key, so contains() on the reading side sees them.
      result.set("openMode", this.openMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
      result.set("openMode", this.openMode as Serializable)
    } else {
      throw UnsupportedOperationException(OpenMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Point::class.java)) {
      result.set("clickedPoint", this.clickedPoint as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Point::class.java)) {
      result.set("clickedPoint", this.clickedPoint as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
      result.set("departure", this.departure as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
      result.set("departure", this.departure as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
      result.set("arrival", this.arrival as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
      result.set("arrival", this.arrival as Serializable?)
    }
    return result
  }

  companion object {
    /**
     * JvmStatic lets Java callers call this on the class itself rather than through Companion.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PinOnMapSearchAddressFragmentArgs {
      // Points the Bundle at this class's loader so stored app types such as Place can be rebuilt
      // when the Bundle is unmarshalled.
      bundle.classLoader = PinOnMapSearchAddressFragmentArgs::class.java.classLoader
      val __openMode : OpenMode?
      if (bundle.containsKey("openMode")) {
        if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
          // The cast fails with ClassCastException if a value of another type was stored under
          // "openMode".
          __openMode = bundle.get("openMode") as OpenMode?
          if (__openMode == null) {
            // A key that is present but holds null is rejected, because the property is non-null.
            throw IllegalArgumentException("Argument \"openMode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(OpenMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is also rejected: openMode has no fallback, unlike the other three keys.
        throw IllegalArgumentException("Required argument \"openMode\" is missing and does not have an android:defaultValue")
      }
      val __clickedPoint : Point?
      if (bundle.containsKey("clickedPoint")) {
        if (Parcelable::class.java.isAssignableFrom(Point::class.java) ||
            Serializable::class.java.isAssignableFrom(Point::class.java)) {
          // Optional, so a stored null is accepted as is.
          __clickedPoint = bundle.get("clickedPoint") as Point?
        } else {
          throw UnsupportedOperationException(Point::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Matches the constructor default, so building args without clickedPoint and reading them
        // back gives equal objects.
        __clickedPoint = null
      }
      val __departure : Place?
      if (bundle.containsKey("departure")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          // The same type check guards each Place key, and a mismatched stored value fails at the
          // cast.
          __departure = bundle.get("departure") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __departure = null
      }
      val __arrival : Place?
      if (bundle.containsKey("arrival")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          __arrival = bundle.get("arrival") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __arrival = null
      }
      // Arguments are passed by position, so their order must follow the constructor: openMode,
      // clickedPoint, departure, arrival.
      return PinOnMapSearchAddressFragmentArgs(__openMode, __clickedPoint, __departure, __arrival)
    }

    /**
     * Same rules as fromBundle, but no class loader is set, since the handle holds the objects
     * directly.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PinOnMapSearchAddressFragmentArgs {
      val __openMode : OpenMode?
      if (savedStateHandle.contains("openMode")) {
        if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
          // get is typed as Any? and then cast, so a wrong stored type surfaces here as
          // ClassCastException.
          __openMode = savedStateHandle.get<Any?>("openMode") as OpenMode?
          if (__openMode == null) {
            throw IllegalArgumentException("Argument \"openMode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(OpenMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A handle without "openMode", such as an empty SavedStateHandle(), fails here before any
        // optional key is read.
        throw IllegalArgumentException("Required argument \"openMode\" is missing and does not have an android:defaultValue")
      }
      val __clickedPoint : Point?
      if (savedStateHandle.contains("clickedPoint")) {
        if (Parcelable::class.java.isAssignableFrom(Point::class.java) ||
            Serializable::class.java.isAssignableFrom(Point::class.java)) {
          __clickedPoint = savedStateHandle.get<Any?>("clickedPoint") as Point?
        } else {
          throw UnsupportedOperationException(Point::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key yields null, the same as the constructor default.
        __clickedPoint = null
      }
      val __departure : Place?
      if (savedStateHandle.contains("departure")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          __departure = savedStateHandle.get<Any?>("departure") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __departure = null
      }
      val __arrival : Place?
      if (savedStateHandle.contains("arrival")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          // arrival is read with the same check and cast as departure.
          __arrival = savedStateHandle.get<Any?>("arrival") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __arrival = null
      }
      // Returns new args whose equality, as a data class, depends only on these four values.
      return PinOnMapSearchAddressFragmentArgs(__openMode, __clickedPoint, __departure, __arrival)
    }
  }
}
