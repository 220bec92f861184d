/*
 * Gson-mapped trip estimate reply holding the estimation and route geometry, plus optional pickup
 * entities read from the "entities" key.
 */
package io.quabevan.zoov.api.trip.model.response

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.Estimate
import io.quabevan.zoov.network.model.trip.Geometry

data class EstimateResponse(
    @field:SerializedName("estimation")
    val estimate: Estimate,
    @field:SerializedName("entities")
    val entities: List<Pickup>? = null,
    @field:SerializedName("geometry")
    val geometry: Geometry
)
