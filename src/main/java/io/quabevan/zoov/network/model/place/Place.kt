/*
 * Holds a place's identifier, postal address and coordinates; location reads the coordinates as
 * longitude first, then latitude.
 */
package io.quabevan.zoov.network.model.place

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Place(
    @SerializedName("google_place_id") val googlePlaceId: String? = null,
    @SerializedName("postal_address") val postalAddress: PostalAddress? = null,
    @SerializedName("coordinates") val coordinates: List<Double>? = null
) : Serializable, PlaceAbstraction
