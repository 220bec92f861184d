package io.quabevan.zoovble.service.api.bike.model

import com.google.gson.annotations.SerializedName

/**
 * The bike's current BLE key, as a hex string.
 */
data class GetCurrentCryptBleKeyResponse(
    @SerializedName("cipher") val cipher: String
)
