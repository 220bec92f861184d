// Stand-in for the value types of the Mapbox Maps SDK v10 (com.mapbox.maps: camera options and
// state, edge insets, coordinate bounds, screen coordinates, rendered-feature queries), which is
// not served.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Insets in pixels, in the order top, left, bottom, right.
 */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class ScreenCoordinate(val x: Double, val y: Double)

/**
 * The box between its south-west and north-east corners.
 */
data class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun northwest(): Point = Point.fromLngLat(southwest.longitude(), northeast.latitude())
}

/**
 * A camera change: a null field keeps the current value.
 */
class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun build() = CameraOptions(center, padding, zoom, bearing)
    }
}

/**
 * Like the options, the state has no pitch, which the real CameraState carries.
 */
data class CameraState(val center: Point, val padding: EdgeInsets, val zoom: Double, val bearing: Double)

fun CameraState.toCameraOptions(): CameraOptions = CameraOptions.Builder()
    .center(center)
    .padding(padding)
    .zoom(zoom)
    .bearing(bearing)
    .build()

class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

/**
 * A null [layerIds] queries every layer. The filter is kept but not applied.
 */
class RenderedQueryOptions(val layerIds: List<String>?, val filter: Expression?)

class QueriedFeature(val feature: Feature, val source: String)

fun interface QueryFeaturesCallback {
    fun run(features: Expected<String, MutableList<QueriedFeature>>)
}
