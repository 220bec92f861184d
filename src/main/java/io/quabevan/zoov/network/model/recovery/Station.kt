/*
 * Holds one station's state as read from JSON, with each property bound to its snake_case key
 * through @SerializedName, and can be passed between Android components because @Parcelize
 * generates its Parcelable code. In the constructor only id has no default; every other property
 * defaults to null.
 */
package io.quabevan.zoov.network.model.recovery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import io.quabevan.zoov.core.model.EntityType
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The Parcelize plugin writes every constructor property into the parcel, so each new property
 * must be of a type it can write. The nullable slot and vehicle counts keep a missing count apart
 * from zero.
 */
@Parcelize
data class Station(
    @SerializedName("area_id")
    val areaId: String? = null,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_renting")
    val isRenting: Boolean? = null,
    @SerializedName("is_returning")
    val isReturning: Boolean? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("location")
    val location: Point? = null,
    @SerializedName("num_slots_available")
    val numSlotsAvailable: Int? = null,
    @SerializedName("num_slots_disabled")
    val numSlotsDisabled: Int? = null,
    @SerializedName("num_vehicles_available")
    val numVehiclesAvailable: Int? = null,
    @SerializedName("num_vehicles_disabled")
    val numVehiclesDisabled: Int? = null,
    @SerializedName("parking_ids")
    val parkingIds: List<EntityBase>? = null,
    @SerializedName("preferred_vehicle")
    val preferredVehicle: EntityBase? = null,
    @SerializedName("type")
    val type: EntityType? = null,
    @SerializedName("updated_at")
    val updatedAt: Date? = null
) : Parcelable
