/*
 * Computes the smallest longitude/latitude box that contains a list of points by scanning every
 * point and keeping running minimum and maximum values.
 */
package io.quabevan.zoov.map.utils

import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point

object BoundingBoxHelper {
    fun fromPoints(points: List<Point>): BoundingBox {
        // The running bounds start at the opposite world extremes, so an empty list returns an
        // inverted box with west 180 and east -180.
        var minLat = 90.0
        var maxLat = -90.0
        var minLon = 180.0
        var maxLon = -180.0

        points.forEach { point ->
            minLat = minLat.coerceAtMost(point.latitude())
            minLon = minLon.coerceAtMost(point.longitude())

            maxLat = maxLat.coerceAtLeast(point.latitude())
            maxLon = maxLon.coerceAtLeast(point.longitude())
        }

        return BoundingBox.fromLngLats(minLon, minLat, maxLon, maxLat)
    }
}
