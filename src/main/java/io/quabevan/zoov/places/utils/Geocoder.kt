/*
 * Reverse-geocodes coordinates with the platform Geocoder and uses only the first match.
 * getAddress returns that match's first address line, or null. getPlace always returns a Place: a
 * formatted street address when street, postal code, locality and country are all known, otherwise
 * a titlecased "unknown address" label with the raw coordinates. Any Throwable from the lookup is
 * printed and treated as no result.
 */
package io.quabevan.zoov.places.utils

import android.content.Context
import android.location.Address
import com.mapbox.geojson.Point
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PostalAddress
import io.quabevan.zoov.network.model.place.toCoordinatesList
import io.quabevan.zoov.places.R
import java.util.Locale

object Geocoder {
    fun getAddress(context: Context, lat: Double, lng: Double): String? {
        // Stays null when the lookup throws, returns a null or empty list, or its first entry is
        // null.
        var address: String? = null
        try {
            val addresses: List<Address?>? =
                android.location.Geocoder(context).getFromLocation(lat, lng, 1)
            if (addresses?.isNotEmpty() == true) {
                address = addresses.get(0)?.getAddressLine(0)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return address
    }

    fun getAddress(context: Context, point: Point): String? {
        return getAddress(context, point.latitude(), point.longitude())
    }

    fun getPlace(context: Context, point: Point): Place {
        var addressTemp: Address? = null
        var place: Place? = null

        try {
            val addresses: List<Address?>? =
                android.location.Geocoder(context).getFromLocation(
                    point.latitude(), point.longitude(),
                    1
                )
            if (addresses?.isNotEmpty() == true) {
                addressTemp = addresses.get(0)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // A partial address is discarded so that the coordinate fallback below handles it.
        if (addressTemp?.thoroughfare == null
            || addressTemp.postalCode == null
            || addressTemp.locality == null
            || addressTemp.countryName == null
        ) {
            addressTemp = null
        }

        // This placeholder road name is treated the same as a missing address.
        if (addressTemp?.thoroughfare == "Unnamed Road") {
            addressTemp = null
        }

        if (addressTemp != null) {
            val address = "${addressTemp.postalCode} ${addressTemp.locality}, ${addressTemp.countryName}"
            val street: String
            val streetName: String
            // Example: featureName "12", thoroughfare "Main St", postal code "75001", locality
            // "Paris" and country "France" give primary "12 Main St" and full "12 Main St, 75001
            // Paris, France". When featureName is null or equals the thoroughfare, the number is
            // left out.
            if (addressTemp.featureName != null && !addressTemp.featureName.contentEquals(addressTemp.thoroughfare)) {
                streetName = "${addressTemp.featureName} ${addressTemp.thoroughfare}"
                street =
                    "${addressTemp.featureName} ${addressTemp.thoroughfare}, ${addressTemp.postalCode} " +
                            "${addressTemp.locality}, ${addressTemp.countryName}"
            } else {
                streetName = "${addressTemp.thoroughfare}"
                street =
                    "${addressTemp.thoroughfare}, ${addressTemp.postalCode} ${addressTemp.locality}, ${addressTemp.countryName}"
            }

            place = Place(null, postalAddress = PostalAddress(
                addressFull = street,
                addressPrimary = streetName,
                addressSecondary = address
            ), coordinates = point.toCoordinatesList())
        }

        if (place == null) {
            var streetName = context.getString(R.string.geocoder_unknown_address)
            streetName = streetName.replaceFirstChar { it.titlecase(Locale.getDefault()) }
            // Six decimals in the default locale: latitude 48.8566 and longitude 2.3522 give
            // "48.856600 2.352200", used as both the full and the secondary text.
            val coordinates = String.format("%.6f %.6f", point.latitude(), point.longitude())
            place = Place(null, postalAddress = PostalAddress(
                addressFull = coordinates,
                addressPrimary = streetName,
                addressSecondary = coordinates
            ), coordinates = point.toCoordinatesList())
        }

        return place
    }
}
