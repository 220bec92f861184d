/*
 * Holds trip, maintenance and lock states, which Gson reads from the bike_state key of
 * VeldeVanExtended.
 */
package io.quabevan.zoovble.model.bike

import com.google.gson.annotations.SerializedName

data class VeldeVan(
    @SerializedName("trip_state") val tripState: Int,
    @SerializedName("maintenance_state") val maintenanceState: Int,
    @SerializedName("lock_state") val lockState: Int
)
