package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

class EditPhoneFragmentDirections private constructor() {
    companion object {
        /**
         * Both delete-user routes pass phone and code through unchanged to the account graph's
         * global actions; either may be null.
         */
        fun actionGlobalDeleteUserConfirmDialog(
            phone: String?,
            code: String?,
        ): NavDirections = NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(
            phone, code)

        fun actionGlobalDeleteUserFeedbackDialog(
            phone: String?,
            code: String?,
        ): NavDirections = NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(
            phone, code)

        /**
         * Takes no arguments, unlike the other two global actions.
         */
        fun actionGlobalDeletedUserDialog(): NavDirections =
            NavigationAccountDirections.actionGlobalDeletedUserDialog()
    }
}
