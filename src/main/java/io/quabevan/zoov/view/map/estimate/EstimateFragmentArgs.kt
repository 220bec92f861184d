/*
 * Carries the estimate screen's navigation arguments: a required destination Place, an optional
 * departure Place and an optional Pickup. toBundle and toSavedStateHandle write each value under
 * the keys "selectedDestination", "selectedDeparture" and "pickup", and fromBundle and
 * fromSavedStateHandle read them back under the same keys, so the literals must stay identical on
 * both sides. Each path picks Parcelable or Serializable storage by checking the class of Place or
 * Pickup with isAssignableFrom, and throws UnsupportedOperationException when Place implements
 * neither. Absent optional keys come back as null, while a missing or null destination is
 * rejected.
 */
package io.quabevan.zoov.view.map.estimate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.recovery.Pickup
import java.io.Serializable

/**
 * 見積もり画面ナビゲーション引数
 *
 * @param   selectedDestination 選択した目的地
 */
data class EstimateFragmentArgs(
  val selectedDestination: Place,
  val selectedDeparture: Place? = null,
  val pickup: Pickup? = null
) : NavArgs {
    
    /**
     * Builds a Bundle for navigation; the Parcelable check runs first, so a type implementing both
     * interfaces is stored with putParcelable. A null departure or pickup is still written as a
     * key holding null, which fromBundle reads back as null, e.g.
     * EstimateFragmentArgs(dest).toBundle() round-trips to departure == null and pickup == null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Destination is required, so a Place that is neither Parcelable nor Serializable aborts
        // here with UnsupportedOperationException before any optional value is written.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.putParcelable("selectedDestination", this.selectedDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.putSerializable("selectedDestination", this.selectedDestination as Serializable)
        } else {
            throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // No else branch is needed for Place: the destination check above has already thrown in
        // that case.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.putParcelable("selectedDeparture", this.selectedDeparture as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.putSerializable("selectedDeparture", this.selectedDeparture as Serializable?)
        }
        // If Pickup implemented neither interface, no "pickup" key would be written and fromBundle
        // would then yield a null pickup without error.
        if (Parcelable::class.java.isAssignableFrom(Pickup::class.java)) {
            result.putParcelable("pickup", this.pickup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Pickup::class.java)) {
            result.putSerializable("pickup", this.pickup as Serializable?)
        }
        return result
    }
    
    /**
     * Mirrors toBundle key for key and branch for branch, but stores the values with
     * SavedStateHandle.set, so fromSavedStateHandle can rebuild the same arguments.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.set("selectedDeparture", this.selectedDeparture as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.set("selectedDeparture", this.selectedDeparture as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Pickup::class.java)) {
            result.set("pickup", this.pickup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Pickup::class.java)) {
            result.set("pickup", this.pickup as Serializable?)
        }
        return result
    }
    
    companion object {
        
        /**
         * Rebuilds the arguments from a Bundle. Destination must be present and non-null,
         * otherwise IllegalArgumentException; departure and pickup fall back to null when their
         * key is missing. A stored value of the wrong class fails with ClassCastException at the
         * cast.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EstimateFragmentArgs {
            // Sets the class loader the Bundle uses when unmarshalling its parcelled values, so
            // the app's Place and Pickup classes can be resolved.
            bundle.classLoader = EstimateFragmentArgs::class.java.classLoader
            val __selectedDestination : Place?
            if (bundle.containsKey("selectedDestination")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                  Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __selectedDestination = bundle.get("selectedDestination") as Place?
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey only proves the key exists; a key explicitly set to null still
                // reaches this check and is rejected.
                if (__selectedDestination == null) {
                    throw IllegalArgumentException("Argument \"selectedDestination\" is marked as " +
                      "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedDestination\" is " +
                  "missing and does not have an android:defaultValue")
            }
            val __selectedDeparture : Place?
            if (bundle.containsKey("selectedDeparture")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                  Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __selectedDeparture = bundle.get("selectedDeparture") as Place?
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedDeparture = null
            }
            val __pickup : Pickup?
            if (bundle.containsKey("pickup")) {
                if (Parcelable::class.java.isAssignableFrom(Pickup::class.java) ||
                  Serializable::class.java.isAssignableFrom(Pickup::class.java)) {
                    __pickup = bundle.get("pickup") as Pickup?
                } else {
                    throw UnsupportedOperationException(Pickup::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pickup = null
            }
            return EstimateFragmentArgs(__selectedDestination, __selectedDeparture, __pickup)
        }
        
        /**
         * Same checks and fallbacks as fromBundle, reading through SavedStateHandle.contains and
         * get.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EstimateFragmentArgs {
            val __selectedDestination : Place?
            if (savedStateHandle.contains("selectedDestination")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                  Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    // The type parameter of get is inferred as Place from the declared variable,
                    // so no explicit cast appears here.
                    __selectedDestination = savedStateHandle.get("selectedDestination")
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedDestination == null) {
                    throw IllegalArgumentException("Argument \"selectedDestination\" is marked as " +
                      "non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedDestination\" is " +
                  "missing and does not have an android:defaultValue")
            }
            val __selectedDeparture : Place?
            if (savedStateHandle.contains("selectedDeparture")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                  Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __selectedDeparture = savedStateHandle.get("selectedDeparture")
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedDeparture = null
            }
            val __pickup : Pickup?
            if (savedStateHandle.contains("pickup")) {
                if (Parcelable::class.java.isAssignableFrom(Pickup::class.java) ||
                  Serializable::class.java.isAssignableFrom(Pickup::class.java)) {
                    __pickup = savedStateHandle.get("pickup")
                } else {
                    throw UnsupportedOperationException(Pickup::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pickup = null
            }
            // Destination is smart-cast to non-null here, since every path that left it null has
            // thrown.
            return EstimateFragmentArgs(__selectedDestination, __selectedDeparture, __pickup)
        }
    }
}
