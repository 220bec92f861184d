/*
 * Gson request body holding an integer type and a location point, which carries a coordinates
 * list, a last-updated time in seconds and a type string defaulting to "Point".
 */
package io.quabevan.zoovble.service.api.bike.model

import com.google.gson.annotations.SerializedName

data class UpdateLocationRequest(

    @SerializedName("type") val type: Int,
    @SerializedName("location") val location: Point
) {
    data class Point(
        @SerializedName("coordinates") val coordinates: List<Double>,
        @SerializedName("last_updated") val lastUpdated: LastUpdated,
        @SerializedName("type") val type: String = "Point",
    ) {
        data class LastUpdated(
            @SerializedName("seconds") val seconds: Long
        )
    }
}
