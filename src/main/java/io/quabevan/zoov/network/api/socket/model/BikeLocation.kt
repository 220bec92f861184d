/*
 * Gson-mapped bike position with a type tag, a coordinate list and a last-updated time held as a
 * Long.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

data class BikeLocation(
    @SerializedName("type")
    val type: String,
    @SerializedName("coordinates")
    val coordinates: List<Double>,
    @SerializedName("last_updated")
    val lastUpdated: Long,
)
