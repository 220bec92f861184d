/*
 * Builds the navigation action identified by R.id.action_authConfirmationCodeFragment, packing a
 * verification source, a send time and optional profile fields into a Bundle. Callers go through
 * the companion factory, which hides the private action class and fills omitted profile fields
 * with null or Sex.UNDEFINED. Navigation then reads getActionId for the target and getArguments
 * for the values, and the equals and hashCode overrides let two actions with the same contents
 * compare equal.
 */
package io.quabevan.login.ui.secondary_identifier

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.quabevan.login.R
import io.quabevan.login.ui.code.AuthCodeFragment.CodeVerificationSource
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.user.Sex
import java.io.Serializable
import java.util.Date

/**
 * The private constructor leaves this class as a holder for the companion factory; it is never
 * instantiated.
 */
class AuthSecondaryIdentifierFragmentDirections private constructor() {
    /**
     * Only source and codeSendMillis lack defaults; both are always written to the bundle, while
     * the remaining seven may be null or UNDEFINED.
     */
    private class ActionAuthConfirmationCodeFragment(
        val source: CodeVerificationSource,
        val codeSendMillis: Long,
        val addressPlace: Place?,
        val sex: Sex,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phoneNumber: String?,
        val birthDate: Date?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_authConfirmationCodeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Because source is required, if CodeVerificationSource implements neither Parcelable
            // nor Serializable, getArguments throws rather than building a bundle without it,
            // whereas the optional fields below are simply left out in that case.
            if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(CodeVerificationSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Stored as a primitive long under its own key, so the reader must use the same key
            // and a long read to get it back.
            result.putLong("codeSendMillis", this.codeSendMillis)
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("addressPlace", this.addressPlace as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("addressPlace", this.addressPlace as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
                result.putParcelable("sex", this.sex as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                result.putSerializable("sex", this.sex as Serializable?)
            }
            result.putString("firstName", this.firstName)
            result.putString("lastName", this.lastName)
            result.putString("email", this.email)
            result.putString("phoneNumber", this.phoneNumber)
            if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
                result.putParcelable("birthDate", this.birthDate as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
                result.putSerializable("birthDate", this.birthDate as Serializable?)
            }
            return result
        }

        /**
         * Compares the exact runtime class first, then every field including codeSendMillis, so
         * two actions that differ only in send time are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other?.javaClass != javaClass) return false

            other as ActionAuthConfirmationCodeFragment

            if (source != other.source) return false
            if (codeSendMillis != other.codeSendMillis) return false
            if (addressPlace != other.addressPlace) return false
            if (sex != other.sex) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (email != other.email) return false
            if (phoneNumber != other.phoneNumber) return false
            if (birthDate != other.birthDate) return false

            return true
        }

        /**
         * Folds the same nine fields as equals, multiplying by 31 at each step and counting null
         * as 0, so equal actions hash alike; for example, with a source hash of h and
         * codeSendMillis 5, the second step gives 31*h + 5, since a Long of 5 hashes to 5.
         */
        override fun hashCode(): Int {
            var result = source.hashCode()
            result = 31 * result + codeSendMillis.hashCode()
            result = 31 * result + (addressPlace?.hashCode() ?: 0)
            result = 31 * result + sex.hashCode()
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (phoneNumber?.hashCode() ?: 0)
            result = 31 * result + (birthDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionAuthConfirmationCodeFragment(source=$source, codeSendMillis=$codeSendMillis, addressPlace=$addressPlace, sex=$sex, firstName=$firstName, lastName=$lastName, email=$email, phoneNumber=$phoneNumber, birthDate=$birthDate)"
        }
    }

    companion object {
        /**
         * Only source and codeSendMillis must be supplied; the other parameters default to the
         * same null and Sex.UNDEFINED values used by AuthSecondaryIdentifierFragmentArgs. The
         * return type is NavDirections, so callers never see the private class.
         */
        fun actionAuthConfirmationCodeFragment(
            source: CodeVerificationSource,
            codeSendMillis: Long,
            addressPlace: Place? = null,
            sex: Sex = Sex.UNDEFINED,
            firstName: String? = null,
            lastName: String? = null,
            email: String? = null,
            phoneNumber: String? = null,
            birthDate: Date? = null
        ): NavDirections = ActionAuthConfirmationCodeFragment(source, codeSendMillis, addressPlace, sex, firstName, lastName, email, phoneNumber, birthDate)
    }
}
