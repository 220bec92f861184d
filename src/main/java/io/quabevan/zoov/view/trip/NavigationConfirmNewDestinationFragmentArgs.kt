/*
 * Carries the one required navigation argument, the Place chosen as the new destination, into and
 * out of a Bundle or a SavedStateHandle. Writers store it as Parcelable or Serializable depending
 * on which interface Place implements, testing Parcelable first. Readers accept either form and
 * reject a missing key or a null value with IllegalArgumentException. If Place implements neither
 * interface, every method throws UnsupportedOperationException.
 */
package io.quabevan.zoov.view.trip

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.place.Place
import java.io.Serializable

data class NavigationConfirmNewDestinationFragmentArgs(
  val selectedDestination: Place
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the Place class at run time, so a Place implementing both interfaces is
    // always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
      result.putParcelable("selectedDestination", this.selectedDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
      result.putSerializable("selectedDestination", this.selectedDestination as Serializable)
    } else {
      throw UnsupportedOperationException(Place::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
      result.set("selectedDestination", this.selectedDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
      result.set("selectedDestination", this.selectedDestination as Serializable)
    } else {
      throw UnsupportedOperationException(Place::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavigationConfirmNewDestinationFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal a parcelable Place defined in this app.
      bundle.setClassLoader(NavigationConfirmNewDestinationFragmentArgs::class.java.classLoader)
      // Assigned exactly once on the one branch that does not throw, which lets it be passed as
      // non-null at the end.
      val __selectedDestination : Place?
      if (bundle.containsKey("selectedDestination")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          // Either stored form is read back with the same get call; the cast to Place? throws
          // ClassCastException if the key holds another type.
          __selectedDestination = bundle.get("selectedDestination") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedDestination == null) {
          throw IllegalArgumentException("Argument \"selectedDestination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDestination\" is missing and does not have an android:defaultValue")
      }
      return NavigationConfirmNewDestinationFragmentArgs(__selectedDestination)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NavigationConfirmNewDestinationFragmentArgs {
      val __selectedDestination : Place?
      if (savedStateHandle.contains("selectedDestination")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          // The generic get does no real type check here, so a wrong stored type surfaces only
          // when the value is used as a Place.
          __selectedDestination = savedStateHandle.get<Place?>("selectedDestination")
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedDestination == null) {
          throw IllegalArgumentException("Argument \"selectedDestination\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDestination\" is missing and does not have an android:defaultValue")
      }
      return NavigationConfirmNewDestinationFragmentArgs(__selectedDestination)
    }
  }
}
