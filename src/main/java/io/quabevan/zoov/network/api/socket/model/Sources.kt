/*
 * Pairs each of three sources (lock, maintenance and trip) with an Int value and a Long timestamp,
 * read from matching snake_case JSON keys.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

data class Sources(
    @SerializedName("lock")
    val lock: Int,
    @SerializedName("lock_timestamp")
    val lockTimestamp: Long,
    @SerializedName("maintenance")
    val maintenance: Int,
    @SerializedName("maintenance_timestamp")
    val maintenanceTimestamp: Long,
    @SerializedName("trip")
    val trip: Int,
    @SerializedName("trip_timestamp")
    val tripTimestamp: Long
)
