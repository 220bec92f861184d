package io.quabevan.zoov.view.auth

import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.utils.api.RecoveryHelper

/**
 * Result of the launch-time recovery step: either the app continues with a user state and a
 * recovery, or an error message is shown. The sealed hierarchy makes a when over it exhaustive.
 */
sealed class StateRecoveryCommand {
    /**
     * Continues the app launch with the user's state and the
     * recovery to apply.
     */
    class ContinueAppLaunch(
        val userState: User.Status?,
        val recovery: RecoveryHelper.StateRecovery
    ) : StateRecoveryCommand()

    /**
     * Carries an error message to present.
     */
    class Error(
        val message: String
    ) : StateRecoveryCommand()
}
