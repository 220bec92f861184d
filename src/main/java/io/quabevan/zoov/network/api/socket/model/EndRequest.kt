/*
 * Body for ending a trip, written by Gson with snake_case keys.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point

/**
 * Only id has no default; the defaulted fields stay null and are left out of Gson output by
 * default, and a non-empty errors list turns forceEnd on.
 */
data class EndRequest(
    @SerializedName("stacked")
    val stacked: Boolean?,
    @SerializedName("device")
    val device: Device? = null,
    @SerializedName("location")
    val location: Point?,
    @SerializedName("reliable_coordinates")
    val reliableCoordinates: Boolean? = null,
    @SerializedName("id")
    val id: String,
    @SerializedName("errors")
    val errors: List<TripError>? = null,
    @SerializedName("revoke_leasing")
    val revokeLeasing: Boolean? = null,
)
