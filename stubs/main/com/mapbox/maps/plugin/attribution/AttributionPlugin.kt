// Stand-in for the Mapbox Maps SDK v10 attribution plugin, which is not served: an ornament the
// stand-in map does not draw, with only its switch.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

class AttributionPlugin internal constructor() {
    var enabled = true
}

val MapView.attribution: AttributionPlugin
    @JvmName("attributionPlugin") get() = plugin { AttributionPlugin() }

/**
 * The same plugin, in the function form.
 */
fun MapView.getAttribution(): AttributionPlugin = attribution
