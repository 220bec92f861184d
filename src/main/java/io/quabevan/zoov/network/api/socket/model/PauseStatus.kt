/*
 * Holds the pause reply's optional trip-service error, read from the JSON key error.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.ServiceError

data class PauseStatus(
        @SerializedName("error")
        var error: ServiceError.TripServiceError?
)
