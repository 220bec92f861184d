/*
 * Converts the fragment's single favoritePlaces argument to and from a Bundle or a
 * SavedStateHandle, always under the key "favoritePlaces". Every method decides at runtime how to
 * store or read the value by checking whether FavoritePlaces is Parcelable or Serializable.
 * FavoritePlaces implements Serializable, so that branch is taken. The argument is required but
 * nullable: the key must be present, while its value may be null.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.user.ui.DisplayFavoritePlacesFragment.FavoritePlaces
import java.io.Serializable

public data class DisplayFavoritePlacesFragmentArgs(
  public val favoritePlaces: DisplayFavoritePlacesFragment.FavoritePlaces?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implemented both interfaces would be stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(FavoritePlaces::class.java)) {
      result.putParcelable("favoritePlaces", this.favoritePlaces as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FavoritePlaces::class.java)) {
      result.putSerializable("favoritePlaces", this.favoritePlaces as Serializable?)
    } else {
      // This is reached only if FavoritePlaces implements neither Parcelable nor Serializable.
      throw UnsupportedOperationException(FavoritePlaces::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FavoritePlaces::class.java)) {
      result.set("favoritePlaces", this.favoritePlaces as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FavoritePlaces::class.java)) {
      result.set("favoritePlaces", this.favoritePlaces as Serializable?)
    } else {
      throw UnsupportedOperationException(FavoritePlaces::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DisplayFavoritePlacesFragmentArgs {
      // Setting the class loader lets the Bundle resolve the app's own classes when it rebuilds
      // the stored value.
      bundle.setClassLoader(DisplayFavoritePlacesFragmentArgs::class.java.classLoader)
      val __favoritePlaces : FavoritePlaces?
      if (bundle.containsKey("favoritePlaces")) {
        if (Parcelable::class.java.isAssignableFrom(FavoritePlaces::class.java) ||
            Serializable::class.java.isAssignableFrom(FavoritePlaces::class.java)) {
          // The cast throws ClassCastException if a value of some other type was stored under this
          // key.
          __favoritePlaces = bundle.get("favoritePlaces") as FavoritePlaces?
        } else {
          throw UnsupportedOperationException(FavoritePlaces::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"favoritePlaces\" is missing and does not have an android:defaultValue")
      }
      return DisplayFavoritePlacesFragmentArgs(__favoritePlaces)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DisplayFavoritePlacesFragmentArgs {
      // Follows the same rules as fromBundle, except that no class loader is set on the handle.
      val __favoritePlaces : FavoritePlaces?
      if (savedStateHandle.contains("favoritePlaces")) {
        if (Parcelable::class.java.isAssignableFrom(FavoritePlaces::class.java) ||
            Serializable::class.java.isAssignableFrom(FavoritePlaces::class.java)) {
          // The read value is cast to the declared FavoritePlaces? type without checking that it
          // really is that type.
          __favoritePlaces = savedStateHandle["favoritePlaces"]
        } else {
          throw UnsupportedOperationException(FavoritePlaces::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"favoritePlaces\" is missing and does not have an android:defaultValue")
      }
      return DisplayFavoritePlacesFragmentArgs(__favoritePlaces)
    }
  }
}
