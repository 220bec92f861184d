/*
 * Exposes the navigation actions reachable from the confirm dialog. Each one delegates to the
 * matching global action in NavigationAccountDirections, so the caller gets the NavDirections
 * built there. The private constructor leaves the companion as the only entry point.
 */
package io.quabevan.zoov.user.ui.delete_user

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

public class DeleteUserConfirmDialogDirections private constructor() {
  public companion object {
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
