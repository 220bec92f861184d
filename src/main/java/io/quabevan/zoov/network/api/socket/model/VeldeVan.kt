package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

/**
 * The states are raw integers. Data class equality compares all three, which hasVeldeVanChanged
 * relies on.
 */
data class VeldeVan(
    @SerializedName("trip_state")
    val tripState: Int,
    @SerializedName("maintenance_state")
    val maintenanceState: Int,
    @SerializedName("lock_state")
    val lockState: Int
)
