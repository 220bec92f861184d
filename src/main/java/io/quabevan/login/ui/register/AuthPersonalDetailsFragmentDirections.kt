/*
 * Builds the navigation actions that leave the personal-details screen, each pairing an R.id
 * action id with a Bundle of the user data gathered so far. The companion factories only construct
 * the matching data class. The navigation component later calls getActionId and getArguments on
 * that object. Every action stores each field under a key equal to its property name. Strings and
 * the Long go in directly, while Sex, Place, Date and CodeVerificationSource are stored as
 * Parcelable or Serializable, depending on which interface their class implements at run time.
 */
package io.quabevan.login.ui.register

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
 * The private constructor means this class is never instantiated; it only groups the action types
 * and the factories in its companion.
 */
class AuthPersonalDetailsFragmentDirections private constructor() {
    /**
     * Action to the address step: it carries contact, name, sex and birth date, but no address
     * yet.
     */
    data class ActionAuthAddressFragment(
        val phoneNumber: String? = null,
        val email: String? = null,
        val sex: Sex = Sex.UNDEFINED,
        val firstName: String? = null,
        val lastName: String? = null,
        val birthDate: Date? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_authAddressFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            result.putString("email", this.email)
            // The test is made on the class, not on the value, so the same branch is taken on
            // every call. sex is non-null, with UNDEFINED as its default, so the cast cannot
            // receive null.
            if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
                result.putParcelable("sex", this.sex as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                result.putSerializable("sex", this.sex as Serializable)
            }
            result.putString("firstName", this.firstName)
            result.putString("lastName", this.lastName)
            // java.util.Date implements Serializable and not Parcelable, so birthDate goes through
            // putSerializable. A null birthDate is still written as a null entry under its key.
            if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
                result.putParcelable("birthDate", this.birthDate as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
                result.putSerializable("birthDate", this.birthDate as Serializable?)
            }
            return result
        }
    }

    /**
     * Action to the second-identifier step: it adds the chosen addressPlace to the fields the
     * address action carries.
     */
    data class ActionAuthSecondIdentifierFragment(
        val phoneNumber: String? = null,
        val addressPlace: Place? = null,
        val email: String? = null,
        val sex: Sex = Sex.UNDEFINED,
        val firstName: String? = null,
        val lastName: String? = null,
        val birthDate: Date? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_authSecondIdentifierFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            // addressPlace is nullable, hence the cast to Parcelable?. A null place is stored as a
            // null value under the key rather than being left out.
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("addressPlace", this.addressPlace as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("addressPlace", this.addressPlace as Serializable?)
            }
            result.putString("email", this.email)
            if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
                result.putParcelable("sex", this.sex as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                result.putSerializable("sex", this.sex as Serializable)
            }
            result.putString("firstName", this.firstName)
            result.putString("lastName", this.lastName)
            if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
                result.putParcelable("birthDate", this.birthDate as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
                result.putSerializable("birthDate", this.birthDate as Serializable?)
            }
            return result
        }
    }

    /**
     * Action to the confirmation-code step. source and codeSendMillis have no defaults, so every
     * caller must supply them.
     */
    data class ActionAuthConfirmationCodeFragment(
        val source: CodeVerificationSource,
        val codeSendMillis: Long,
        val addressPlace: Place? = null,
        val sex: Sex = Sex.UNDEFINED,
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val phoneNumber: String? = null,
        val birthDate: Date? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_authConfirmationCodeFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Unlike the optional arguments, source has a final else branch that throws
            // UnsupportedOperationException. That makes getArguments fail if
            // CodeVerificationSource is neither Parcelable nor Serializable. An enum passes the
            // Serializable test, because every Java enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(CodeVerificationSource::class.java.name
                        +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // codeSendMillis is a primitive Long, so it is stored with putLong and needs no type
            // test.
            result.putLong("codeSendMillis", this.codeSendMillis)
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("addressPlace", this.addressPlace as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("addressPlace", this.addressPlace as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
                result.putParcelable("sex", this.sex as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                result.putSerializable("sex", this.sex as Serializable)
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
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface, ready to pass to navigate. Its
         * parameter defaults match the data class defaults, so omitted arguments end up as null,
         * or as UNDEFINED for sex.
         */
        fun actionAuthAddressFragment(
            phoneNumber: String? = null,
            email: String? = null,
            sex: Sex = Sex.UNDEFINED,
            firstName: String? = null,
            lastName: String? = null,
            birthDate: Date? = null
        ): NavDirections = ActionAuthAddressFragment(phoneNumber, email, sex, firstName,
            lastName, birthDate)

        fun actionAuthSecondIdentifierFragment(
            phoneNumber: String? = null,
            addressPlace: Place? = null,
            email: String? = null,
            sex: Sex = Sex.UNDEFINED,
            firstName: String? = null,
            lastName: String? = null,
            birthDate: Date? = null
        ): NavDirections = ActionAuthSecondIdentifierFragment(phoneNumber, addressPlace, email, sex,
            firstName, lastName, birthDate)

        /**
         * Parameter order differs from actionAuthSecondIdentifierFragment: email and phoneNumber
         * come after the names here. Named arguments keep callers from swapping these two String
         * values, which the compiler cannot catch.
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
        ): NavDirections = ActionAuthConfirmationCodeFragment(
                source,
                codeSendMillis,
                addressPlace,
                sex,
                firstName,
                lastName,
                email,
                phoneNumber,
                birthDate
        )
    }
}
