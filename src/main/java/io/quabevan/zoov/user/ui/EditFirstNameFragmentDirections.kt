package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

class EditFirstNameFragmentDirections {
  companion object {
    /**
     * Forwards to the shared global actions, so each call builds the same directions as
     * NavigationAccountDirections with the given firstName and email.
     */
    public fun actionGlobalDeleteUserConfirmDialog(firstName: String?, email: String?):
        NavDirections = NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(firstName,
        email)

    public fun actionGlobalDeleteUserFeedbackDialog(firstName: String?, email: String?):
        NavDirections = NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(firstName,
        email)

    public fun actionGlobalDeletedUserDialog(): NavDirections =
        NavigationAccountDirections.actionGlobalDeletedUserDialog()
  }
}
