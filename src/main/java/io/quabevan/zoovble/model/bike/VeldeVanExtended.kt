package io.quabevan.zoovble.model.bike

import com.google.gson.annotations.SerializedName

/**
 * Extended bike state as serialized by Gson; veldeVan, tripTimestamps and sources are nested
 * objects under their snake_case keys.
 */
data class VeldeVanExtended(
    @SerializedName("lock_timeout") val lockTimeout: Int,
    @SerializedName("error") val error: Int,
    @SerializedName("bike_state") val veldeVan: VeldeVan,
    @SerializedName("trip_timestamps") val tripTimestamps: TripTimeStamps,
    @SerializedName("sent_at_timestamp") val sentAtTimestamp: Long,
    @SerializedName("last_change_timestamp") val lastChangeTimestamp: Long,
    @SerializedName("source") val source: Int,
    @SerializedName("sources") val sources: Sources
)
