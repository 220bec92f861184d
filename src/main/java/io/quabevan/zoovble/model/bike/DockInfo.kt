/*
 * Holds dock details that Gson maps from snake_case JSON keys; only docked is non-null.
 */
package io.quabevan.zoovble.model.bike

import com.google.gson.annotations.SerializedName

data class DockInfo(
    @SerializedName("charger_state") val chargerState: Int?,
    @SerializedName("dock_category") val dockCategory: Int?,
    @SerializedName("dock_uid") val dockUid: List<Int>?,
    @SerializedName("docked") val docked: Int
)
