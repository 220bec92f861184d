/*
 * Holds the two required Int arguments, bikeId and errorCode, and converts them to and from a
 * Bundle or a SavedStateHandle. Both directions use the same string keys, so renaming a key on one
 * side makes the matching read throw. Reads never fall back to a default: a missing key, or a null
 * in a SavedStateHandle, throws IllegalArgumentException.
 */
package io.quabevan.zoov.view.trip.error

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ErrorStartSoftUnlockFragmentArgs(
    val bikeId: Int,
    val errorCode: Int
) : NavArgs {
    /**
     * Writes each field under the key that fromBundle reads back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("bikeId", this.bikeId)
        result.putInt("errorCode", this.errorCode)
        return result
    }


    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["bikeId"] = this.bikeId
        result["errorCode"] = this.errorCode
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorStartSoftUnlockFragmentArgs {
            bundle.classLoader = ErrorStartSoftUnlockFragmentArgs::class.java.classLoader
            val __bikeId : Int
            // For example, a bundle holding only bikeId = 42 passes this check but then throws at
            // errorCode below, because that key is absent.
            if (bundle.containsKey("bikeId")) {
                __bikeId = bundle.getInt("bikeId")
            } else {
                throw IllegalArgumentException("Required argument \"bikeId\" is missing and does not have an android:defaultValue")
            }
            val __errorCode : Int
            if (bundle.containsKey("errorCode")) {
                __errorCode = bundle.getInt("errorCode")
            } else {
                throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
            }
            return ErrorStartSoftUnlockFragmentArgs(__bikeId, __errorCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ErrorStartSoftUnlockFragmentArgs {
            val __bikeId : Int?
            if (savedStateHandle.contains("bikeId")) {
                __bikeId = savedStateHandle["bikeId"]
                // A SavedStateHandle can hold a key mapped to null, so presence alone is not
                // enough, and a null stored for an Int argument is rejected.
                if (__bikeId == null) {
                    throw IllegalArgumentException("Argument \"bikeId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bikeId\" is missing and does not have an android:defaultValue")
            }
            val __errorCode : Int?
            if (savedStateHandle.contains("errorCode")) {
                __errorCode = savedStateHandle["errorCode"]
                if (__errorCode == null) {
                    throw IllegalArgumentException("Argument \"errorCode\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
            }
            return ErrorStartSoftUnlockFragmentArgs(__bikeId, __errorCode)
        }
    }
}
