// Stand-in for the Mapbox Maps SDK v10 scalebar plugin, which is not served: an ornament the
// stand-in map does not draw, with only its switch.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin internal constructor() {
    var enabled = true
}

val MapView.scalebar: ScaleBarPlugin
    @JvmName("scalebarPlugin") get() = plugin { ScaleBarPlugin() }

/**
 * The same plugin, in the function form.
 */
fun MapView.getScaleBar(): ScaleBarPlugin = scalebar
