/*
 * Converts a Location to a [longitude, latitude] Float list, which loses double precision, or to a
 * Google Maps LatLng.
 */
package io.quabevan.zoov.utils.extension

import android.location.Location

import com.google.android.gms.maps.model.LatLng

fun Location.toArray(): ArrayList<Float> {
    return arrayListOf(
        longitude.toFloat(),
        latitude.toFloat()
    )
}

fun Location.locationToLatLng() =
    LatLng(
        this.latitude,
        this.longitude
    )
