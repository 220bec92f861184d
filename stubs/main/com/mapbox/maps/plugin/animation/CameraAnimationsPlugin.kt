// Stand-in for the Mapbox Maps SDK v10 camera animations plugin, which is not served. Nothing is
// drawn, so a move lands at once on its end camera.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

class CameraAnimationsPlugin internal constructor(private val mapboxMap: MapboxMap) {
    fun easeTo(cameraOptions: CameraOptions) {
        mapboxMap.setCamera(cameraOptions)
    }
}

val MapView.camera: CameraAnimationsPlugin
    get() = plugin { CameraAnimationsPlugin(getMapboxMap()) }
