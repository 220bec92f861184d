/*
 * Gson model of dock details read from snake_case JSON keys; every field except docked is
 * nullable, so callers must handle missing values.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

data class DockInfo(
    @SerializedName("charger_state")
    val chargerState: Int?,
    @SerializedName("dock_category")
    val dockCategory: Int?,
    @SerializedName("dock_uid")
    val dockUid: List<Int>?,
    @SerializedName("docked")
    val docked: Int,
)
