/*
 * Provides the deleted-user dialog's three global actions, each a direct pass-through to
 * NavigationAccountDirections. The two delete-user actions forward firstName and email;
 * actionGlobalDeletedUserDialog forwards nothing.
 */
package io.quabevan.zoov.user.ui.delete_user

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

/**
 * No instances can be created; callers use the companion functions.
 */
public class DeletedUserDialogDirections private constructor() {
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
