package io.quabevan.zoov.api.rfid.model

import com.google.gson.annotations.SerializedName

/**
 * Opens an RFID pairing session for a product; the server answers with the session it opened.
 */
data class RfidSessionRequest(
    @SerializedName("rfid_product_id") val rfidProductId: String,
    @SerializedName("value") val value: Int
)
