/*
 * Holds the paused trip for PauseScanFragment and converts it to and from a Bundle or a
 * SavedStateHandle under the key "pausedTrip". Writing checks at runtime whether Trip is
 * Parcelable or Serializable and prefers Parcelable. Reading throws IllegalArgumentException when
 * the key is missing or holds null. Both directions throw UnsupportedOperationException when Trip
 * implements neither interface.
 */
package io.quabevan.zoov.view.map.pause

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.recovery.Trip
import java.io.Serializable

/**
 * As a data class, two instances are equal when their trips are equal.
 */
data class PauseScanFragmentArgs(
    val pausedTrip: Trip
) : NavArgs {
    /**
     * The suppression covers casts the compiler considers impossible. Each cast only runs after
     * its isAssignableFrom check passes.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when Trip implements both, matching
        // ActionPauseScanFragment.getArguments.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putParcelable("pausedTrip", this.pausedTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putSerializable("pausedTrip", this.pausedTrip as Serializable)
        } else {
            throw UnsupportedOperationException(Trip::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branching as toBundle, but stores the trip in a SavedStateHandle under the
     * same key.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("pausedTrip", this.pausedTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("pausedTrip", this.pausedTrip as Serializable)
        } else {
            throw UnsupportedOperationException(Trip::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PauseScanFragmentArgs {
            // Setting the app's class loader lets the bundle rebuild the Trip class when it
            // unparcels values.
            bundle.setClassLoader(PauseScanFragmentArgs::class.java.classLoader)
            val __pausedTrip : Trip?
            if (bundle.containsKey("pausedTrip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // One get call covers both storage forms. If the key holds a non-Trip value,
                    // the cast throws ClassCastException.
                    __pausedTrip = bundle.get("pausedTrip") as Trip?
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected, because pausedTrip is non-null.
                if(__pausedTrip == null) {
                    throw IllegalArgumentException("Argument \"pausedTrip\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key cannot produce arguments.
                throw IllegalArgumentException("Required argument \"pausedTrip\" is missing and does not have an android:defaultValue")
            }
            return PauseScanFragmentArgs(__pausedTrip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PauseScanFragmentArgs {
            // Mirrors fromBundle but reads from a SavedStateHandle, which needs no class-loader
            // setup.
            val __pausedTrip : Trip?
            if (savedStateHandle.contains("pausedTrip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // The typed get returns null both for a stored null and for a value that does
                    // not match.
                    __pausedTrip = savedStateHandle.get<Trip?>("pausedTrip")
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The null check runs after the type check. A stored null therefore surfaces as
                // IllegalArgumentException, not as a cast error.
                if(__pausedTrip == null) {
                    throw IllegalArgumentException("Argument \"pausedTrip\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pausedTrip\" is missing and does not have an android:defaultValue")
            }
            return PauseScanFragmentArgs(__pausedTrip)
        }
    }
}
