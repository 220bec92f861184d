/*
 * Carries the arguments of the code-verification screen and converts them to and from a Bundle and
 * a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write every field,
 * and fromBundle and fromSavedStateHandle read them back. The readers require source and
 * codeSendMillis and fill the other fields with the constructor's defaults when a key is absent.
 * All four methods share the key names, so a key renamed in one must be renamed in all of them for
 * a write-then-read round trip to give back an equal object. Each object-typed field is written as
 * Parcelable or Serializable, depending on which interface its class is found at runtime to
 * implement.
 */
package io.quabevan.login.ui.code

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.login.ui.code.AuthCodeFragment.CodeVerificationSource
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.user.Sex
import java.io.Serializable
import java.util.Date

/**
 * Implements NavArgs so these values can travel to the fragment through navigation. Being a data
 * class, two instances with the same field values are equal, which is what a round trip through
 * either write method and its matching read method should produce. Only source and codeSendMillis
 * have no default.
 */
data class AuthCodeFragmentArgs(
    val source: CodeVerificationSource,
    val codeSendMillis: Long,
    val addressPlace: Place? = null,
    val sex: Sex = Sex.UNDEFINED,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val birthDate: Date? = null
) : NavArgs {
    /**
     * Writes every key, including those whose value is null, so a bundle built here always takes
     * the key-present branch in fromBundle. For example, args with codeSendMillis = 1000 and
     * nothing else set yield source, codeSendMillis = 1000L, sex = UNDEFINED, and null entries for
     * firstName, lastName, email, phoneNumber and birthDate.
     */
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The interface check picks the Bundle method, and the cast to that interface makes the
        // matching overload get called. A class implementing neither interface aborts the whole
        // conversion, because source is required.
        if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(
                    CodeVerificationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive long, which fromBundle reads back with getLong.
        result.putLong("codeSendMillis", this.codeSendMillis)
        // addressPlace may be null, and a null written here still leaves the key present. If Place
        // implements neither interface, the key is not written at all and fromBundle then yields
        // null for it.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.putParcelable("addressPlace", this.addressPlace as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.putSerializable("addressPlace", this.addressPlace as Serializable?)
        }
        // sex is never null at this point, since its default is UNDEFINED rather than null.
        if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
            result.putParcelable("sex", this.sex as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
            result.putSerializable("sex", this.sex as Serializable)
        }
        // Null strings are stored as null entries, not left out.
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        result.putString("email", this.email)
        result.putString("phoneNumber", this.phoneNumber)
        // java.util.Date implements Serializable but not Parcelable, so the second branch is the
        // one that runs, and it needs no cast.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result.putParcelable("birthDate", this.birthDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result.putSerializable("birthDate", this.birthDate)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, writing into a fresh SavedStateHandle instead, and
     * fromSavedStateHandle reads the same keys back.
     */
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(
                    CodeVerificationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The handle holds this value boxed as a Long, which is why fromSavedStateHandle reads it
        // as Long? and checks it for null.
        result.set("codeSendMillis", this.codeSendMillis)
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.set("addressPlace", this.addressPlace as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.set("addressPlace", this.addressPlace as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
            result.set("sex", this.sex as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
            result.set("sex", this.sex as Serializable)
        }
        result.set("firstName", this.firstName)
        result.set("lastName", this.lastName)
        result.set("email", this.email)
        result.set("phoneNumber", this.phoneNumber)
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result.set("birthDate", this.birthDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result.set("birthDate", this.birthDate)
        }
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments. It throws IllegalArgumentException when source or codeSendMillis
         * is missing, or when source or sex is present but null. Any other absent key falls back
         * to the constructor default.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthCodeFragmentArgs {
            // Set before any read so that Parcelable values are unmarshalled with this app's class
            // loader; otherwise reading an app-defined Parcelable can fail to find its class.
            bundle.classLoader = AuthCodeFragmentArgs::class.java.classLoader
            val __source : CodeVerificationSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                    // bundle.get returns an untyped value, and this cast throws ClassCastException
                    // if the key holds a value of another type.
                    __source = bundle.get("source") as CodeVerificationSource?
                } else {
                    throw UnsupportedOperationException(
                            CodeVerificationSource::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __codeSendMillis : Long
            if (bundle.containsKey("codeSendMillis")) {
                // getLong returns 0 when the stored value is null or is not a long, so a present
                // but unusable entry reads as 0 rather than failing.
                __codeSendMillis = bundle.getLong("codeSendMillis")
            } else {
                throw IllegalArgumentException("Required argument \"codeSendMillis\" is missing and does not have an android:defaultValue")
            }
            val __addressPlace : Place?
            if (bundle.containsKey("addressPlace")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                        Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    // A present key holding null gives a null place, the same result as an absent
                    // key.
                    __addressPlace = bundle.get("addressPlace") as Place?
                } else {
                    throw UnsupportedOperationException(
                            Place::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __addressPlace = null
            }
            val __sex : Sex?
            if (bundle.containsKey("sex")) {
                if (Parcelable::class.java.isAssignableFrom(Sex::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                    __sex = bundle.get("sex") as Sex?
                } else {
                    throw UnsupportedOperationException(
                            Sex::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike addressPlace, a sex that is present but null is rejected rather than
                // replaced by UNDEFINED; only an absent key gets the default.
                if (__sex == null) {
                    throw IllegalArgumentException("Argument \"sex\" is marked as non-null but was passed a null value.")
                }
            } else {
                __sex = Sex.UNDEFINED
            }
            val __firstName : String?
            if (bundle.containsKey("firstName")) {
                // getString returns null when the stored value is not a String, so an entry of the
                // wrong type reads as null instead of throwing.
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
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
            } else {
                __phoneNumber = null
            }
            val __birthDate : Date?
            if (bundle.containsKey("birthDate")) {
                if (Parcelable::class.java.isAssignableFrom(Date::class.java) ||
                        Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    // Read back as Date, matching toBundle, which stores it with putSerializable.
                    __birthDate = bundle.get("birthDate") as Date?
                } else {
                    throw UnsupportedOperationException(
                            Date::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __birthDate = null
            }
            // The arguments are positional and must follow the order in which the constructor
            // declares its properties.
            return AuthCodeFragmentArgs(__source, __codeSendMillis, __addressPlace, __sex, __firstName,
                    __lastName, __email, __phoneNumber, __birthDate)
        }

        /**
         * Applies the same required-key, null and default rules as fromBundle, reading from a
         * SavedStateHandle, and has no class-loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthCodeFragmentArgs {
            val __source : CodeVerificationSource?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                    __source = savedStateHandle.get("source")
                } else {
                    throw UnsupportedOperationException(
                            CodeVerificationSource::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __codeSendMillis : Long?
            if (savedStateHandle.contains("codeSendMillis")) {
                // Unlike fromBundle, where a null entry reads as 0 through getLong, a null stored
                // under this key is rejected here.
                __codeSendMillis = savedStateHandle.get("codeSendMillis")
                if (__codeSendMillis == null) {
                    throw IllegalArgumentException("Argument \"codeSendMillis\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"codeSendMillis\" is missing and does not have an android:defaultValue")
            }
            val __addressPlace : Place?
            if (savedStateHandle.contains("addressPlace")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                        Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    __addressPlace = savedStateHandle.get("addressPlace")
                } else {
                    throw UnsupportedOperationException(
                            Place::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __addressPlace = null
            }
            val __sex : Sex?
            if (savedStateHandle.contains("sex")) {
                if (Parcelable::class.java.isAssignableFrom(Sex::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sex::class.java)) {
                    __sex = savedStateHandle.get("sex")
                } else {
                    throw UnsupportedOperationException(
                            Sex::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sex == null) {
                    throw IllegalArgumentException("Argument \"sex\" is marked as non-null but was passed a null value")
                }
            } else {
                // Reached only when the key is absent. This matches both the constructor default
                // and fromBundle, so both read paths agree.
                __sex = Sex.UNDEFINED
            }
            val __firstName : String?
            if (savedStateHandle.contains("firstName")) {
                __firstName = savedStateHandle.get("firstName")
            } else {
                __firstName = null
            }
            val __lastName : String?
            if (savedStateHandle.contains("lastName")) {
                __lastName = savedStateHandle.get("lastName")
            } else {
                __lastName = null
            }
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle.get("email")
            } else {
                __email = null
            }
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                __phoneNumber = savedStateHandle.get("phoneNumber")
            } else {
                __phoneNumber = null
            }
            val __birthDate : Date?
            if (savedStateHandle.contains("birthDate")) {
                if (Parcelable::class.java.isAssignableFrom(Date::class.java) ||
                        Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    __birthDate = savedStateHandle.get("birthDate")
                } else {
                    throw UnsupportedOperationException(
                            Date::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __birthDate = null
            }
            // Same positional order as in fromBundle. A field added to the class needs a matching
            // key in all four methods and a slot in both constructor calls.
            return AuthCodeFragmentArgs(__source, __codeSendMillis, __addressPlace, __sex, __firstName,
                    __lastName, __email, __phoneNumber, __birthDate)
        }
    }
}
