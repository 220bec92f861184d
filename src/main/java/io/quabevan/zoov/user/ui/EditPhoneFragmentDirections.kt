package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

class EditPhoneFragmentDirections private constructor() {
    companion object {
        /**
         * Both delete-user routes pass firstName and email through unchanged to the account
         * graph's global actions; either may be null.
         */
        fun actionGlobalDeleteUserConfirmDialog(
            firstName: String?,
            email: String?,
        ): NavDirections = NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(
            firstName, email)

        fun actionGlobalDeleteUserFeedbackDialog(
            firstName: String?,
            email: String?,
        ): NavDirections = NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(
            firstName, email)

        /**
         * Takes no arguments, unlike the other two global actions.
         */
        fun actionGlobalDeletedUserDialog(): NavDirections =
            NavigationAccountDirections.actionGlobalDeletedUserDialog()
    }
}
