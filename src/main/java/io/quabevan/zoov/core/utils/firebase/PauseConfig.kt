/*
 * Holds two nullable Gson-mapped flags for displaying battery and autonomy.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class PauseConfig(
    @SerializedName("display_battery")
    val displayBattery: Boolean?,
    @SerializedName("display_autonomy")
    val displayAutonomy: Boolean?,
)
