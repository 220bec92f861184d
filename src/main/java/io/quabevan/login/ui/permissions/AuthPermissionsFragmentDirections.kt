/*
 * Builds the single action from the permissions screen to the payment screen. It carries the flow
 * source under the "source" key that AuthPaymentFragmentArgs.fromBundle reads. The private data
 * class hides the argument packing, and callers only see the NavDirections the companion returns.
 */
package io.quabevan.login.ui.permissions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.quabevan.login.R
import io.quabevan.login.ui.code.AuthCodeFragment.CodeVerificationSource
import java.io.Serializable

/**
 * Actions leaving the permissions screen.
 */
class AuthPermissionsFragmentDirections private constructor() {
    private data class ActionAuthPaymentFragment(
        val source: CodeVerificationSource
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_authPaymentFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Chosen by the declared type, so the branch is the same on every call; Parcelable
            // wins if the type is both.
            if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                // Thrown when getArguments runs during navigation, not when the directions object
                // is built.
                throw UnsupportedOperationException(CodeVerificationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionAuthPaymentFragment(source: CodeVerificationSource): NavDirections =
            ActionAuthPaymentFragment(source)
    }
}
