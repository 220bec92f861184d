/*
 * Packs a Place and an OpenMode into a Bundle and reads them back for the favourite-creation
 * screen. For each value, toBundle chooses Parcelable or Serializable by testing its declared
 * class at run time. fromBundle requires both keys and throws IllegalArgumentException when either
 * is absent or null.
 */
package io.quabevan.zoov.view.create_favorite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.view.create_favorite.CreateFavoriteFragment.OpenMode
import java.io.Serializable

/**
 * Arguments of the favourite creation: the chosen place and the kind of favourite.
 */
data class CreateFavoriteFragmentArgs(
    val place: Place,
    val openMode: OpenMode
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.putParcelable("place", this.place as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.putSerializable("place", this.place as Serializable)
        } else {
            // Reached when the class implements neither interface, so no bundle is produced at
            // all.
            throw UnsupportedOperationException(Place::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java)) {
            result.putParcelable("openMode", this.openMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
            result.putSerializable("openMode", this.openMode as Serializable)
        } else {
            throw UnsupportedOperationException(OpenMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateFavoriteFragmentArgs {
            // The class loader is set before any read, so the stored Place and OpenMode are
            // rebuilt with this module's classes.
            bundle.classLoader = CreateFavoriteFragmentArgs::class.java.classLoader
            val __place: Place? = if (bundle.containsKey("place")) bundle.get("place") as Place? else throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
            if (__place == null) throw IllegalArgumentException("Argument \"place\" is marked as non-null but was passed a null value.")
            // openMode is read after place, so a bundle missing both reports the place first.
            val __openMode: OpenMode? = if (bundle.containsKey("openMode")) bundle.get("openMode") as OpenMode? else throw IllegalArgumentException("Required argument \"openMode\" is missing and does not have an android:defaultValue")
            if (__openMode == null) throw IllegalArgumentException("Argument \"openMode\" is marked as non-null but was passed a null value.")
            return CreateFavoriteFragmentArgs(__place, __openMode)
        }
    }
}
