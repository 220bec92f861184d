/*
 * Gson-mapped extended bike state that wraps the core VeldeVan states with lock timeout,
 * timestamps, sources and an error code.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

data class VeldeVanExtended(
    @SerializedName("lock_timeout")
    val lockTimeout: Int,
    @SerializedName("error")
    val error: Int,
    @SerializedName("bike_state")
    val veldeVan: VeldeVan,
    @SerializedName("trip_timestamps")
    val tripTimestamps: TripTimeStamps,
    @SerializedName("sent_at_timestamp")
    val sentAtTimestamp: Long,
    @SerializedName("last_change_timestamp")
    val lastChangeTimestamp: Long,
    @SerializedName("source")
    val source: Int,
    @SerializedName("sources")
    val sources: Sources
)

/**
 * A null previous counts as a change, because the safe call yields null and a non-null VeldeVan
 * never equals it.
 */
fun VeldeVanRequest.hasVeldeVanChanged(previous: VeldeVanRequest?): Boolean {
    return this.veldeVanExtended.veldeVan != previous?.veldeVanExtended?.veldeVan
}
