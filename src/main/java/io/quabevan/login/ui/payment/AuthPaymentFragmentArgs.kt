/*
 * Carries the payment screen's single argument between a Bundle and a typed object. fromBundle
 * reads the "source" key written by the actions that open the screen, and toBundle writes it back
 * the same way. Key and storage choice must stay in step on both sides.
 */
package io.quabevan.login.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.quabevan.login.ui.code.AuthCodeFragment.CodeVerificationSource
import java.io.Serializable

/**
 * Arguments of the payment screen: the flow (login, registration or none) that opened it.
 */
data class AuthPaymentFragmentArgs(
    val source: CodeVerificationSource
) : NavArgs {
    /**
     * Writes source under the same key fromBundle reads, so args survive a round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends on the declared type only; an enum type is Serializable and takes the
        // second branch.
        if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(CodeVerificationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthPaymentFragmentArgs {
            // Sets this module's class loader on the bundle before reading, so a parcelled or
            // serialized source can be rebuilt from its class.
            bundle.classLoader = AuthPaymentFragmentArgs::class.java.classLoader
            // A missing key throws, since the argument has no default; a present value is cast
            // straight to the type, so one of another type fails with ClassCastException.
            val __source: CodeVerificationSource? = if (bundle.containsKey("source")) bundle.get("source") as CodeVerificationSource? else throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            // A key that is present but holds null is rejected too, because source is non-null.
            if (__source == null) throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            return AuthPaymentFragmentArgs(__source)
        }
    }
}
