/*
 * Converts a Google Maps LatLng into a Mapbox Point, which takes longitude first, and into an
 * Android Location with provider "Google Maps" that carries only coordinates.
 */
package io.quabevan.zoov.utils.extension

import android.location.Location

import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point

fun LatLng.toPoint(): Point {
    return Point.fromLngLat(
        /* longitude = */ this.longitude,
        /* latitude = */ this.latitude
    )
}

fun com.google.android.gms.maps.model.LatLng.toLocation(): Location {
    return Location("Google Maps").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }
}
