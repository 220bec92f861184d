/*
 * Moves the camera once to the first device indicator position, with an optional zoom, marks the
 * camera initialized, then cancels the calling scope.
 */
package io.quabevan.zoov.map

import com.mapbox.maps.plugin.locationcomponent.location2
import io.quabevan.zoov.map.utils.extension.deviceIndicatorPositions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first

suspend fun CoroutineScope.initialPosition(builder: MapManager.Builder, optionalZoom: Double?) {
    with(builder) {
        with(mapView.location2.deviceIndicatorPositions()) {
            manager.moveCameraPosition(
                point = this.first(),
                zoom = optionalZoom
            )
            manager.cameraInitialized = true
            // Cancels the receiver CoroutineScope, so work running in it stops after this one-time
            // positioning.
            cancel()
        }
    }
}
