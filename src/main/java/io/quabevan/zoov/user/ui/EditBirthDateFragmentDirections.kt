/*
 * Exposes the account navigation graph's global actions to the birth-date editing screen, each
 * delegating to NavigationAccountDirections with its arguments unchanged. The private constructor
 * leaves the companion functions as the only entry points.
 */
package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

class EditBirthDateFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDeleteUserConfirmDialog(firstName: String?,
                                                email: String?): NavDirections =
                NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(firstName,
                        email)

        fun actionGlobalDeleteUserFeedbackDialog(firstName: String?,
                                                 email: String?): NavDirections =
                NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(firstName,
                        email)

        fun actionGlobalDeletedUserDialog(): NavDirections = NavigationAccountDirections.actionGlobalDeletedUserDialog()
    }
}
