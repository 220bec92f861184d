package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

class EditFavoritePlaceFragmentDirections {
  companion object {
    /**
     * Delegates to the graph-wide global actions, so this fragment can open the delete-user
     * dialogs with the same fromNav and placeId arguments as any other screen.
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
