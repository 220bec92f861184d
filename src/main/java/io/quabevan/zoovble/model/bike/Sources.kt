/*
 * Pairs each of the lock, maintenance and trip values with a Long timestamp; Gson reads it from
 * the sources object of VeldeVanExtended.
 */
package io.quabevan.zoovble.model.bike

import com.google.gson.annotations.SerializedName

data class Sources(
    @SerializedName("lock") val lock: Int,
    @SerializedName("lock_timestamp") val lockTimestamp: Long,
    @SerializedName("maintenance") val maintenance: Int,
    @SerializedName("maintenance_timestamp") val maintenanceTimestamp: Long,
    @SerializedName("trip") val trip: Int,
    @SerializedName("trip_timestamp") val tripTimestamp: Long,
)
