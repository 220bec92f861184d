/*
 * Exposes the account graph's global dialog actions under this fragment's name. Each function
 * forwards its arguments unchanged to NavigationAccountDirections.
 */
package io.quabevan.zoov.user.ui

import androidx.navigation.NavDirections
import io.quabevan.zoov.user.NavigationAccountDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
public class ManagePreferencesFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalDeletedUserDialog(): NavDirections =
        NavigationAccountDirections.actionGlobalDeletedUserDialog()

    /**
     * firstName and email may be null and are passed through unchanged.
     */
    public fun actionGlobalDeleteUserConfirmDialog(firstName: String?, email:
        String?): NavDirections = NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(firstName,
        email)

    public fun actionGlobalDeleteUserFeedbackDialog(firstName: String?,
        email: String?): NavDirections =
        NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(firstName, email)
  }
}
