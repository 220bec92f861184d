package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

/**
 * Only veldeVanExtended and serialNumber are required. The optional parts default to null, so a
 * request may carry no location, charge or dock data.
 */
data class VeldeVanRequest(
    @SerializedName("bike_state_extended")
    val veldeVanExtended: VeldeVanExtended,
    @SerializedName("serial_number")
    val serialNumber: Int,
    @SerializedName("state_of_charge")
    val stateOfCharge: Int? = null,
    @SerializedName("location")
    val location: BikeLocation? = null,
    @SerializedName("stack_info")
    val stackInfo: StackInfo? = null,
    @SerializedName("dock_info")
    val dockInfo: DockInfo? = null,
    @SerializedName("last_error_code")
    val lastErrorCode: Int? = null,
    @SerializedName("last_error_timestamp")
    val lastErrorTimestamp: Int? = null,
    @SerializedName("animation_code")
    val animationCode: Int? = null,
    @SerializedName("animation_timestamp")
    val animationTimestamp: Int? = null
)
