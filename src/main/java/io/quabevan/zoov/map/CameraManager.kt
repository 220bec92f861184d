/*
 * Frames one or more map points and eases the Mapbox camera onto them. The single-point overload
 * wraps its point in a list and delegates to the list version. The list version builds padding
 * from the insets or a horizontal fallback. It then centres on a lone point, or fits several
 * points through cameraForCoordinates.
 */
package io.quabevan.zoov.map

import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.camera
import io.quabevan.zoov.core.utils.log.ZoovLog

/**
 * Manager for Mapbox map camera updates.
 */
object CameraManager {
    /**
     * Moves the camera to include the given list of [Point]s on the specified [mapView]
     */
    @Suppress("LongParameterList")
    fun moveCameraPosition(
        mapView: MapView,
        points: List<Point>,
        insets: MapInsets? = null,
        horizontalPadding: Int? = null,
        animate: Boolean? = null,
        zoom: Double? = null,
        bearing: Double? = null,
        extraBottom: Int? = null
    ): BoundingBox? {
        // Missing horizontal padding counts as zero, so without insets the padding is all zero
        // unless extraBottom is given.
        val actualHorizontalPadding = horizontalPadding ?: 0
        if (insets == null) {
            ZoovLog.MAP.w("Warning: Using a null padding on update camera")
        }
        // EdgeInsets takes top, left, bottom, right; without insets, horizontalPadding 16 and
        // extraBottom 40 give 16, 16, 56, 16.
        val edgeInsets = EdgeInsets(
            (insets?.top
                ?: (actualHorizontalPadding)).toDouble(),
            actualHorizontalPadding.toDouble(),
            (insets?.bottom
                ?: (actualHorizontalPadding + (extraBottom ?: 0))).toDouble(),
            actualHorizontalPadding.toDouble()
        )
        // A lone point is centred at the given zoom; for several points the fit decides the zoom,
        // so zoom is not passed there.
        val camera = if (points.size == 1) {
            CameraOptions.Builder()
                .bearing(bearing)
                .padding(edgeInsets)
                .zoom(zoom)
                .center(points.first())
                .build()
        } else {
            mapView.getMapboxMap().cameraForCoordinates(
                points,
                edgeInsets,
                bearing
            )
        }
        mapView.camera.easeTo(camera)
        return null
    }

    /**
     * Moves the camera to the given [point] on the specified [mapView]
     */
    @Suppress("LongParameterList")
    fun moveCameraPosition(
        mapView: MapView,
        point: Point,
        insets: MapInsets? = null,
        horizontalPadding: Int? = null,
        animate: Boolean? = null,
        zoom: Double? = null,
        bearing: Double? = null
    ): BoundingBox? = moveCameraPosition(mapView, listOf(point), insets, horizontalPadding, animate, zoom, bearing)

    fun faceNorth(mapboxMap: MapboxMap) {
    }
}
