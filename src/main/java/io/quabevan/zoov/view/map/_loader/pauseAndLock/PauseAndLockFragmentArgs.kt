/*
 * Carries one required Trip navigation argument to and from a Bundle or a SavedStateHandle under
 * the key "trip". Writing stores it as Parcelable if Trip implements that, otherwise as
 * Serializable, and fails if it implements neither. Reading rejects both a missing key and a null
 * value, so every built instance holds a non-null trip.
 */
package io.quabevan.zoov.view.map._loader.pauseAndLock

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import io.quabevan.zoov.network.model.recovery.Trip

import java.io.Serializable

data class PauseAndLockFragmentArgs (
        val trip: Trip
        ) : NavArgs  {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared Trip class, not on the instance, so every trip takes the
        // same branch; Parcelable wins when Trip implements both.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putSerializable("trip", this.trip as Serializable)
        } else {
            throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same type preference, for callers that read
     * arguments from a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("trip", this.trip as Serializable)
        } else {
            throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PauseAndLockFragmentArgs {
            // The class loader is set before reading so the bundle can rebuild the stored Trip
            // from this app's classes.
            bundle.setClassLoader(PauseAndLockFragmentArgs::class.java.classLoader)
            val __trip : Trip?
            if (bundle.containsKey("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // bundle.get returns whichever Parcelable or Serializable form was stored, so
                    // one cast covers both; a stored value of another type fails here with
                    // ClassCastException.
                    __trip = bundle.get("trip") as Trip?
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is reported separately from a missing key, because
                // trip is declared non-null.
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            return PauseAndLockFragmentArgs(__trip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PauseAndLockFragmentArgs {
            val __trip : Trip?
            if (savedStateHandle.contains("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // Reads the stored object as it is; the same null and missing-key checks as in
                    // fromBundle follow.
                    __trip = savedStateHandle.get<Trip?>("trip")
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            return PauseAndLockFragmentArgs(__trip)
        }
    }
}
