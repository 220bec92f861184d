/*
 * Gives this fragment access, under its own name, to the three global account navigation actions.
 * Each call is passed unchanged to NavigationAccountDirections. The private constructor means the
 * class is used only through its companion functions.
 */
package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

class EditSexFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDeleteUserConfirmDialog(firstName: String?, email: String?): NavDirections
        = NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(firstName, email)

    fun actionGlobalDeletedUserDialog(): NavDirections = NavigationAccountDirections.actionGlobalDeletedUserDialog()

    fun actionGlobalDeleteUserFeedbackDialog(firstName: String?, email: String?): NavDirections
        = NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(firstName, email)
  }
}
