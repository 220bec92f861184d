package io.quabevan.zoovble.service.api.bike.model

import com.google.gson.annotations.SerializedName

/**
 * The IV the bike gave in its handshake, as a hex string.
 */
data class GetCurrentCryptBleKeyRequest(
    @SerializedName("iv") val iv: String
)
