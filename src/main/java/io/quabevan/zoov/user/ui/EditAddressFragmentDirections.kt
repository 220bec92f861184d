/*
 * Gives the address-editing screen the global account navigation actions by forwarding each call
 * to NavigationAccountDirections. The private constructor leaves the companion functions as the
 * only way in.
 */
package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

class EditAddressFragmentDirections private constructor() {
  companion object {
    /**
     * firstName and email are passed through unchanged, nulls included.
     */
    fun actionGlobalDeleteUserConfirmDialog(
      firstName: String?,
      email: String?
    ): NavDirections =
        NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(firstName, email)

    fun actionGlobalDeleteUserFeedbackDialog(
      firstName: String?,
      email: String?
    ): NavDirections =
        NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(firstName, email)

    /**
     * Unlike the two delete actions, this one carries no arguments.
     */
    fun actionGlobalDeletedUserDialog(): NavDirections =
        NavigationAccountDirections.actionGlobalDeletedUserDialog()
  }
}
