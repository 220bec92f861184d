/*
 * Gson fills these nullable fields from an RFID pairing reply, so any key absent from the JSON
 * leaves its field null. A non-null error is a user-service error.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.ServiceError

data class RfidPairingResponse(
        @SerializedName("printed_id")
        val printedId: String?,
        @SerializedName("rfid_product_id")
        val rfidProductId: String?,
        @SerializedName("uid")
        val uid: String?,
        @SerializedName("error")
        val error: ServiceError.UserServiceError?
)
