/*
 * Extensions that convert a GeoJSON BoundingBox into map camera bounds and compute its midpoint.
 */
@file:JvmName("BoundingBoxHelperKt")

package io.quabevan.zoov.map.utils

import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds

fun BoundingBox.toLatLngBounds(): CoordinateBounds {
    return CoordinateBounds(southwest(), northeast())
}

fun BoundingBox.center(): Point {
    // The midpoint is a plain average; for example, west 2 and east 4 give longitude 3.
    return Point.fromLngLat((east() + west()) / 2.0, (north() + south()) / 2.0)
}
