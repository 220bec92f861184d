/*
 * Holds the user location and an optional clicked station id, is Serializable, and gives both
 * fields Gson names.
 */
package io.quabevan.zoov.view.map.pickup_click

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import java.io.Serializable

data class PickupSelectionArgs(
    @SerializedName("user_location")
    val userLocation: Point,

    @SerializedName("station_id")
    val stationIdClicked: String?
) : Serializable
