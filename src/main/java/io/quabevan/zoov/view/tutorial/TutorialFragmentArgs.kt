/*
 * Carries the arguments of the tutorial screen, a required AvailableTutorials value and an
 * optional Trip, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "availableTutorial" and "trip". The writers and readers must agree on these key strings, since
 * values are found only by them. For each type the storage path depends on whether its class is
 * Parcelable or else Serializable. The check is on the declared class, not the runtime object, so
 * every call takes the same branch. Reading throws when the tutorial is absent or null, while a
 * missing trip simply becomes null.
 */
package io.quabevan.zoov.view.tutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.core.utils.tutorial.AvailableTutorials
import io.quabevan.zoov.network.model.recovery.Trip
import java.io.Serializable

/**
 * The tutorial value is required. Trip defaults to null, which is also what both readers return
 * when the "trip" key is absent.
 */
data class TutorialFragmentArgs(
    val availableTutorial: AvailableTutorials,
    val trip: Trip? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a class implementing both is stored as a
        // Parcelable. An enum class is Serializable through java.lang.Enum, so it takes the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(AvailableTutorials::class.java)) {
            result.putParcelable("availableTutorial", this.availableTutorial as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AvailableTutorials::class.java)) {
            result.putSerializable("availableTutorial", this.availableTutorial as Serializable)
        } else {
            throw UnsupportedOperationException(
                AvailableTutorials::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Unlike the tutorial, a Trip class that is neither Parcelable nor Serializable raises
        // nothing here. The key is just not written, and fromBundle then returns a null trip. A
        // null trip is written as a null entry rather than left out.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putParcelable("trip", this.trip as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putSerializable("trip", this.trip as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle with the same keys and branch order, so a handle built here can be read
        // back by fromSavedStateHandle.
        if (Parcelable::class.java.isAssignableFrom(AvailableTutorials::class.java)) {
            result.set("availableTutorial", this.availableTutorial as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AvailableTutorials::class.java)) {
            result.set("availableTutorial", this.availableTutorial as Serializable)
        } else {
            throw UnsupportedOperationException(
                AvailableTutorials::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("trip", this.trip as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("trip", this.trip as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): TutorialFragmentArgs {
            // The class loader is set before any get so that app classes stored as Parcelable or
            // Serializable can be unmarshalled from the bundle.
            bundle.classLoader = TutorialFragmentArgs::class.java.classLoader
            val __availableTutorial : AvailableTutorials?
            if (bundle.containsKey("availableTutorial")) {
                if (Parcelable::class.java.isAssignableFrom(AvailableTutorials::class.java) ||
                    Serializable::class.java.isAssignableFrom(AvailableTutorials::class.java)) {
                    // The value is cast to AvailableTutorials. An entry of another type under this
                    // key throws ClassCastException instead of the messages below.
                    __availableTutorial = bundle.get("availableTutorial") as AvailableTutorials?
                    if (__availableTutorial == null) {
                        throw IllegalArgumentException("Argument \"availableTutorial\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AvailableTutorials::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availableTutorial\" is missing and does not have an android:defaultValue")
            }
            val __trip : Trip?
            if (bundle.containsKey("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    __trip = bundle.get("trip") as Trip?
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __trip = null
            }
            return TutorialFragmentArgs(__availableTutorial, __trip)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TutorialFragmentArgs {
            val __availableTutorial : AvailableTutorials?
            if (savedStateHandle.contains("availableTutorial")) {
                if (Parcelable::class.java.isAssignableFrom(AvailableTutorials::class.java) ||
                    Serializable::class.java.isAssignableFrom(AvailableTutorials::class.java)) {
                    // Follows the same rules as fromBundle. A present but null tutorial and an
                    // absent tutorial key both throw IllegalArgumentException, with slightly
                    // different messages.
                    __availableTutorial = savedStateHandle.get<AvailableTutorials?>("availableTutorial")
                    if (__availableTutorial == null) {
                        throw IllegalArgumentException("Argument \"availableTutorial\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AvailableTutorials::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availableTutorial\" is missing and does not have an android:defaultValue")
            }
            val __trip : Trip?
            if (savedStateHandle.contains("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    __trip = savedStateHandle.get<Trip?>("trip")
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __trip = null
            }
            return TutorialFragmentArgs(__availableTutorial, __trip)
        }
    }
}
