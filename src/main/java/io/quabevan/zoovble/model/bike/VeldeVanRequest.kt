package io.quabevan.zoovble.model.bike

import com.google.gson.annotations.SerializedName

/**
 * Request body for a bike state report. Only veldeVanExtended and serialNumber are required;
 * every other field defaults to null when not supplied.
 */
data class VeldeVanRequest(
    @SerializedName("bike_state_extended") val veldeVanExtended: VeldeVanExtended,
    @SerializedName("serial_number") val serialNumber: Int,
    @SerializedName("state_of_charge") val stateOfCharge: Int? = null,
    @SerializedName("location") val location: BikeLocation? = null,
    @SerializedName("stack_info") val stackInfo: StackInfo? = null,
    @SerializedName("dock_info") val dockInfo: DockInfo? = null,
    @SerializedName("last_error_code") val lastErrorCode: Int? = null,
    @SerializedName("last_error_timestamp") val lastErrorTimestamp: Int? = null,
    @SerializedName("animation_code") val animationCode: Int? = null,
    @SerializedName("animation_timestamp") val animationTimestamp: Int? = null,
)
