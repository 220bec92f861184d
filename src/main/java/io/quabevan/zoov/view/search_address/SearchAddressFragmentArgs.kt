/*
 * Carries the arguments for the address search screen and converts them to and from a Bundle and a
 * SavedStateHandle under the fixed keys "departure", "arrival", "deepLinkSearchDestination" and
 * "openMode". The two writers, toBundle and toSavedStateHandle, choose at runtime whether to store
 * each Place and the OpenMode as Parcelable or Serializable. The two companion readers rebuild an
 * instance from the same keys. So any key renamed in a writer must be renamed in its reader too.
 */
package io.quabevan.zoov.view.search_address

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.place.Place
import java.io.Serializable

/**
 * Only openMode is required. The two places and the deep-link text default to null, so a caller
 * may set any subset of them.
 */
data class SearchAddressFragmentArgs(
  val openMode : OpenMode,
  val departure : Place? = null,
  val arrival : Place? = null,
  val deepLinkSearchDestination : String? = null
) : NavArgs {
  /**
   * Every key is written even when its value is null, so a later containsKey check finds it. For
   * example, departure = null stores "departure" → null, and fromBundle then reads it back as
   * null.
   */
  @Suppress("CHECKRESULT")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a Place that implements both is stored as
    // Parcelable. If Place implements neither, no departure or arrival key is written and no
    // exception is raised here.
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
    result.putString("deepLinkSearchDestination", this.deepLinkSearchDestination)
    if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java)) {
      result.putParcelable("openMode", this.openMode as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
      result.putSerializable("openMode", this.openMode as Serializable?)
    } else {
      // Unlike the optional places, openMode cannot be skipped, because fromBundle rejects a
      // Bundle that lacks it. An enum OpenMode passes through the Serializable branch, since Java
      // enums are Serializable.
      throw UnsupportedOperationException(OpenMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same key set and type choices as toBundle. This keeps a handle built here readable by
   * fromSavedStateHandle.
   */
  @Suppress("CHECKRESULT")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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
    result.set("deepLinkSearchDestination", this.deepLinkSearchDestination)
    if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java)) {
      result.set("openMode", this.openMode as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
      result.set("openMode", this.openMode as Serializable?)
    } else {
      // Thrown only when OpenMode is neither Parcelable nor Serializable.
      throw UnsupportedOperationException(OpenMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchAddressFragmentArgs {
      // A Bundle that came from a parcel must know this app's class loader before it can recreate
      // the app's own Parcelable classes such as Place.
      bundle.setClassLoader(SearchAddressFragmentArgs::class.java.classLoader)
      val __departure : Place?
      if (bundle.containsKey("departure")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          // The stored value is cast without a type check, so a different object under "departure"
          // makes this line throw ClassCastException.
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
      val __deepLinkSearchDestination : String?
      if (bundle.containsKey("deepLinkSearchDestination")) {
        // getString returns null if the key holds a value that is not a String.
        __deepLinkSearchDestination = bundle.getString("deepLinkSearchDestination")
      } else {
        __deepLinkSearchDestination = null
      }
      val __openMode : OpenMode?
      if (bundle.containsKey("openMode")) {
        if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
          __openMode = bundle.get("openMode") as OpenMode?
        } else {
          throw UnsupportedOperationException(OpenMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is rejected as well, so openMode is non-null on both
        // paths that reach the constructor.
        if (__openMode == null) {
          throw IllegalArgumentException(
              "Argument \"openMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A Bundle without "openMode" cannot produce arguments at all, whatever the other keys
        // hold.
        throw IllegalArgumentException("Required argument \"openMode\" is missing and does not have an android:defaultValue")
      }
      // openMode comes first here because it is the first constructor parameter. The rest follow
      // their declaration order.
      return SearchAddressFragmentArgs(__openMode, __departure, __arrival, __deepLinkSearchDestination)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchAddressFragmentArgs {
      val __departure : Place?
      if (savedStateHandle.contains("departure")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          // get<Place?> casts the stored value, so a wrong type under this key fails where the
          // value is used, not at this call.
          __departure = savedStateHandle.get<Place?>("departure")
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
          __arrival = savedStateHandle.get<Place?>("arrival")
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __arrival = null
      }
      val __deepLinkSearchDestination : String?
      if (savedStateHandle.contains("deepLinkSearchDestination")) {
        __deepLinkSearchDestination = savedStateHandle.get<String?>("deepLinkSearchDestination")
      } else {
        __deepLinkSearchDestination = null
      }
      val __openMode : OpenMode?
      if (savedStateHandle.contains("openMode")) {
        if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
          __openMode = savedStateHandle.get<OpenMode?>("openMode")
        } else {
          throw UnsupportedOperationException(OpenMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same null rule as fromBundle. A handle that holds "openMode" → null is rejected rather
        // than yielding a null mode.
        if (__openMode == null) {
          throw IllegalArgumentException(
              "Argument \"openMode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"openMode\" is missing and does not have an android:defaultValue")
      }
      return SearchAddressFragmentArgs(__openMode, __departure, __arrival, __deepLinkSearchDestination)
    }
  }
}
