/*
 * Lists entity kinds, each with an integer code i grouped by hundreds: 1xx codes are stations, 2xx
 * parkings, 3xx vehicles, and 0 is wholly unknown.
 */
package io.quabevan.zoov.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
enum class EntityType (val i: Int) : Parcelable {
    @SerializedName("0") ENTITY_UNKNOWN(0),

    /**
     * Each group's x00 code marks an unknown kind within that group.
     */
    @SerializedName("100") STATION_UNKNOWN(100),
    @SerializedName("101") STATION_FIFTEEN(101),

    @SerializedName("200") PARKING_UNKNOWN(200),
    @SerializedName("201") PARKING_FIFTEEN(201),

    @SerializedName("300") VEHICLE_UNKNOWN(300),
    @SerializedName("301") VEHICLE_FIFTEEN_BIKE(301),
    @SerializedName("302") VEHICLE_FIFTEEN_LEGACY_BIKE(302);
}
