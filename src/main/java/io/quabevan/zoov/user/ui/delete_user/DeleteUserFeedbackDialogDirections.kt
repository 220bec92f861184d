/*
 * Offers three global navigation actions from the feedback dialog, each forwarding its arguments
 * unchanged to NavigationAccountDirections. The confirm and feedback actions carry firstName and
 * email; the deleted-user action takes none.
 */
package io.quabevan.zoov.user.ui.delete_user

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

/**
 * The private constructor leaves the companion functions as the only way in.
 */
public class DeleteUserFeedbackDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalDeleteUserConfirmDialog(firstName: String?, email: String?): NavDirections
        = NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(firstName, email)

    public fun actionGlobalDeleteUserFeedbackDialog(firstName: String?, email: String?): NavDirections
        =
        NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(firstName, email)

    public fun actionGlobalDeletedUserDialog(): NavDirections =
        NavigationAccountDirections.actionGlobalDeletedUserDialog()
  }
}
