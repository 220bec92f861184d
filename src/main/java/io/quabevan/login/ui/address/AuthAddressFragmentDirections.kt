/*
 * Builds the navigation actions that leave the address screen, each pairing a fixed action id with
 * a Bundle of arguments. Callers go through the companion functions, which fill in defaults and
 * return the result typed only as NavDirections. The navigation component then reads getActionId
 * and getArguments from that object. Both argument classes write their values under string keys,
 * so the screen receiving them must read the same keys.
 */
package io.quabevan.login.ui.address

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
 * The private constructor blocks instances of the outer class, so only the nested classes and
 * companion functions are used.
 */
class AuthAddressFragmentDirections private constructor() {
  /**
   * Every argument is optional here: strings, place and date default to null, and sex defaults to
   * Sex.UNDEFINED.
   */
  public data class ActionAuthSecondIdentifierFragment(
    public val phoneNumber: String? = null,
    public val addressPlace: Place? = null,
    public val email: String? = null,
    public val sex: Sex = Sex.UNDEFINED,
    public val firstName: String? = null,
    public val lastName: String? = null,
    public val birthDate: Date? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_authSecondIdentifierFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        // A new Bundle is built on every call, so changing one returned Bundle does not affect
        // later calls.
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        // The class is checked at runtime and Parcelable wins over Serializable. If Place
        // implements neither, no "addressPlace" key is written and no error is raised.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("addressPlace", this.addressPlace as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("addressPlace", this.addressPlace as Serializable?)
        }
        result.putString("email", this.email)
        // Sex is non-null, so this cast has no nullable form, unlike the Place and Date casts.
        if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
          result.putParcelable("sex", this.sex as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
          result.putSerializable("sex", this.sex as Serializable)
        }
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        // java.util.Date implements Serializable but not Parcelable, so in practice the
        // Serializable branch below stores the date.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
          result.putParcelable("birthDate", this.birthDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
          result.putSerializable("birthDate", this.birthDate as Serializable?)
        }
        return result
      }
  }

  /**
   * source and codeSendMillis are required here, and this constructor has no defaults. The
   * companion function supplies defaults for the remaining arguments.
   */
  public data class ActionAuthConfirmationCodeFragment(
    public val source: CodeVerificationSource,
    public val codeSendMillis: Long,
    public val addressPlace: Place?,
    public val sex: Sex,
    public val firstName: String?,
    public val lastName: String?,
    public val email: String?,
    public val phoneNumber: String?,
    public val birthDate: Date?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_authConfirmationCodeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Unlike the other object arguments, source is mandatory. If its type can be stored
        // neither way, building the Bundle fails with UnsupportedOperationException instead of
        // silently dropping the key.
        if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(CodeVerificationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive long, so the receiver must read it with getLong under the same
        // key.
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

  public companion object {
    /**
     * Returns the interface type, so callers cannot reach the data class fields without a cast.
     */
    public fun actionAuthSecondIdentifierFragment(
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
     * Only source and codeSendMillis must be passed. For example, calling it with a source and 0L
     * yields null strings, null place and date, and Sex.UNDEFINED.
     */
    public fun actionAuthConfirmationCodeFragment(
      source: CodeVerificationSource,
      codeSendMillis: Long,
      addressPlace: Place? = null,
      sex: Sex = Sex.UNDEFINED,
      firstName: String? = null,
      lastName: String? = null,
      email: String? = null,
      phoneNumber: String? = null,
      birthDate: Date? = null
    ): NavDirections = ActionAuthConfirmationCodeFragment(source, codeSendMillis, addressPlace, sex,
        firstName, lastName, email, phoneNumber, birthDate)
  }
}
