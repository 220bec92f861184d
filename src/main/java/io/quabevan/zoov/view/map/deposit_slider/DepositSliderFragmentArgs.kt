/*
 * Wraps one DepositSliderArgs as navigation arguments and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "depositsSliderArgs". Each conversion first checks at
 * runtime whether DepositSliderArgs is Parcelable or Serializable. As declared, it is only
 * Serializable, so the Serializable branch is the one taken. Both readers throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package io.quabevan.zoov.view.map.deposit_slider

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class DepositSliderFragmentArgs(
    val depositsSliderArgs: DepositSliderArgs,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implemented both would be
        // stored as Parcelable; for the shown DepositSliderArgs this test is false.
        if (Parcelable::class.java.isAssignableFrom(DepositSliderArgs::class.java)) {
            result.putParcelable("depositsSliderArgs", this.depositsSliderArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepositSliderArgs::class.java)) {
            result.putSerializable("depositsSliderArgs", this.depositsSliderArgs as Serializable)
        } else {
            throw UnsupportedOperationException(DepositSliderArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Applies the same key and type checks as toBundle, but stores the value in a
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DepositSliderArgs::class.java)) {
            result.set("depositsSliderArgs", this.depositsSliderArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepositSliderArgs::class.java)) {
            result.set("depositsSliderArgs", this.depositsSliderArgs as Serializable)
        } else {
            throw UnsupportedOperationException(DepositSliderArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositSliderFragmentArgs {
            // Pointing the Bundle at this class's loader lets it resolve app classes such as
            // DepositSliderArgs when it deserializes the stored value.
            bundle.setClassLoader(DepositSliderFragmentArgs::class.java.getClassLoader())
            return DepositSliderFragmentArgs(depositsSliderArgs = if (bundle.containsKey("depositsSliderArgs")) {
                if (Parcelable::class.java.isAssignableFrom(DepositSliderArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(DepositSliderArgs::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the elvis operator
                    // and becomes an IllegalArgumentException instead of a cast failure.
                    bundle.get("depositsSliderArgs") as DepositSliderArgs?
                    ?: throw IllegalArgumentException("Argument \"depositsSliderArgs\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(DepositSliderArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error because this argument has no default value to fall
                // back on.
                throw IllegalArgumentException("Required argument \"depositsSliderArgs\" is missing and does not have an android:defaultValue")
            })
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepositSliderFragmentArgs {
            // require covers only an absent key; a key that is present but holds null is rejected
            // further down.
            require(savedStateHandle.contains("depositsSliderArgs")) {
                "Required argument \"depositsSliderArgs\" is missing and does not have an android:defaultValue"
            }
            val depositsSliderArgs: DepositSliderArgs?
            if (Parcelable::class.java.isAssignableFrom(DepositSliderArgs::class.java) ||
                Serializable::class.java.isAssignableFrom(DepositSliderArgs::class.java)) {
                depositsSliderArgs = savedStateHandle["depositsSliderArgs"]
                if (depositsSliderArgs == null) {
                    throw IllegalArgumentException("Argument \"depositsSliderArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw UnsupportedOperationException(DepositSliderArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // After the null check above, depositsSliderArgs is smart-cast to non-null, so it fits
            // the non-null constructor parameter.
            return DepositSliderFragmentArgs(depositsSliderArgs = depositsSliderArgs)

        }
    }
}
