/*
 * Holds a bike location that Gson reads from JSON keys type, coordinates and last_updated.
 */
package io.quabevan.zoovble.model.bike

import com.google.gson.annotations.SerializedName

data class BikeLocation(
    @SerializedName("type") val type: String,
    @SerializedName("coordinates") val coordinates: List<Double>,
    @SerializedName("last_updated") val lastUpdated: Long,
)
