/*
 * Turns a coordinate into a single-line address with Android's platform geocoder; the Point
 * overload unpacks latitude and longitude and hands them to the Double overload.
 */
package io.quabevan.zoov.zendesk.utils

import android.content.Context
import com.mapbox.geojson.Point

object Geocoder {

    fun getAddress(context: Context, point: Point): String? {
        return Geocoder.getAddress(context, point.latitude(), point.longitude())
    }

    fun getAddress(context: Context, latitude: Double, longitude: Double): String? {
        var result: String? = null
        try {
            val geocoder = android.location.Geocoder(context)
            // Asks for at most one match; the result stays null if nothing is found or the lookup
            // throws.
            val address = geocoder.getFromLocation(latitude, longitude, 1)
            if (address != null && address.isNotEmpty()) {
                result = address[0].getAddressLine(0)
            }
        } catch (any: Throwable) {
            // Log exception
            any.printStackTrace()
        }

        return result
    }

}
