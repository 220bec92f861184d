/*
 * Carries the arguments for the direct scan screen and converts them to and from a Bundle or a
 * SavedStateHandle. Writing goes through toBundle or toSavedStateHandle, and reading back goes
 * through the companion's fromBundle or fromSavedStateHandle, which use the same three keys:
 * "estimation", "scanForResult" and "skipPreferredBike". When reading, the estimation key must be
 * present, while the two flags fall back to false if they are absent. Each direction checks at
 * runtime whether Estimate is Parcelable or Serializable, and throws UnsupportedOperationException
 * if it is neither.
 */
package io.quabevan.zoov.view.map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.trip.Estimate
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The estimation is required as a key, but its value may be null; the two flags default to false,
 * matching the fallback used when reading.
 */
data class DirectScanFragmentArgs(
    val estimation: Estimate?,
    val scanForResult: Boolean = false,
    val skipPreferredBike: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on the Estimate class, not on the value. A null estimation is
        // still stored under its key, and if Estimate is neither Parcelable nor Serializable the
        // call throws even when estimation is null.
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
            result.putParcelable("estimation", this.estimation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
            result.putSerializable("estimation", this.estimation as Serializable?)
        } else {
            throw UnsupportedOperationException(
                Estimate::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Both flags are always written, so reading this bundle back never falls to the defaults.
        result.putBoolean("scanForResult", this.scanForResult)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
            result.set("estimation", this.estimation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
            result.set("estimation", this.estimation as Serializable?)
        } else {
            throw UnsupportedOperationException(
                Estimate::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("scanForResult", this.scanForResult)
        result.set("skipPreferredBike", this.skipPreferredBike)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectScanFragmentArgs {
            // The class loader is set before any read so that an Estimate stored as Parcelable or
            // Serializable can be rebuilt from this app's classes.
            bundle.setClassLoader(DirectScanFragmentArgs::class.java.classLoader)
            // Only the key's presence is checked: a bundle holding null under "estimation" passes
            // and gives a null estimation.
            if (!bundle.containsKey("estimation")) {
                throw IllegalArgumentException("Required argument \"estimation\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Estimate::class.java) && !Serializable::class.java.isAssignableFrom(
                    Estimate::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    Estimate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                val estimation = bundle["estimation"] as Estimate?  //extract the estimation
                val scanForResult: Boolean
                // For example, a bundle holding only "estimation" yields the arguments
                // (estimation, false, false).
                if (bundle.containsKey("scanForResult")) {
                    scanForResult = bundle.getBoolean("scanForResult") //extracting boolean value
                } else {
                    scanForResult = false //default value
                }
                val skipPreferredBike: Boolean
                if (bundle.containsKey("skipPreferredBike")) {
                    skipPreferredBike = bundle.getBoolean("skipPreferredBike")
                } else {
                    skipPreferredBike = false
                }
                return DirectScanFragmentArgs(estimation, scanForResult, skipPreferredBike)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DirectScanFragmentArgs {
            // As with fromBundle, only presence is checked, so a stored null estimation is
            // accepted.
            if (!savedStateHandle.contains("estimation")) {
                throw IllegalArgumentException("Required argument \"estimation\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Estimate::class.java) && !Serializable::class.java.isAssignableFrom(
                    Estimate::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    Estimate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                val estimation = savedStateHandle.get("estimation") as Estimate?
                val scanForResult: Boolean
                if (savedStateHandle.contains("scanForResult")) {
                    // A key that is present but holds null is rejected here rather than treated as
                    // false, unlike an absent key.
                    scanForResult =
                        savedStateHandle.get<Boolean>("scanForResult") ?: throw IllegalArgumentException("Argument \"scanForResult\" of type boolean does not support null values")
                } else {
                    scanForResult = false
                }
                val skipPreferredBike: Boolean
                if (savedStateHandle.contains("skipPreferredBike")) {
                    skipPreferredBike =
                        savedStateHandle.get<Boolean>("skipPreferredBike") ?: throw IllegalArgumentException("Argument \"skipPreferredBike\" of type boolean does not support null values")
                } else {
                    skipPreferredBike = false
                }
                return DirectScanFragmentArgs(estimation, scanForResult, skipPreferredBike)
            }
        }
    }
}
