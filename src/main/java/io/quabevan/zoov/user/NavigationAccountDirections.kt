/*
 * Builds the NavDirections objects for three global navigation actions around the account deletion
 * dialogs. The two argument-carrying factories wrap the first name and email in private data
 * classes. When the navigation library asks, these report a fixed action id and pack both values
 * into a Bundle. The third action needs no arguments and uses ActionOnlyNavDirections. A caller
 * hands the result to a NavController, which looks up the action id in the navigation graph.
 */
package io.quabevan.zoov.user

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationAccountDirections {
    companion object {
        fun actionGlobalDeleteUserConfirmDialog(
            firstName: String?,
            email: String?
        ) : NavDirections =
            ActionGlobalDeleteUserConfirmDialog(
                firstName,
                email
            )

        fun actionGlobalDeleteUserFeedbackDialog(
            firstName: String?,
            email: String?
        ) : NavDirections =
            ActionGlobalDeleteUserFeedbackDialog(
                firstName,
                email
            )

        fun actionGlobalDeletedUserDialog(
        ) : NavDirections =
            ActionOnlyNavDirections(R.id.action_global_deletedUserDialog)
    }

    /**
     * As a data class, two instances with the same firstName and email are equal and share a
     * hashCode.
     */
    private data class ActionGlobalDeleteUserConfirmDialog(
        val firstName: String?,
        val email: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_deleteUserConfirmDialog
        /**
         * A fresh Bundle is built on every call, so callers never share one. A null name or email
         * is still stored under its key, as a null value. The receiving dialog must read the same
         * key strings.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("firstName", this.firstName)
                result.putString("email", this.email)
                return result
            }
    }

    private data class ActionGlobalDeleteUserFeedbackDialog(
        val firstName: String?,
        val email: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_deleteUserFeedbackDialog
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("firstName", this.firstName)
                result.putString("email", this.email)
                return result
            }
    }
}
