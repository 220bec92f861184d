/*
 * Maps a product's serial_number and last_error_code JSON keys onto nullable integers through
 * Gson.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

data class ProductErrorResponse(
    @SerializedName("serial_number") var serialNumber: Int?,
    @SerializedName("last_error_code") var lastErrorCode: Int?
)
