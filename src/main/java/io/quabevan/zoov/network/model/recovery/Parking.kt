/*
 * Holds one parking record decoded from snake_case JSON keys, which can also be passed between
 * Android components as a Parcelable. Every field except id is nullable, so code reading a Parking
 * must handle absent counts, location and flags.
 */
package io.quabevan.zoov.network.model.recovery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import io.quabevan.zoov.core.model.EntityType
import io.quabevan.zoov.core.model.ParkingType
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the primary constructor's properties, so
 * any property added here must be of a type Parcelize can write.
 */
@Parcelize
data class Parking(

    @SerializedName("allowed_in_order_status")
    val allowedInOrderStatus: List<Int>? = null,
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
    @SerializedName("parking_type")
    val parkingType: ParkingType? = null,
    @SerializedName("station_id")
    val stationId: EntityBase? = null,
    @SerializedName("type")
    val type: EntityType? = null,
    @SerializedName("updated_at")
    val updatedAt: Date? = null,
    @SerializedName("vehicle_ids")
    val vehicleIds: List<EntityBase>? = null,

    ) : Parcelable
