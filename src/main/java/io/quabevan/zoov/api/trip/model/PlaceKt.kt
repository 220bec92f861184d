/*
 * Converts between domain Place objects and estimate place payloads. The network package's toPlace
 * is imported as toTripPlace so it does not clash with this file's own
 * EstimatePlacePayload.toPlace.
 */
@file:JvmName("PlaceKt")

package io.quabevan.zoov.api.trip.model

import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PostalAddress
import io.quabevan.zoov.network.model.place.location
import io.quabevan.zoov.network.model.place.toCoordinatesList
import io.quabevan.zoov.network.model.place.toPlace as toTripPlace
import io.quabevan.zoov.network.model.trip.Estimate
import io.quabevan.zoov.network.model.trip.EstimatePlacePayload

/**
 * Builds the arrival Place with the aliased network conversion, not the local toPlace below.
 */
fun Estimate.getArrival(): Place {
  return arrivalPayload.toTripPlace()
}

fun Estimate.getDeparture(): Place {
  return departurePayload.toTripPlace()
}

/**
 * When postalAddress is null, all three address fields become null.
 */
fun Place.toEstimatePlace(): EstimatePlacePayload {
  return EstimatePlacePayload(
    addressFull = postalAddress?.addressFull,
    addressPrimary = postalAddress?.addressPrimary,
    addressSecondary = postalAddress?.addressSecondary,
    googlePlaceId = googlePlaceId,
    location = location
  )
}

/**
 * Always creates a PostalAddress, even when all three address fields are null. So a Place with no
 * address that goes through toEstimatePlace comes back with an empty PostalAddress rather than
 * null.
 */
fun EstimatePlacePayload.toPlace(): Place {
  return Place(
    googlePlaceId,
    PostalAddress(addressFull, addressPrimary, addressSecondary),
    location.toCoordinatesList()
  )
}
