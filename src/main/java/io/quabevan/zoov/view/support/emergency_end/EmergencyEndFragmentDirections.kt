/*
 * Offers the one way out of the emergency end screen, to the trip outcome report, as an action
 * that carries no arguments.
 */
package io.quabevan.zoov.view.support.emergency_end

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.quabevan.zoov.R

/**
 * Actions leaving the emergency end screen.
 */
class EmergencyEndFragmentDirections private constructor() {
    companion object {
        fun actionReportOutcomeInTripFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_reportOutcomeInTripFragment)
    }
}
