/*
 * Describes a vehicle read from JSON by Gson and passed between Android components as a
 * Parcelable. Each property is bound to the snake_case key named in its @SerializedName, and every
 * field except id is nullable, so a record may lack any of them.
 */
package io.quabevan.zoov.network.model.recovery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import io.quabevan.zoov.core.model.EntityType
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Vehicle(
        @SerializedName("id") val id: String,
        @SerializedName("current_fuel_percent") val currentFuelPercent: Int? = null,
        @SerializedName("is_disabled") val isDisabled: Boolean? = null,
        @SerializedName("is_reserved") val isReserved: Boolean? = null,
        @SerializedName("display") val display: Boolean? = null,
        @SerializedName("is_low_battery") val isLowBattery: Boolean? = null,
        @SerializedName("location") val location: Point? = null,
        @SerializedName("parking_id") val parkingId: EntityBase? = null,
        @SerializedName("station_id") val stationId: EntityBase? = null,
        @SerializedName("type") val type: EntityType? = null,
        @SerializedName("updated_at") val updatedAt: Date? = null
) : Parcelable
