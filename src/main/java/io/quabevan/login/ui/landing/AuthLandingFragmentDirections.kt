/*
 * Gives the single action from the landing screen to identification; it carries no arguments, so
 * ActionOnlyNavDirections hands over an empty bundle.
 */
package io.quabevan.login.ui.landing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.quabevan.login.R

/**
 * Actions leaving the login landing screen.
 */
class AuthLandingFragmentDirections private constructor() {
    companion object {
        fun actionAuthIdentificationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_authIdentificationFragment)
    }
}
