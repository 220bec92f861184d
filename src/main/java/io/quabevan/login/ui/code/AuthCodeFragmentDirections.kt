/*
 * Builds navigation directions from the auth code screen to three destinations: preferences,
 * permission and payment. Each companion factory wraps a CodeVerificationSource in its own
 * NavDirections class. That class pairs a fixed action id from R.id with a Bundle holding the
 * source under the key "source". The three classes differ only in action id and toString text, so
 * any change to the argument key or encoding must be made in all three. Two directions are equal
 * when they are the same class and hold equal sources.
 */
package io.quabevan.login.ui.code

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.quabevan.login.R
import io.quabevan.login.ui.code.AuthCodeFragment.CodeVerificationSource
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; callers use only the
 * companion factories.
 */
public class AuthCodeFragmentDirections private constructor() {
    public companion object {
        /**
         * The return type is NavDirections, so callers see only the action id and arguments, not
         * the concrete class.
         */
        public fun actionManagePreferencesFragment(source: CodeVerificationSource): NavDirections =
            ActionManagePreferencesFragment(source)

        public fun actionAuthPermissionFragment(source: CodeVerificationSource): NavDirections =
            ActionAuthPermissionFragment(source)

        public fun actionAuthPaymentFragment(source: CodeVerificationSource): NavDirections =
            ActionAuthPaymentFragment(source)
    }

    /**
     * Direction to the preferences screen, which reads the source back from the "source" argument
     * key.
     */
    public class ActionManagePreferencesFragment(
        public val source: CodeVerificationSource,
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_managePreferencesFragment

        /**
         * Picks the Bundle encoding by checking the CodeVerificationSource class itself, not the
         * instance, so every call takes the same branch. Parcelable is tried first and
         * Serializable second. A new Bundle is built on each call.
         */
        public override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    // The throw happens only when arguments are requested, so constructing the
                    // direction still succeeds when the type can be stored neither way.
                    throw UnsupportedOperationException(CodeVerificationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Compares the runtime class and then source, so a permission or payment direction with
         * the same source is never equal to this one.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionManagePreferencesFragment

            if (source != other.source) return false

            return true
        }

        /**
         * Hashes only source, matching equals, which compares nothing else.
         */
        public override fun hashCode(): Int {
            return source.hashCode()
        }

        public override fun toString(): String =
            "ActionManagePreferencesFragment(source=$source)"
    }

    /**
     * Same shape as the preferences direction, but it targets the permission action.
     */
    public class ActionAuthPermissionFragment(
        public val source: CodeVerificationSource,
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_authPermissionFragment

        /**
         * Uses the same encoding order as the preferences direction; the "source" key must stay
         * identical across all three classes.
         */
        public override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException(CodeVerificationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionAuthPermissionFragment

            if (source != other.source) return false

            return true
        }

        public override fun hashCode(): Int {
            return source.hashCode()
        }

        public override fun toString(): String = "ActionAuthPermissionFragment(source=$source)"
    }

    /**
     * Direction to the payment screen, built the same way as the other two.
     */
    public class ActionAuthPaymentFragment(
        public val source: CodeVerificationSource,
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_authPaymentFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CodeVerificationSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException(CodeVerificationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionAuthPaymentFragment

            if (source != other.source) return false

            return true
        }

        public override fun hashCode(): Int {
            return source.hashCode()
        }

        public override fun toString(): String = "ActionAuthPaymentFragment(source=$source)"
    }
}
