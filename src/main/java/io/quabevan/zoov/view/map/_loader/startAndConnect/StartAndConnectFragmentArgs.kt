/*
 * Carries the arguments for the start-and-connect screen as an immutable value and converts them
 * to and from two Android key-value containers, Bundle and SavedStateHandle. Each to-method writes
 * every property under a key equal to its name, and the matching from-method reads those same keys
 * back, so the keys must stay identical across all four methods. On read, only bikeId and
 * comesFromSocketStart are required; the other properties fall back to the constructor's defaults
 * when their key is absent. maintenanceState is stored as Parcelable or Serializable, depending on
 * which interface its class implements, decided by a runtime check.
 */
package io.quabevan.zoov.view.map._loader.startAndConnect

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.bike.MaintenanceState
import java.io.Serializable

/**
 * The property order here is the positional order both factory methods use; bikeId and
 * comesFromSocketStart have no default, so callers must always supply them.
 */
data class StartAndConnectFragmentArgs(
    val bikeId: Int,
    val comesFromSocketStart: Boolean,
    val bookingId: String? = null,
    val estimateId: String? = null,
    val comesFrom3DS: Boolean = false,
    val paymentMethodId: String? = null,
    val softUnlock: Boolean = false,
    val skipPreferredBike: Boolean = false,
    val maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
) : NavArgs {
    /**
     * Writes all nine keys, including null strings, so a later fromBundle finds each key present
     * and restores null instead of falling back to a default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("bikeId", this.bikeId)
        result.putString("bookingId", this.bookingId)
        result.putString("estimateId", this.estimateId)
        result.putBoolean("comesFromSocketStart", this.comesFromSocketStart)
        result.putBoolean("comesFrom3DS", this.comesFrom3DS)
        result.putString("paymentMethodId", this.paymentMethodId)
        result.putBoolean("softUnlock", this.softUnlock)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        // Checks the class, not the value, so the branch is the same for every instance, and
        // Parcelable wins when both interfaces apply. If neither applies, no maintenanceState key
        // is written, and fromBundle later yields NOT_SET.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
            result.putParcelable("maintenanceState", this.maintenanceState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
            result.putSerializable("maintenanceState", this.maintenanceState as Serializable)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key; null strings are stored as present keys holding null, just as
     * in the Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bikeId", this.bikeId)
        result.set("bookingId", this.bookingId)
        result.set("estimateId", this.estimateId)
        result.set("comesFromSocketStart", this.comesFromSocketStart)
        result.set("comesFrom3DS", this.comesFrom3DS)
        result.set("paymentMethodId", this.paymentMethodId)
        result.set("softUnlock", this.softUnlock)
        result.set("skipPreferredBike", this.skipPreferredBike)
        if (Parcelable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
            result.set("maintenanceState", this.maintenanceState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
            result.set("maintenanceState", this.maintenanceState as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartAndConnectFragmentArgs {
            // Setting the class loader first lets a Parcelable maintenanceState be unmarshalled
            // with this app's classes rather than the default loader.
            bundle.classLoader = StartAndConnectFragmentArgs::class.java.classLoader
            val bikeId: Int
            // Presence is checked explicitly because getInt returns 0 for a missing key; without
            // this check a missing bikeId would silently become 0.
            if (bundle.containsKey("bikeId")) {
                bikeId = bundle.getInt("bikeId")
            } else {
                throw IllegalArgumentException("Required argument \"bikeId\" is missing and does not have an android:defaultValue")
            }
            val bookingId: String?
            bookingId = if (bundle.containsKey("bookingId")) {
                bundle.getString("bookingId")
            } else {
                null
            }
            val estimateId: String?
            estimateId = if (bundle.containsKey("estimateId")) {
                bundle.getString("estimateId")
            } else {
                null
            }
            val comesFromSocketStart: Boolean
            if (bundle.containsKey("comesFromSocketStart")) {
                comesFromSocketStart = bundle.getBoolean("comesFromSocketStart")
            } else {
                throw IllegalArgumentException("Required argument \"comesFromSocketStart\" is missing and does not have an android:defaultValue")
            }
            val comesFrom3DS: Boolean
            // Optional flags default to false when absent, matching the constructor defaults;
            // getBoolean would also give false, but the branch keeps the default visible.
            comesFrom3DS = if (bundle.containsKey("comesFrom3DS")) {
                bundle.getBoolean("comesFrom3DS")
            } else {
                false
            }
            val paymentMethodId: String?
            paymentMethodId = if (bundle.containsKey("paymentMethodId")) {
                bundle.getString("paymentMethodId")
            } else {
                null
            }
            val softUnlock: Boolean
            softUnlock = if (bundle.containsKey("softUnlock")) {
                bundle.getBoolean("softUnlock")
            } else {
                false
            }
            val skipPreferredBike: Boolean
            skipPreferredBike = if (bundle.containsKey("skipPreferredBike")) {
                bundle.getBoolean("skipPreferredBike")
            } else {
                false
            }
            val maintenanceState: MaintenanceState?
            if (bundle.containsKey("maintenanceState")) {
                // This guard runs only when the key exists, so a bundle without maintenanceState
                // never reaches the type check.
                if (!Parcelable::class.java.isAssignableFrom(MaintenanceState::class.java)
                    && !Serializable::class.java.isAssignableFrom(MaintenanceState::class.java)
                ) {
                    throw UnsupportedOperationException("${MaintenanceState::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null is rejected even though the local variable is nullable, because
                // the property itself is non-null.
                maintenanceState = bundle.get("maintenanceState") as MaintenanceState?
                if (maintenanceState == null) {
                    throw IllegalArgumentException("Argument \"maintenanceState\" is marked as non-null but was passed a null value.")
                }
            } else {
                maintenanceState = MaintenanceState.NOT_SET
            }
            // Arguments go in constructor order, not reading order: comesFromSocketStart is
            // second. For example, a bundle holding only bikeId=7 and comesFromSocketStart=true
            // gives (7, true, null, null, false, null, false, false, NOT_SET). Swapping bookingId
            // and estimateId here would still compile, since both are String?, so keep the order
            // aligned with the constructor.
            return StartAndConnectFragmentArgs(bikeId, comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StartAndConnectFragmentArgs {
            val bikeId: Int
            // Unlike fromBundle, a present key holding null is caught by the elvis throw, because
            // a SavedStateHandle can hold null where a primitive is expected.
            if (savedStateHandle.contains("bikeId")) {
                bikeId = savedStateHandle["bikeId"]
                        ?: throw IllegalArgumentException("Argument \"bikeId\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"bikeId\" is missing and does not have an android:defaultValue")
            }
            val bookingId: String?
            bookingId = if (savedStateHandle.contains("bookingId")) {
                savedStateHandle["bookingId"]
            } else {
                null
            }
            val estimateId: String?
            estimateId = if (savedStateHandle.contains("estimateId")) {
                savedStateHandle["estimateId"]
            } else {
                null
            }
            val comesFromSocketStart: Boolean
            if (savedStateHandle.contains("comesFromSocketStart")) {
                comesFromSocketStart = savedStateHandle["comesFromSocketStart"]
                        ?: throw IllegalArgumentException("Argument \"comesFromSocketStart\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"comesFromSocketStart\" is missing and does not have an android:defaultValue")
            }
            val comesFrom3DS: Boolean
            comesFrom3DS = if (savedStateHandle.contains("comesFrom3DS")) {
                // Boolean flags reject a stored null but fall back to false when the key is
                // missing altogether.
                savedStateHandle["comesFrom3DS"] ?: throw IllegalArgumentException("Argument \"comesFrom3DS\" of type boolean does not support null values")
            } else {
                false
            }
            val paymentMethodId: String?
            paymentMethodId = if (savedStateHandle.contains("paymentMethodId")) {
                savedStateHandle["paymentMethodId"]
            } else {
                null
            }
            val softUnlock: Boolean
            softUnlock = if (savedStateHandle.contains("softUnlock")) {
                savedStateHandle["softUnlock"] ?: throw IllegalArgumentException("Argument \"softUnlock\" of type boolean does not support null values")
            } else {
                false
            }
            val skipPreferredBike: Boolean
            skipPreferredBike = if (savedStateHandle.contains("skipPreferredBike")) {
                savedStateHandle["skipPreferredBike"] ?: throw IllegalArgumentException("Argument \"skipPreferredBike\" of type boolean does not support null values")
            } else {
                false
            }
            val maintenanceState: MaintenanceState?
            if (savedStateHandle.contains("maintenanceState")) {
                // This is the same class-level check as in fromBundle, so both factories fail the
                // same way for a maintenanceState type that is neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(MaintenanceState::class.java)
                    && !Serializable::class.java.isAssignableFrom(MaintenanceState::class.java)
                ) {
                    throw UnsupportedOperationException("${MaintenanceState::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                maintenanceState = savedStateHandle.get<MaintenanceState>("maintenanceState")
                // A key explicitly set to null lands here; only an absent key gets the NOT_SET
                // default.
                if (maintenanceState == null) {
                    throw IllegalArgumentException("Argument \"maintenanceState\" is marked as non-null but was passed a null value")
                }
            } else {
                maintenanceState = MaintenanceState.NOT_SET
            }
            // Uses the same positional order as fromBundle, so both factories build equal args
            // from equivalent inputs. For example, toSavedStateHandle followed by
            // fromSavedStateHandle returns an object equal to the original.
            return StartAndConnectFragmentArgs(bikeId, comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)
        }
    }
}
