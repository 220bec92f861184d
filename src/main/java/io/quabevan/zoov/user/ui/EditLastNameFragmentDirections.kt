/*
 * Exposes the account graph's global actions from this fragment. Each function only delegates to
 * NavigationAccountDirections, passing its arguments through in the same order, so destinations
 * and argument handling are decided there.
 */
package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

class EditLastNameFragmentDirections {
  public companion object {
    /**
     * firstName and email are both nullable and passed through unchanged.
     */
    public fun actionGlobalDeleteUserFeedbackDialog(
      firstName: String?,
      email: String?
    ): NavDirections = NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(
        firstName, email)

    public fun actionGlobalDeleteUserConfirmDialog(firstName: String?, email: String?): NavDirections =
        NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(firstName,
        email)

    public fun actionGlobalDeletedUserDialog(): NavDirections =
        NavigationAccountDirections.actionGlobalDeletedUserDialog()
  }
}
