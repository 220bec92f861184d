package io.quabevan.zoov.map.model.direction

import com.google.gson.annotations.SerializedName

/**
 * Google Directions API response; the first route is the one followed.
 */
data class GoogleDirectionsResponse(
    @SerializedName("routes")
    val routes: List<Route>?
)
