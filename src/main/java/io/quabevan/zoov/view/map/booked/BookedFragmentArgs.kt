/*
 * Carries the three navigation arguments of the booked map screen and converts them to and from a
 * Bundle and a SavedStateHandle. All four conversions use the same keys: "booking", "estimation"
 * and "departureUseCurrentLocation". The writers pick Parcelable or Serializable storage for each
 * model by checking its class at runtime, and throw UnsupportedOperationException when neither
 * applies. The readers require booking and estimation to be present and non-null, throwing
 * IllegalArgumentException otherwise. When its key is absent, departureUseCurrentLocation falls
 * back to true. A key renamed in one method must be renamed in the other three.
 */
package io.quabevan.zoov.view.map.booked

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.trip.Booking
import io.quabevan.zoov.network.model.trip.Estimate
import java.io.Serializable

/**
 * The default of true for departureUseCurrentLocation matches the fallback used by both readers,
 * so a missing key and an omitted constructor argument behave the same.
 */
data class BookedFragmentArgs(
    val booking: Booking,
    val estimation: Estimate,
    val departureUseCurrentLocation: Boolean = true
) : NavArgs {
    /**
     * The casts below run only inside branches that have already checked the class with
     * isAssignableFrom, so the compiler's cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared Booking class, not on the instance. Parcelable is
        // tested first, so a class implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
            result.putParcelable("booking", this.booking as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
            result.putSerializable("booking", this.booking as Serializable)
        } else {
            throw UnsupportedOperationException(Booking::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
            result.putParcelable("estimation", this.estimation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
            result.putSerializable("estimation", this.estimation as Serializable)
        } else {
            throw UnsupportedOperationException(Estimate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The boolean is always written, so a reader of this bundle never reaches its default
        // branch.
        result.putBoolean("departureUseCurrentLocation", this.departureUseCurrentLocation)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Follows the same branch order as toBundle, but puts the values into the handle's
        // key-value store instead of typed Bundle slots.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
            result.set("booking", this.booking as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
            result.set("booking", this.booking as Serializable)
        } else {
            throw UnsupportedOperationException(Booking::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
            result.set("estimation", this.estimation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
            result.set("estimation", this.estimation as Serializable)
        } else {
            throw UnsupportedOperationException(Estimate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("departureUseCurrentLocation", this.departureUseCurrentLocation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookedFragmentArgs {
            // The bundle is given this class's loader so that the app's Parcelable or Serializable
            // model classes can be resolved when the values are unmarshalled.
            bundle.classLoader = BookedFragmentArgs::class.java.classLoader
            val __booking : Booking?
            if (bundle.containsKey("booking")) {
                if (Parcelable::class.java.isAssignableFrom(Booking::class.java) || Serializable::class.java.isAssignableFrom(Booking::class.java)) {
                    // Bundle.get is untyped, so the value is cast to the nullable type. A stored
                    // null passes this line and is rejected just below.
                    __booking = bundle.get("booking") as Booking?
                } else {
                    throw UnsupportedOperationException(Booking::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is reported separately from a key that is
                // missing, which is handled at the else branch below.
                if (__booking == null) {
                    throw IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue")
            }
            val __estimation : Estimate?
            if (bundle.containsKey("estimation")) {
                if (Parcelable::class.java.isAssignableFrom(Estimate::class.java) || Serializable::class.java.isAssignableFrom(
                        Estimate::class.java)) {
                    __estimation = bundle.get("estimation") as Estimate?
                } else {
                    throw UnsupportedOperationException(Estimate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__estimation == null) {
                    throw IllegalArgumentException("Argument \"estimation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"estimation\" is missing and does not have an android:defaultValue")
            }
            // Both locals have been proven non-null by the throws above, so they pass as non-null
            // arguments. With a bundle holding only booking and estimation, the third argument
            // becomes true.
            return BookedFragmentArgs(__booking,
                    __estimation,
                    if (bundle.containsKey("departureUseCurrentLocation")) bundle.getBoolean("departureUseCurrentLocation") else true)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookedFragmentArgs {
            val __booking : Booking?
            if (savedStateHandle.contains("booking")) {
                if (Parcelable::class.java.isAssignableFrom(Booking::class.java) || Serializable::class.java.isAssignableFrom(Booking::class.java)) {
                    __booking = savedStateHandle.get<Booking?>("booking")
                } else {
                    throw UnsupportedOperationException(Booking::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__booking == null) {
                    throw IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue")
            }
            val __estimation : Estimate?
            if (savedStateHandle.contains("estimation")) {
                if (Parcelable::class.java.isAssignableFrom(Estimate::class.java) || Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
                    // get<Estimate?> returns the stored object with its type taken on trust. Only
                    // the null check below guards the result.
                    __estimation = savedStateHandle.get<Estimate?>("estimation")
                } else {
                    throw UnsupportedOperationException(Estimate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__estimation == null) {
                    throw IllegalArgumentException("Argument \"estimation\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"estimation\" is missing and does not have an android:defaultValue")
            }
            return BookedFragmentArgs(__booking, __estimation,
                    if (savedStateHandle.contains("departureUseCurrentLocation")) {
                        // A key present with a null value throws here. In fromBundle,
                        // Bundle.getBoolean would instead return false for such a value.
                        savedStateHandle["departureUseCurrentLocation"] ?: throw
                        IllegalArgumentException("Argument \"departureUseCurrentLocation\" of type boolean does not support null values")
                    } else true)
        }
    }
}
