/*
 * Wraps the ended trip under the trip key.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.trip.TripEnded
import java.io.Serializable

/**
 * Because it is Serializable, TripEnded must be serializable too, or Java serialization fails.
 */
data class EndResponse(
    @SerializedName("trip")
    val trip: TripEnded,
) : Serializable
