/*
 * Converts between the trip endpoint payload and the Place model in both directions, regrouping
 * the three address strings into a PostalAddress and the point into coordinates.
 */
package io.quabevan.zoov.network.model.trip

import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PostalAddress
import io.quabevan.zoov.network.model.place.location
import io.quabevan.zoov.network.model.place.toCoordinatesList

fun EstimatePlacePayload.toPlace(): Place {
    // A PostalAddress is always built here, even when all three address strings are null.
    val postalAddress = PostalAddress(addressFull, addressPrimary, addressSecondary)
    return Place(
        googlePlaceId = googlePlaceId,
        postalAddress = postalAddress,
        coordinates = location.toCoordinatesList()
    )
}

/**
 * A null postalAddress gives null for all three address fields, while the point comes from the
 * Place location extension.
 */
fun Place.toTripPlace(): EstimatePlacePayload {
    return EstimatePlacePayload(
        addressFull = postalAddress?.addressFull,
        addressPrimary = postalAddress?.addressPrimary,
        addressSecondary = postalAddress?.addressSecondary,
        googlePlaceId = googlePlaceId,
        location = location
    )
}
