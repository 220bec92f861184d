package io.quabevan.zoov.network.model.place

import com.mapbox.geojson.Point

/**
 * Longitude comes first, matching the order Place.location reads back.
 */
fun Point.toCoordinatesList(): List<Double> {
    return listOf(longitude(), latitude())
}

// Falls back to (0, 0) when fewer than two coordinates are present
val Place.location: Point get() {
    return coordinates?.takeIf { it.size >= 2 }?.let {
        Point.fromLngLat(it[0], it[1])
    } ?: Point.fromLngLat(0.0, 0.0)
}

/**
 * Needs both usable coordinates and at least one non-blank address line.
 */
fun Place.isDisplayable(): Boolean {
    return hasValidCoordinates && (postalAddress?.isValid() ?: false)
}
