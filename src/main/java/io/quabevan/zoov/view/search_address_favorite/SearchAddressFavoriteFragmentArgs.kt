/*
 * Carries the favourite kind, an OpenMode of the create favourite screen, through a navigation
 * Bundle. Unlike the boolean argument classes it has no default. fromBundle throws
 * IllegalArgumentException when the key is missing or holds null, and toBundle chooses
 * putParcelable or putSerializable from a runtime type check and throws if OpenMode is neither.
 */
package io.quabevan.zoov.view.search_address_favorite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.quabevan.zoov.view.create_favorite.CreateFavoriteFragment.OpenMode
import java.io.Serializable

/**
 * Arguments of the favourite address search: the kind of favourite being set.
 */
data class SearchAddressFavoriteFragmentArgs(
    val openMode: OpenMode
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first; an enum is Serializable, so an enum OpenMode that is not
        // Parcelable would take the second branch.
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
        fun fromBundle(bundle: Bundle): SearchAddressFavoriteFragmentArgs {
            bundle.classLoader = SearchAddressFavoriteFragmentArgs::class.java.classLoader
            // The cast allows null so that the explicit check below can report a null value with
            // its own message.
            val __openMode: OpenMode? = if (bundle.containsKey("openMode")) bundle.get("openMode") as OpenMode? else throw IllegalArgumentException("Required argument \"openMode\" is missing and does not have an android:defaultValue")
            if (__openMode == null) throw IllegalArgumentException("Argument \"openMode\" is marked as non-null but was passed a null value.")
            return SearchAddressFavoriteFragmentArgs(__openMode)
        }
    }
}
