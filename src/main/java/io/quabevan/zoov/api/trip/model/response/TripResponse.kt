/*
 * Gson-mapped reply wrapping an optional Trip under the "trip" key.
 */
package io.quabevan.zoov.api.trip.model.response

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.recovery.Trip

data class TripResponse(
    @field:SerializedName("trip")
    val trip: Trip? = null
)
