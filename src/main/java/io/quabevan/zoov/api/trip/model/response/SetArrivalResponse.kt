/*
 * Gson-mapped reply carrying one Pickup read from the JSON key "entity".
 */
package io.quabevan.zoov.api.trip.model.response

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.recovery.Pickup

data class SetArrivalResponse(
    @field:SerializedName("entity")
    val pickup: Pickup
)
