/*
 * Carries the trip id and maintenance flag given to the stack-full error screen, and copies them
 * to and from a Bundle or a SavedStateHandle under the keys "tripId" and "isMaintenance". Both
 * readers demand both keys and throw IllegalArgumentException on a missing key or a null value
 * instead of using defaults. The writers and readers must therefore keep the same key strings.
 */
package io.quabevan.zoov.view.trip.error

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ErrorStackFullFragmentArgs(
    val tripId: String,
    val isMaintenance: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        result.putBoolean("isMaintenance", this.isMaintenance)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("tripId", this.tripId)
        result.set("isMaintenance", this.isMaintenance)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorStackFullFragmentArgs {
            // Lets the Bundle resolve classes from this app's class loader when it unpacks its
            // contents.
            bundle.setClassLoader(ErrorStackFullFragmentArgs::class.java.classLoader)
            val __tripId : String?
            if (bundle.containsKey("tripId")) {
                __tripId = bundle.getString("tripId")
                if (__tripId == null) {
                    throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
            }
            val __maintenance : Boolean
            if (bundle.containsKey("isMaintenance")) {
                // getBoolean would return false for an absent key, so containsKey is checked
                // first: a missing flag fails rather than reading as false.
                __maintenance = bundle.getBoolean("isMaintenance")
            } else {
                throw IllegalArgumentException("Required argument \"isMaintenance\" is missing and does not have an android:defaultValue")
            }
            return ErrorStackFullFragmentArgs(__tripId, __maintenance)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ErrorStackFullFragmentArgs {
            val __tripId : String?
            if (savedStateHandle.contains("tripId")) {
                // contains is true even for a key stored with null, so the null check below is
                // still needed.
                __tripId = savedStateHandle["tripId"]
                if (__tripId == null) {
                    throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
            }
            val __maintenance : Boolean?
            if (savedStateHandle.contains("isMaintenance")) {
                // Unlike the Bundle path, the value read here is a nullable Boolean, so a stored
                // null must be rejected explicitly.
                __maintenance = savedStateHandle["isMaintenance"]
                if (__maintenance == null) {
                    throw IllegalArgumentException("Argument \"isMaintenance\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isMaintenance\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every null path above has
            // thrown.
            return ErrorStackFullFragmentArgs(__tripId, __maintenance)
        }
    }
}
