/*
 * Wraps the optional Vehicle that Gson reads from the JSON vehicle key.
 */
package io.quabevan.zoov.network.api.entity.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.recovery.Vehicle

data class VehicleResponse(
    @SerializedName("vehicle")
    val vehicle: Vehicle? = null
)
