/*
 * Gson payload that pairs a bike serial number with its extended state. The extended state holds
 * the state codes, a sent-at timestamp and an optional lock timeout, nested two levels deep.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

data class WriteVeldeVan(
    @SerializedName("serial_number")
    val bikeSerialNumber: Int,
    @SerializedName("bike_state_extended")
    val veldeVanExtended: VeldeVanExtended
) {
    /**
     * With Gson's default settings, a null lockTimeout is left out of the serialized JSON.
     */
    data class VeldeVanExtended(
        @SerializedName("bike_state")
        val veldeVan: VeldeVan,
        @SerializedName("sent_at_timestamp")
        val sentAtTimestamp: Long,
        @SerializedName("lock_timeout")
        val lockTimeout: Int?
    )

    /**
     * Each state is a raw Int code, and no enum limits its values.
     */
    data class VeldeVan(
        @SerializedName("lock_state")
        val lockState: Int,
        @SerializedName("trip_state")
        val tripState: Int,
        @SerializedName("maintenance_state")
        val maintenanceState: Int
    )
}
