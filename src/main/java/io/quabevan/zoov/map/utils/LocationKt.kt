/*
 * Extensions that convert an Android Location into a LatLng, a GeoJSON Point, or a two-element
 * float list.
 */
@file:JvmName("LocationKt")

package io.quabevan.zoov.map.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point

fun Location.locationToLatLng(): LatLng = LatLng(
    this.latitude,
    this.longitude
)

fun Location.toPoint(): Point = Point.fromLngLat(
    this.longitude,
    this.latitude
)


/**
 * The list is ordered longitude then latitude, like GeoJSON. Each value is narrowed from Double to
 * Float, which loses precision.
 */
fun Location.toArray(): ArrayList<Float> {
    return arrayListOf(
        longitude.toFloat(),
        latitude.toFloat()
    )
}
