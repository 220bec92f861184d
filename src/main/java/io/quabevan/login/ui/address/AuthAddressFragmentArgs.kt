/*
 * Carries the address screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both writers store each property under its own name, and both readers look up
 * the same names, falling back to the constructor defaults when a key is absent. For sex and
 * birthDate, the code checks at run time whether the type is Parcelable or Serializable and picks
 * the matching storage call. java.util.Date is Serializable and not Parcelable, so birthDate takes
 * the Serializable branch.
 */
package io.quabevan.login.ui.address

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.user.Sex
import java.io.Serializable

/**
 * All properties have defaults, so an empty Bundle yields an instance equal to
 * AuthAddressFragmentArgs().
 */
data class AuthAddressFragmentArgs(
    val phoneNumber: String? = null,
    val email: String? = null,
    val sex: Sex = Sex.UNDEFINED,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: java.util.Date? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // A null string is stored as a present key with a null value, which fromBundle reads back
        // as null.
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("email", this.email)
        // The cast runs only in the Parcelable branch, where it cannot fail. If Sex is neither
        // type, sex is left out and fromBundle then returns Sex.UNDEFINED.
        if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
            result.putParcelable("sex", this.sex as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
            result.putSerializable("sex", this.sex)
        }
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        if (Parcelable::class.java.isAssignableFrom(java.util.Date::class.java)) {
            result.putParcelable("birthDate", this.birthDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(java.util.Date::class.java)) {
            // Date is Serializable, so this is the branch taken, and a null birthDate is written
            // as a null value.
            result.putSerializable("birthDate", this.birthDate as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and branch choices, for callers that need a
     * SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["phoneNumber"] = this.phoneNumber
        result["email"] = this.email
        if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
            result["sex"] = this.sex as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
            result["sex"] = this.sex
        }
        result["firstName"] = this.firstName
        result["lastName"] = this.lastName
        if (Parcelable::class.java.isAssignableFrom(java.util.Date::class.java)) {
            result["birthDate"] = this.birthDate as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(java.util.Date::class.java)) {
            result["birthDate"] = this.birthDate
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthAddressFragmentArgs {
            // Set before any read, so values of app classes stored in the bundle can be resolved
            // with this class's loader.
            bundle.classLoader = AuthAddressFragmentArgs::class.java.classLoader
            // Checking containsKey first makes an absent key and a present null value both map to
            // null.
            val __phoneNumber: String? = if (bundle.containsKey("phoneNumber")) {
                bundle.getString("phoneNumber")
            } else {
                null
            }
            val __email: String? = if (bundle.containsKey("email")) {
                bundle.getString("email")
            } else {
                null
            }
            val __sex: Sex
            if (bundle.containsKey("sex")) {
                if (Parcelable::class.java.isAssignableFrom(Sex::class.java) || Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                    // A present key holding null is rejected because sex is non-null, while an
                    // absent key falls to the UNDEFINED default below. A value of another type
                    // fails the cast with ClassCastException.
                    __sex = bundle.get("sex") as Sex?
                        ?: throw IllegalArgumentException("Argument \"sex\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Sex::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __sex = Sex.UNDEFINED
            }
            val __firstName: String? = if (bundle.containsKey("firstName")) {
                bundle.getString("firstName")
            } else {
                null
            }
            val __lastName: String? = if (bundle.containsKey("lastName")) {
                bundle.getString("lastName")
            } else {
                null
            }
            val __birthDate: java.util.Date?
            if (bundle.containsKey("birthDate")) {
                if (Parcelable::class.java.isAssignableFrom(java.util.Date::class.java) || Serializable::class.java.isAssignableFrom(
                        java.util.Date::class.java
                    )
                ) {
                    // Unlike sex, a present key holding null is accepted and gives a null
                    // birthDate.
                    __birthDate = bundle.get("birthDate") as java.util.Date?
                } else {
                    throw UnsupportedOperationException(java.util.Date::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __birthDate = null
            }
            return AuthAddressFragmentArgs(__phoneNumber, __email, __sex, __firstName, __lastName, __birthDate)
        }

        /**
         * Reads the same keys as fromBundle, with the same defaults and the same null rule for
         * sex.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthAddressFragmentArgs {
            val __phoneNumber : String? = if (savedStateHandle.contains("phoneNumber")) {
                savedStateHandle["phoneNumber"]
            } else {
                null
            }
            val __email : String? = if (savedStateHandle.contains("email")) {
                savedStateHandle["email"]
            } else {
                null
            }
            // Declared nullable so the stored value can be checked. After the throw below, the
            // compiler treats it as non-null for the constructor.
            val __sex : Sex?
            if (savedStateHandle.contains("sex")) {
                if (Parcelable::class.java.isAssignableFrom(Sex::class.java) || Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                    __sex = savedStateHandle["sex"]
                    if (__sex == null) {
                        throw IllegalArgumentException("Argument \"sex\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Sex::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __sex = Sex.UNDEFINED
            }
            val __firstName : String? = if (savedStateHandle.contains("firstName")) {
                savedStateHandle["firstName"]
            } else {
                null
            }
            val __lastName : String? = if (savedStateHandle.contains("lastName")) {
                savedStateHandle["lastName"]
            } else {
                null
            }
            val __birthDate : java.util.Date?
            if (savedStateHandle.contains("birthDate")) {
                if (Parcelable::class.java.isAssignableFrom(java.util.Date::class.java) ||
                    Serializable::class.java.isAssignableFrom(java.util.Date::class.java)) {
                    // Null is accepted here as well, matching fromBundle.
                    __birthDate = savedStateHandle["birthDate"]
                } else {
                    throw UnsupportedOperationException(java.util.Date::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __birthDate = null
            }
            // Arguments are passed positionally in the constructor's property order.
            return AuthAddressFragmentArgs(__phoneNumber, __email, __sex, __firstName, __lastName, __birthDate)
        }
    }
}
