package io.quabevan.zoovble.service.api.bike.model

import com.google.gson.annotations.SerializedName

/**
 * The firmware the backend holds for a bike, and where to download it.
 */
data class FirmwareResponse(
    @SerializedName("version_major") val versionMajor: Int,
    @SerializedName("version_minor") val versionMinor: Int,
    @SerializedName("version_bugfix") val versionBugfix: Int,
    @SerializedName("crc") val crc: Int,
    @SerializedName("url") val url: String
)
