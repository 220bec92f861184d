/*
 * Extensions that convert a LatLng into a GeoJSON Point or an Android Location.
 */
@file:JvmName("LatLngKt")

package io.quabevan.zoov.map.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point

/**
 * Point takes longitude first, so the arguments are swapped relative to LatLng.
 */
fun LatLng.toPoint(): Point = Point.fromLngLat(longitude, latitude)

/**
 * Only latitude and longitude are set; the string is just the provider label.
 */
fun LatLng.toLocation(): Location = Location("Google Maps").also {
    it.latitude = latitude
    it.longitude = longitude
}
