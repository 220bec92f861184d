/*
 * Converts the edit screen's two navigation arguments between a Bundle or SavedStateHandle and a
 * typed value; the fragment's navArgs delegate builds it from the fragment arguments. When
 * reading, both keys, "isCreatingFavoritePlace" and "place", must be present, though place itself
 * may be null. How place is stored depends on whether FavoritePlace implements Parcelable or
 * Serializable, which is checked by reflection on each call. A class that is neither makes every
 * conversion throw UnsupportedOperationException.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.place.FavoritePlace
import java.io.Serializable

data class EditFavoritePlaceFragmentArgs(
    val isCreatingFavoritePlace: Boolean,
    val place: FavoritePlace?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isCreatingFavoritePlace", this.isCreatingFavoritePlace)
        // Parcelable is checked first, so a class implementing both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FavoritePlace::class.java)) {
            result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FavoritePlace::class.java)) {
            result.putSerializable("place", this.place as Serializable?)
        } else {
            throw UnsupportedOperationException(FavoritePlace::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Follows the same keys and type rules as toBundle, but sets the values on a new handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isCreatingFavoritePlace", this.isCreatingFavoritePlace)
        if (Parcelable::class.java.isAssignableFrom(FavoritePlace::class.java)) {
            result.set("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FavoritePlace::class.java)) {
            result.set("place", this.place as Serializable?)
        } else {
            throw UnsupportedOperationException(FavoritePlace::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFavoritePlaceFragmentArgs {
            // Sets this class's loader so that the Bundle can unmarshal a FavoritePlace
            // Parcelable.
            bundle.classLoader = EditFavoritePlaceFragmentArgs::class.java.classLoader
            // The key is checked first because getBoolean would quietly return false for a missing
            // key.
            if (!bundle.containsKey("isCreatingFavoritePlace")) {
                throw IllegalArgumentException("Required argument \"isCreatingFavoritePlace\" is missing and does not have an android:defaultValue")
            } else {
                val creatingFavoritePlace = bundle.getBoolean("isCreatingFavoritePlace")
                // A present key mapped to null passes this check and yields a null place.
                if (!bundle.containsKey("place")) {
                    throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
                } else {
                    val place: FavoritePlace?
                    if (!Parcelable::class.java.isAssignableFrom(FavoritePlace::class.java) && !Serializable::class.java.isAssignableFrom(
                            FavoritePlace::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(FavoritePlace::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // Returns whatever was stored under the key; the nullable cast lets null
                        // through.
                        place = bundle.get("place") as FavoritePlace?
                        return EditFavoritePlaceFragmentArgs(creatingFavoritePlace, place)
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditFavoritePlaceFragmentArgs {
            // A missing flag key throws, and so does a key mapped to null, since the flag must be
            // a non-null Boolean.
            if (!savedStateHandle.contains("isCreatingFavoritePlace")) {
                throw IllegalArgumentException("Required argument \"isCreatingFavoritePlace\" is missing and does not have an android:defaultValue")
            } else {
                val creatingFavoritePlace = savedStateHandle.get<Boolean>("isCreatingFavoritePlace")
                    ?: throw IllegalArgumentException("Argument \"isCreatingFavoritePlace\" of type boolean does not support null values")
                if (!savedStateHandle.contains("place")) {
                    throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
                } else {
                    val place: FavoritePlace?
                    if (!Parcelable::class.java.isAssignableFrom(FavoritePlace::class.java) && !Serializable::class.java.isAssignableFrom(
                            FavoritePlace::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(FavoritePlace::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // Read by key, with no check of which interface was used when the value
                        // was written.
                        place = savedStateHandle.get<FavoritePlace?>("place")
                        return EditFavoritePlaceFragmentArgs(creatingFavoritePlace, place)
                    }
                }
            }
        }
    }
}
