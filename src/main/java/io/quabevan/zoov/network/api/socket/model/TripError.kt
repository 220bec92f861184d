/*
 * Gson model of a trip error with a numeric code and a message, marked Serializable for Java
 * serialization.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TripError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
): Serializable {
    /**
     * The code field is a plain Int, so callers compare it with ErrorCode.code values themselves.
     */
    enum class ErrorCode(val code: Int) {
        BIKE_CRITICAL(30),
        EMERGENCY_END_TRIP(31)
    }
}
