// Stand-in for the Mapbox Maps SDK v10 compass plugin, which is not served: an ornament the
// stand-in map does not draw, with only its switch.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin internal constructor() {
    var enabled = true
}

val MapView.compass: CompassPlugin
    @JvmName("compassPlugin") get() = plugin { CompassPlugin() }

/**
 * The same plugin, in the function form.
 */
fun MapView.getCompass(): CompassPlugin = compass
