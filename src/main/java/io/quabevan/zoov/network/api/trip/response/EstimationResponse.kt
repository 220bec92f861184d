/*
 * Gson wrapper that maps the JSON "estimation" object to an Estimate.
 */
package io.quabevan.zoov.network.api.trip.response

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.trip.Estimate

data class EstimationResponse(
    @SerializedName("estimation")
    val estimate: Estimate
)
