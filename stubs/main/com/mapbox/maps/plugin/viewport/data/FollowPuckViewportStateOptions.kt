// Stand-in for the Mapbox Maps SDK v10 viewport plugin's follow-puck options, which is not served.
package com.mapbox.maps.plugin.viewport.data

/**
 * A null field leaves that part of the camera as it is. The stand-in map keeps no pitch.
 */
class FollowPuckViewportStateOptions private constructor(val zoom: Double?, val pitch: Double?) {
    class Builder {
        private var zoom: Double? = null
        private var pitch: Double? = null

        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = FollowPuckViewportStateOptions(zoom, pitch)
    }
}
