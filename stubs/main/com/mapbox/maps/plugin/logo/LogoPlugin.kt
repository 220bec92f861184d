// Stand-in for the Mapbox Maps SDK v10 logo plugin, which is not served: an ornament the
// stand-in map does not draw, with only its switch.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoPlugin internal constructor() {
    var enabled = true
}

val MapView.logo: LogoPlugin
    @JvmName("logoPlugin") get() = plugin { LogoPlugin() }

/**
 * The same plugin, in the function form.
 */
fun MapView.getLogo(): LogoPlugin = logo
