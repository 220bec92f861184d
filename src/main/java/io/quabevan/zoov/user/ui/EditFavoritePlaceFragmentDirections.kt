package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

class EditFavoritePlaceFragmentDirections {
  companion object {
    /**
     * Delegates to the graph-wide global actions, so this fragment can open the delete-user
     * dialogs with the same firstName and email arguments as any other screen.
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
