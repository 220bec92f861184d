/*
 * Builds the two actions that leave the identification screen. One goes to the code check and
 * carries the flow source, the send time and any registration details collected so far. The other
 * goes to registration and carries the identifiers the user typed. The companion factories give
 * defaults for everything but source and codeSendMillis. getArguments writes each value under its
 * own parameter name, so the destination's args class must read back those exact keys.
 */
package io.quabevan.login.ui.identification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.quabevan.login.R
import io.quabevan.login.ui.code.AuthCodeFragment.CodeVerificationSource
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.user.Sex
import java.util.Date
import java.io.Serializable

/**
 * Actions leaving the identification screen: to the code check, or to registration when the user is unknown.
 */
class AuthIdentificationFragmentDirections private constructor() {
    /**
     * Every optional detail is nullable except sex, which always carries a value, UNDEFINED by
     * default.
     */
    private data class ActionAuthConfirmationCodeFragment(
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

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(CodeVerificationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Stored as a raw Long; callers pass System.currentTimeMillis() when the code is sent,
            // as the personal-details screen does.
            result.putLong("codeSendMillis", this.codeSendMillis)
            // Unlike source and sex, the nullable addressPlace and birthDate have no else branch:
            // if their type could be neither parcelled nor serialized, the key would simply be
            // left out instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                // The nullable cast lets a null place be stored, so the key is present even when
                // no address was chosen.
                result.putParcelable("addressPlace", this.addressPlace as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("addressPlace", this.addressPlace as Serializable?)
            }
            // sex is non-null, so like source it must be writable and throws otherwise; an enum
            // type is Serializable and takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
                result.putParcelable("sex", this.sex as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                result.putSerializable("sex", this.sex as Serializable)
            } else {
                throw UnsupportedOperationException(Sex::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The strings go in as given; a null name or identifier is still written under its
            // key, as null.
            result.putString("firstName", this.firstName)
            result.putString("lastName", this.lastName)
            result.putString("email", this.email)
            result.putString("phoneNumber", this.phoneNumber)
            // java.util.Date is Serializable and not Parcelable, so this always takes the
            // putSerializable branch.
            if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
                result.putParcelable("birthDate", this.birthDate as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
                result.putSerializable("birthDate", this.birthDate as Serializable?)
            }
            return result
        }
    }

    private data class ActionAuthRegisterFragment(
        val phoneNumber: String?,
        val email: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_authRegisterFragment

        /**
         * Both keys are always written, each possibly null, so the register screen can tell an
         * empty field from a missing one only by its value.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            result.putString("email", this.email)
            return result
        }
    }

    companion object {
        /**
         * Everything after codeSendMillis has a default. A login caller can pass just the source
         * and send time, while a registration caller names the details it has.
         */
        fun actionAuthConfirmationCodeFragment(source: CodeVerificationSource, codeSendMillis: Long, addressPlace: Place? = null, sex: Sex = Sex.UNDEFINED, firstName: String? = null, lastName: String? = null, email: String? = null, phoneNumber: String? = null, birthDate: Date? = null): NavDirections =
            ActionAuthConfirmationCodeFragment(source, codeSendMillis, addressPlace, sex, firstName, lastName, email, phoneNumber, birthDate)

        /**
         * Either identifier may be left out; the default is null, not an empty string.
         */
        fun actionAuthRegisterFragment(phoneNumber: String? = null, email: String? = null): NavDirections =
            ActionAuthRegisterFragment(phoneNumber, email)
    }
}
