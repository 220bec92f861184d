/*
 * Static factory for the navigation action to the tutorial; ActionOnlyNavDirections carries the
 * action id with no arguments.
 */
package io.quabevan.zoov.pickup.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.quabevan.zoov.pickup.R

/**
 * Actions leaving the pickup list of the pickup feature.
 */
class PickupFragmentDirections private constructor() {
    companion object {
        fun actionTutorialFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_tutorialFragment)
    }
}
