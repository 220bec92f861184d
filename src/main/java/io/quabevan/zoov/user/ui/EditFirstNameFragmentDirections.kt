package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

class EditFirstNameFragmentDirections {
  companion object {
    /**
     * Forwards to the shared global actions, so each call builds the same directions as
     * NavigationAccountDirections with the given fromNav and placeId.
     */
    public fun actionGlobalDeleteUserConfirmDialog(fromNav: String?, placeId: String?):
        NavDirections = NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(fromNav,
        placeId)

    public fun actionGlobalDeleteUserFeedbackDialog(fromNav: String?, placeId: String?):
        NavDirections = NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(fromNav,
        placeId)

    public fun actionGlobalDeletedUserDialog(): NavDirections =
        NavigationAccountDirections.actionGlobalDeletedUserDialog()
  }
}
