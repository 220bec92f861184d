// Stand-in for the Mapbox Maps SDK v10 location puck types (com.mapbox.maps.plugin), which is not
// served. The stand-in map keeps the puck's images but does not draw them.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

data class LocationPuck2D(
    val topImage: Drawable? = null,
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null
)

/**
 * Where the puck's bearing comes from: the compass heading or the course of travel.
 */
enum class PuckBearingSource {
    HEADING,
    COURSE
}
