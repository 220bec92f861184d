package io.quabevan.zoov.core.model

import com.google.gson.annotations.SerializedName

// Pairing configuration
data class PairingConfiguration(
        @SerializedName("skip_bike_name")
        val skipBikeName: Boolean?
)
