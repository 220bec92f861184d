/*
 * Holds the single required navigation argument, a Trip stored under the key "data", and moves it
 * into and out of a Bundle or a SavedStateHandle. Each direction checks at runtime whether Trip
 * implements Parcelable or Serializable and uses the matching call, throwing
 * UnsupportedOperationException if it implements neither. Reading throws IllegalArgumentException
 * when the key is missing or holds null, so every instance built this way has a non-null Trip.
 */
package io.quabevan.zoov.view.trip

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.recovery.Trip
import java.io.Serializable

data class NavigationFragmentArgs(
  val `data`: Trip
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Trip implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(Trip::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
      // Same type choice as toBundle, written into a fresh SavedStateHandle.
      result.set("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
      result.set("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(Trip::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavigationFragmentArgs {
      // The bundle gets this class's loader before reading, so a parcelled Trip can be rebuilt
      // with the app's classes.
      bundle.setClassLoader(NavigationFragmentArgs::class.java.classLoader)
      val __data : Trip?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          // The cast is to Trip? so that a stored null passes here and is rejected by the check
          // below.
          __data = bundle.get("data") as Trip?
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return NavigationFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavigationFragmentArgs {
      // Mirrors fromBundle, except that no class loader is set before reading.
      val __data : Trip?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          __data = savedStateHandle.get("data") as Trip?
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return NavigationFragmentArgs(__data)
        }
    }
}
