/*
 * Holds only an optional, mutable trip service error from the error key.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.ServiceError

data class LockStatus(
    @SerializedName("error")
    var error: ServiceError.TripServiceError?,
)
