/*
 * Holds the values a deposit slider screen is opened with, and is Serializable so it can travel
 * inside a Bundle.
 */
package io.quabevan.zoov.view.map.deposit_slider

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import io.quabevan.zoov.network.model.recovery.Pickup
import java.io.Serializable

/**
 * Gson maps these fields through the SerializedName keys, so a JSON "pickups" array fills deposits
 * and "trip_id" fills tripId.
 */
data class DepositSliderArgs(
    @SerializedName("pickups")
    val deposits: List<Pickup>?,
    @SerializedName("trip_id")
    val tripId: String?,
    @SerializedName("user_location")
    val userLocation: Point,
    @SerializedName("deposit_id_clicked")
    val depositIdClicked: String?,
    @SerializedName("is_maintenance")
    val isMaintenance: Boolean? = null
) : Serializable
