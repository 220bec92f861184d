/*
 * Gson fills these nested classes from a Directions route's JSON; each field keeps its JSON key
 * through @SerializedName, so renaming a property leaves the wire format unchanged.
 */
package io.quabevan.zoov.map.model.direction

import com.google.gson.annotations.SerializedName

/**
 * A Google Directions route: its overview polyline (encoded with precision 5) and its legs.
 */
data class Route(
    @SerializedName("overview_polyline")
    val encodedPolyline: EncodedPolyline?,
    @SerializedName("legs")
    val legs: List<Leg>?
) {
    data class EncodedPolyline(
        @SerializedName("points")
        val encodedPath: String
    )

    /**
     * A leg carries only its duration, which may be absent.
     */
    data class Leg(
        @SerializedName("duration")
        val duration: Duration?
    )

    /**
     * [value] is in seconds.
     */
    data class Duration(
        @SerializedName("value")
        val value: Int
    )
}
