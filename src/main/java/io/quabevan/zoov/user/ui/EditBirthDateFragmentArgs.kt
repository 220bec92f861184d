/*
 * Carries the single birth-date navigation argument for the birth-date editing screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "birthDate". The to-methods write
 * that key and the from-methods read it back, so a value written by toBundle or toSavedStateHandle
 * comes back equal through the matching from-method. The key must be present when reading, but its
 * value may be null.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Date

data class EditBirthDateFragmentArgs(
    val birthDate: Date?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // java.util.Date implements Serializable and not Parcelable, so the value goes through
        // putSerializable. A null date is still stored, which keeps the key present for
        // fromBundle.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result.putParcelable("birthDate", this.birthDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result.putSerializable("birthDate", this.birthDate as Serializable?)
        } else {
            throw UnsupportedOperationException(Date::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same type test as toBundle, so both containers hold the date the same way under
        // the same key.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result.set("birthDate", this.birthDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result.set("birthDate", this.birthDate as Serializable?)
        } else {
            throw UnsupportedOperationException(Date::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): EditBirthDateFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the stored Date with this class's
            // loader before get is called.
            bundle.classLoader = EditBirthDateFragmentArgs::class.java.classLoader
            val __birthDate : Date?
            if (bundle.containsKey("birthDate")) {
                if (Parcelable::class.java.isAssignableFrom(Date::class.java) ||
                        Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    // Bundle.get is deprecated on newer API levels, hence the suppression on this
                    // method. The nullable cast accepts a stored null.
                    __birthDate = bundle.get("birthDate") as Date?
                } else {
                    throw UnsupportedOperationException(Date::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"birthDate\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return EditBirthDateFragmentArgs(__birthDate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditBirthDateFragmentArgs {
            val __birthDate : Date?
            if (savedStateHandle.contains("birthDate")) {
                if (Parcelable::class.java.isAssignableFrom(Date::class.java) ||
                        Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    __birthDate = savedStateHandle["birthDate"]
                } else {
                    throw UnsupportedOperationException(Date::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"birthDate\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return EditBirthDateFragmentArgs(__birthDate)
        }
    }
}
