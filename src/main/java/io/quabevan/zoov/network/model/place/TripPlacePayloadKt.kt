/*
 * Converts between TripPlacePayload and Place, in both directions.
 */
package io.quabevan.zoov.network.model.place

/**
 * Always builds a PostalAddress, even when all three address parts are null.
 */
fun TripPlacePayload.toPlace() = Place(
    postalAddress = PostalAddress(addressFull, addressPrimary, addressSecondary),
    googlePlaceId = googlePlaceId,
    coordinates = location.toCoordinatesList()
)

/**
 * A null postalAddress gives null address fields.
 */
fun Place.toTripPlace() = TripPlacePayload(
    addressFull = postalAddress?.addressFull,
    addressPrimary = postalAddress?.addressPrimary,
    addressSecondary = postalAddress?.addressSecondary,
    googlePlaceId = googlePlaceId,
    location = location
)
