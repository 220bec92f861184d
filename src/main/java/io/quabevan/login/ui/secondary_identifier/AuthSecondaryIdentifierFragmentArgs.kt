/*
 * Carries up to seven optional sign-up values (phone number, address place, email, sex, first and
 * last name, birth date) into a navigation destination and back out again. A sender writes an
 * instance with toBundle or toSavedStateHandle, and the destination rebuilds it with fromBundle or
 * fromSavedStateHandle, which read the same string keys. Every key may be absent: a missing key
 * yields null, or Sex.UNDEFINED for sex, so a destination reached with no arguments still gets a
 * valid instance. Key names must stay identical across all four methods, since a key renamed on
 * one side reads as absent on the other.
 */
package io.quabevan.login.ui.secondary_identifier

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.user.Sex
import java.io.Serializable
import java.util.Date

/**
 * The constructor defaults match what the from methods produce for missing keys, so an instance
 * built with no arguments has the same field values as one read from an empty Bundle.
 */
data class AuthSecondaryIdentifierFragmentArgs(
    val phoneNumber: String? = null,
    val addressPlace: Place? = null,
    val email: String? = null,
    val sex: Sex = Sex.UNDEFINED,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: Date? = null
) : NavArgs {
    /**
     * Writes every field under its own key even when the value is null, so containsKey is true on
     * the reading side for each field written here.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        // Place, Sex and Date are each stored by whichever of Parcelable or Serializable their
        // class implements, checked at run time with Parcelable tried first; if a class implements
        // neither, its field is not written at all and reads back as null or UNDEFINED.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.putParcelable("addressPlace", this.addressPlace as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.putSerializable("addressPlace", this.addressPlace as Serializable?)
        }
        result.putString("email", this.email)
        if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
            result.putParcelable("sex", this.sex as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
            result.putSerializable("sex", this.sex as Serializable?)
        }
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        // java.util.Date implements Serializable but not Parcelable, so birthDate always takes the
        // putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result.putParcelable("birthDate", this.birthDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result.putSerializable("birthDate", this.birthDate as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so a handle built here can be read by fromSavedStateHandle;
     * the casts only change the static type passed to set, not the stored object.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phoneNumber", this.phoneNumber)
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.set("addressPlace", this.addressPlace as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.set("addressPlace", this.addressPlace as Serializable?)
        }
        result.set("email", this.email)
        if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
            result.set("sex", this.sex as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
            // Here sex and birthDate are passed without a cast; set accepts any value, so the
            // stored object is the same as in the cast branches.
            result.set("sex", this.sex)
        }
        result.set("firstName", this.firstName)
        result.set("lastName", this.lastName)
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result.set("birthDate", this.birthDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result.set("birthDate", this.birthDate)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): AuthSecondaryIdentifierFragmentArgs {
            // Sets the class loader before any read so that Parcelable or Serializable values of
            // app classes such as Place can be unmarshalled; without it, reading a custom
            // Parcelable from a parceled Bundle can fail to find the class.
            bundle.classLoader = AuthSecondaryIdentifierFragmentArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
            } else {
                __phoneNumber = null
            }
            val __addressPlace : Place?
            if (bundle.containsKey("addressPlace")) {
                // The type check guards the unchecked get: if Place implements neither interface,
                // a present key throws UnsupportedOperationException instead of returning a value
                // of the wrong type.
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                        Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __addressPlace = bundle.get("addressPlace") as Place?
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __addressPlace = null
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            // Sex is the only field that separates absent from null: an absent key falls back to
            // Sex.UNDEFINED, but a present key holding null throws IllegalArgumentException
            // because the constructor parameter is non-null.
            val __sex : Sex?
            if (bundle.containsKey("sex")) {
                if (Parcelable::class.java.isAssignableFrom(Sex::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                    __sex = bundle.get("sex") as Sex?
                    if (__sex == null) {
                        throw IllegalArgumentException("Argument \"sex\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Sex::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __sex = Sex.UNDEFINED
            }
            val __firstName : String?
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName")
            } else {
                __firstName = null
            }
            val __lastName : String?
            if (bundle.containsKey("lastName")) {
                __lastName = bundle.getString("lastName")
            } else {
                __lastName = null
            }
            val __birthDate : Date?
            if (bundle.containsKey("birthDate")) {
                if (Parcelable::class.java.isAssignableFrom(Date::class.java) ||
                        Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    // The cast restores the Date written by toBundle; any other type stored under
                    // this key would throw ClassCastException here.
                    __birthDate = bundle.get("birthDate") as Date?
                } else {
                    throw UnsupportedOperationException(Date::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __birthDate = null
            }
            // Arguments are passed by position, so they must follow the constructor's declaration
            // order; swapping two of the String? fields would still compile and silently misassign
            // them.
            return AuthSecondaryIdentifierFragmentArgs(__phoneNumber, __addressPlace, __email,
                    __sex, __firstName, __lastName, __birthDate)
        }

        /**
         * Applies the same key rules as fromBundle, reading through contains and the index getter,
         * whose result type is taken from each declared local.
         */
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AuthSecondaryIdentifierFragmentArgs {
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                __phoneNumber = savedStateHandle["phoneNumber"]
            } else {
                __phoneNumber = null
            }
            val __addressPlace : Place?
            if (savedStateHandle.contains("addressPlace")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                        Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __addressPlace = savedStateHandle["addressPlace"]
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __addressPlace = null
            }
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
            } else {
                __email = null
            }
            val __sex : Sex?
            if (savedStateHandle.contains("sex")) {
                if (Parcelable::class.java.isAssignableFrom(Sex::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                    __sex = savedStateHandle["sex"]
                    // As in fromBundle, a present but null sex is rejected while an absent one
                    // defaults to UNDEFINED.
                    if (__sex == null) {
                        throw IllegalArgumentException("Argument \"sex\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Sex::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __sex = Sex.UNDEFINED
            }
            val __firstName : String?
            if (savedStateHandle.contains("firstName")) {
                __firstName = savedStateHandle["firstName"]
            } else {
                __firstName = null
            }
            val __lastName : String?
            if (savedStateHandle.contains("lastName")) {
                __lastName = savedStateHandle["lastName"]
            } else {
                __lastName = null
            }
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
                __birthDate = null
            }
            return AuthSecondaryIdentifierFragmentArgs(__phoneNumber, __addressPlace, __email,
                    __sex, __firstName, __lastName, __birthDate)
        }
    }
}
