package io.quabevan.zoov.map

import android.content.Context
import android.content.pm.PackageManager
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2

/**
 * Sets the puck bearing source to heading when the device has a compass, otherwise to course.
 */
class PuckBearingLambda(private val context: Context?) : (LocationComponentSettings2) -> Unit {
    /**
     * A missing context or package manager counts as no compass and falls back to course.
     */
    private fun applyPuckBearing(settings: LocationComponentSettings2) {
        settings.puckBearingSource = if (
            context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS) == true
        ) {
            // Heading follows the compass direction.
            PuckBearingSource.HEADING
        } else {
            // Course follows the direction of travel from successive locations.
            PuckBearingSource.COURSE
        }
    }

    override fun invoke(settings: LocationComponentSettings2) {
        applyPuckBearing(settings)
    }
}
