/*
 * Turns map points into Android Address objects, display strings and Place values using the
 * platform geocoder. Every public function goes through fetchAddress, which keeps only the first
 * result and turns failures or empty results into null. The display and place builders then
 * require certain address fields, reject "Unnamed Road" and format with prettyFormat. When that
 * fails they fall back to raw coordinates with six decimals.
 */
package io.quabevan.zoov.service.location

import android.content.Context
import android.location.Address
import android.location.Location
import com.mapbox.geojson.Point
import io.quabevan.zoov.R
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PostalAddress
import io.quabevan.zoov.network.model.place.toCoordinatesList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Reverse-geocodes points into addresses, display strings and places.
 */

object Geocoder {

  /**
   * The geocoder call blocks, so it runs on Dispatchers.IO. Catching Throwable makes any service
   * or I/O error return null instead of reaching the caller.
   */
  private suspend fun fetchAddress(context: Context, latitude: Double, longitude: Double): Address? =
    withContext(Dispatchers.IO) {
      try {
        @Suppress("BlockingMethodInNonBlockingContext")
        android.location.Geocoder(context)
          .getFromLocation(latitude, longitude, 1)
          ?.let { if (it.isEmpty()) null else it[0] }
      } catch (t: Throwable) {
        t.printStackTrace()
        null
      }
    }

  suspend fun getAddress(context: Context, point: Point) = fetchAddress(context, point.latitude(), point.longitude())

  suspend fun getAddressPrettyDisplay(context: Context, point: Point) =
    getAddress(context, point)
      ?.let { address ->
        address
          .takeIf { it.thoroughfare != null && it.locality != null }
          ?.takeUnless { it.thoroughfare == "Unnamed Road" }
          ?.let { prettyFormat(it, false) }
      }
      ?: String.format("%.6f %.6f", point.latitude(), point.longitude())

  /**
   * Null when no address is found. Otherwise it is the geocoder's own first address line, with no
   * field checks.
   */
  suspend fun getAddressPrimary(context: Context, point: Point) =
    getAddress(context, point)?.getAddressLine(0)

  suspend fun getPlace(context: Context, location: Location) = getPlace(context, location.toPoint())

  /**
   * Stricter than getAddressPrettyDisplay: the postal code and country must also be present. The
   * three fields are the full text with postal code, the short street text, and "postal code
   * locality, country".
   */
  suspend fun getPlace(context: Context, point: Point): Place =
    getAddress(context, point)
      ?.let { address ->
        address
          .takeIf { it.thoroughfare != null && it.postalCode != null && it.locality != null && it.countryName != null }
          ?.takeUnless { it.thoroughfare == "Unnamed Road" }
          ?.let {
            PostalAddress(
              prettyFormat(it, true),
              prettyFormat(it, false, true),
              "${it.postalCode} ${it.locality}, ${it.countryName}"
            )
          }
      }
      ?.let { postalAddress -> Place(null, postalAddress, point.toCoordinatesList()) }
      ?: Place(null,
          PostalAddress(
            String.format("%.6f %.6f", point.latitude(), point.longitude()),
            context.getString(R.string.geocoder_unknown_address).replaceFirstChar { it.titlecase(Locale.getDefault()) },
            String.format("%.6f %.6f", point.latitude(), point.longitude())
          ),
          point.toCoordinatesList())

  // Builds a readable address, prefixed with the feature name when it differs from the street
  private fun prettyFormat(address: Address, withPostalAddress: Boolean = false, shortVersion: Boolean = false) =
    if (address.featureName != null && address.featureName != address.thoroughfare) {
      // shortVersion ignores withPostalAddress. For example, featureName "10" with thoroughfare
      // "Main Street" gives "10 Main Street".
      if (shortVersion) "${address.featureName} ${address.thoroughfare}"
      else
        "${address.featureName} ${address.thoroughfare}" +
        if (withPostalAddress) {
          // With the same address plus postal code "75001", locality "Paris" and country "France",
          // this gives "10 Main Street, 75001 Paris, France".
          if (address.postalCode != null) ", ${address.postalCode} ${address.locality}, ${address.countryName}" else ", ${address.locality}, ${address.countryName}"
        } else {
          if (address.postalCode != null) ", ${address.locality}" else ", ${address.locality}"
        }
    } else {
      // Used when featureName is null or equals the street. Both callers ensure thoroughfare is
      // non-null before formatting.
      if (shortVersion) address.thoroughfare
      else
        "${address.thoroughfare}" +
        if (withPostalAddress) {
          if (address.postalCode != null) ", ${address.postalCode} ${address.locality}, ${address.countryName}" else ", ${address.locality}, ${address.countryName}"
        } else {
          if (address.postalCode != null) ", ${address.locality}" else ", ${address.locality}"
        }
    }

}
