/*
 * Builds the navigation actions that leave the consent screen for the permissions or payment
 * screen. A caller gets a NavDirections from a companion factory. The navigation controller then
 * reads the action id and calls getArguments, which packs the given CodeVerificationSource under
 * the "source" key. That is the key the payment and permissions args classes read back in
 * fromBundle.
 */
package io.quabevan.login.ui.gdpr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.quabevan.login.R
import io.quabevan.login.ui.code.AuthCodeFragment.CodeVerificationSource
import java.io.Serializable

/**
 * Actions leaving the consent screen, both carrying the flow that opened it.
 */
class ManagePreferencesFragmentDirections private constructor() {
    /**
     * Holds the source for the permissions action; as a data class, two actions with the same
     * source are equal.
     */
    private data class ActionAuthPermissionFragment(
        val source: CodeVerificationSource
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_authPermissionFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check looks at the declared class, not the value, so every call takes the same
            // branch; an enum type is Serializable and would take the second branch.
            if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                // Only reached if the type can be neither parcelled nor serialized; the throw then
                // happens when the controller asks for the arguments, not when the action is
                // built.
                throw UnsupportedOperationException(CodeVerificationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Same packing as the permissions action, differing only in the action id it reports.
     */
    private data class ActionAuthPaymentFragment(
        val source: CodeVerificationSource
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_authPaymentFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(CodeVerificationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The only way to obtain these actions, since both classes are private; callers see only
         * NavDirections.
         */
        fun actionAuthPermissionFragment(source: CodeVerificationSource): NavDirections =
            ActionAuthPermissionFragment(source)

        fun actionAuthPaymentFragment(source: CodeVerificationSource): NavDirections =
            ActionAuthPaymentFragment(source)
    }
}
