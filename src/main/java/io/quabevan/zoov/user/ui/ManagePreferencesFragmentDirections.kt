package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

/**
 * Navigation helpers that forward to the global actions of the account graph.
 */
public class ManagePreferencesFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalDeletedUserDialog(): NavDirections =
        NavigationAccountDirections.actionGlobalDeletedUserDialog()

    /**
     * Title and description may be null and are passed through unchanged.
     */
    public fun actionGlobalDeleteUserConfirmDialog(title: String?, description:
        String?): NavDirections = NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(title,
        description)

    public fun actionGlobalDeleteUserFeedbackDialog(title: String?,
        description: String?): NavDirections =
        NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(title, description)
  }
}
