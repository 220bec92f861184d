/*
 * Creates the two 2D location pucks used by the map. Both pucks share the Mapbox stroke drawable
 * as their shadow. The default puck uses app drawables for its top image and its bearing. The
 * navigation puck uses a different top image and has no bearing image.
 */
package io.quabevan.zoov.map.style

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.mapbox.maps.plugin.LocationPuck2D
import io.quabevan.zoov.map.R

object MapLocationPuck {
    /**
     * Drawables are loaded with AppCompatResources, so vector resources work through the given
     * Context.
     */
    fun getDefaultLocationPuck(context: Context): LocationPuck2D {
        return LocationPuck2D(
            topImage =  AppCompatResources.getDrawable(
                context,
                R.drawable.fifteen_user_icon
            ),
            bearingImage = AppCompatResources.getDrawable(
                context,
                R.drawable.fifteen_user_bearing_icon
            ),
            shadowImage = AppCompatResources.getDrawable(
                context,
                com.mapbox.maps.R.drawable.mapbox_user_stroke_icon
            ),
        )
    }

    fun getNavigationLocationPuck(context: Context): LocationPuck2D {
        // With bearingImage set to null, this puck shows no separate heading image.
        return LocationPuck2D(
            topImage =  AppCompatResources.getDrawable(
                context,
                R.drawable.fifteen_user_puck_icon
            ),
            bearingImage = null,
            shadowImage = AppCompatResources.getDrawable(
                context,
                com.mapbox.maps.R.drawable.mapbox_user_stroke_icon
            ),
        )
    }
}
