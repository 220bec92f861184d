/*
 * Holds pickup settings: an optional default zoom and range, and a scan-tutorial flag that
 * defaults to false.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class PickupConfig(
    @SerializedName("defaultZoom")
    val defaultZoom: Double?,
    @SerializedName("pickupRange")
    val pickupRange: Int?,
    @SerializedName("enable_scan_tuto")
    val scanTutoEnable: Boolean = false
)
