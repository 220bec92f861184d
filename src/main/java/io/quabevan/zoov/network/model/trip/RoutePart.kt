/*
 * Models one leg of a trip route read from JSON, with a walking or cycling profile, encoded
 * geometry, cost in duration and distance, start and end points, and an optional deposit Pickup.
 */
package io.quabevan.zoov.network.model.trip

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point

import io.quabevan.zoov.network.model.recovery.Pickup

import java.io.Serializable

data class RoutePart(
    @SerializedName("id") val id: String,
    @SerializedName("profile") val profile: Profile,
    @SerializedName("geometry") val geometry: String,
    @SerializedName("duration") val duration: Long,
    @SerializedName("distance") val distance: Double,
    @SerializedName("from") val from: Point,
    @SerializedName("to") val to: Point,
    @SerializedName("deposit") val deposit: Pickup?
) : Serializable {
    /**
     * Gson maps these lowercase JSON ids onto the constants, while RoutePart itself keeps its id
     * as a plain String.
     */
    enum class RouteId {
        @SerializedName("walking1")
        WALKING_1,

        @SerializedName("walking2")
        WALKING_2,

        @SerializedName("cycling1")
        CYCLING_1,

        @SerializedName("route")
        ROUTE
    }

    /**
     * Gson reads profile strings such as mapbox/cycling into these constants.
     */
    enum class Profile {
        @SerializedName("mapbox/walking")
        PROFILE_WALKING,

        @SerializedName("mapbox/cycling")
        PROFILE_CYCLING
    }
}
