/*
 * Reply to an end-verification step: either trip data with optional reroute, geometry and payment
 * info, or a trip service error.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.trip.Geometry
import io.quabevan.zoov.network.model.trip.RoutePart
import java.io.Serializable

/**
 * trip and error are var so callers can replace them after parsing; JSON key payment_info maps to
 * stripeInfo, and every field type must be Serializable for Java serialization to succeed.
 */
data class EndVerifyResponse(
    @SerializedName("trip")
    var trip: Trip?,
    @SerializedName("reroute")
    val reroute: RoutePart? = null,
    @SerializedName("geometry")
    val geometry: Geometry? = null,
    @SerializedName("payment_info")
    val stripeInfo: PaymentInfo? = null,
    @SerializedName("error")
    var error: ServiceError.TripServiceError?,
) : Serializable
