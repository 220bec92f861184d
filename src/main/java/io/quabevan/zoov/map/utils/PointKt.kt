/*
 * Converts a GeoJSON Point into an Android Location, setting only latitude and longitude.
 */
@file:JvmName("PointKt")

package io.quabevan.zoov.map.utils

import android.location.Location
import com.mapbox.geojson.Point

fun Point.toAndroidLocation() : Location {
    return Location("Zoov").also {
        it.latitude = latitude()
        it.longitude = longitude()
    }
}
