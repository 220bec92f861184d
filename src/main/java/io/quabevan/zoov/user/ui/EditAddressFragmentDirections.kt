package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

/**
 * Not instantiable; each action delegates to NavigationAccountDirections so this screen reaches
 * the account graph's global dialogs.
 */
class EditAddressFragmentDirections private constructor() {
  companion object {
    /**
     * userId and locationPath are passed through unchanged, nulls included.
     */
    fun actionGlobalDeleteUserConfirmDialog(
      userId: String?,
      locationPath: String?
    ): NavDirections =
        NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(userId, locationPath)

    fun actionGlobalDeleteUserFeedbackDialog(
      userId: String?,
      locationPath: String?
    ): NavDirections =
        NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(userId, locationPath)

    fun actionGlobalDeletedUserDialog(): NavDirections =
        NavigationAccountDirections.actionGlobalDeletedUserDialog()
  }
}
