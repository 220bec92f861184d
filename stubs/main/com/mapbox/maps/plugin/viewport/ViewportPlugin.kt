// Stand-in for the Mapbox Maps SDK v10 viewport plugin, which is not served. In the follow-puck
// state the camera centres on each new puck position at the state's zoom; idle() stops that.
package com.mapbox.maps.plugin.viewport

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions

class FollowPuckViewportState internal constructor(val options: FollowPuckViewportStateOptions)

class ViewportPlugin internal constructor(private val mapView: MapView) {

    private var state: FollowPuckViewportState? = null

    fun makeFollowPuckViewportState(
        options: FollowPuckViewportStateOptions = FollowPuckViewportStateOptions.Builder().build()
    ) = FollowPuckViewportState(options)

    fun transitionTo(targetState: FollowPuckViewportState) {
        state = targetState
        mapView.location2.lastPosition?.let { position -> onPuckPosition(position) }
    }

    fun idle() {
        state = null
    }

    internal fun onPuckPosition(position: Point) {
        val following = state ?: return
        mapView.camera.easeTo(CameraOptions.Builder().center(position).zoom(following.options.zoom).build())
    }
}

val MapView.viewport: ViewportPlugin
    get() = plugin { ViewportPlugin(this) }
