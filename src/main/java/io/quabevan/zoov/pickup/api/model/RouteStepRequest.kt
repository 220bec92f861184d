/*
 * Gson request body giving a routing profile name and the start and end points.
 */
package io.quabevan.zoov.pickup.api.model

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point

data class RouteStepRequest(
    @SerializedName("profile")
    val profile: String,

    @SerializedName("from")
    val from: Point,

    @SerializedName("to")
    val to: Point
)
