/*
 * Converts a Mapbox Point into an Android Location with provider "Bikeshare", copying only
 * latitude and longitude.
 */
package io.quabevan.zoov.utils.extension

import android.location.Location

import com.mapbox.geojson.Point

fun Point.toAndroidLocation(): Location {
    return Location("Bikeshare").apply {
        this.latitude = this@toAndroidLocation.latitude()
        this.longitude = this@toAndroidLocation.longitude()
    }
}
