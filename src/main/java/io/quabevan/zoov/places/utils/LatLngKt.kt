/*
 * Converts between Google LatLng, Android Location and Mapbox Point coordinate types.
 */
@file:JvmName("LatLngKt")

package io.quabevan.zoov.places.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point

fun LatLng.toPoint(): Point {
    // Point takes longitude first.
    return Point.fromLngLat(longitude, latitude)
}

fun Location.locationToLatLng(): LatLng {
    return LatLng(latitude, longitude)
}
