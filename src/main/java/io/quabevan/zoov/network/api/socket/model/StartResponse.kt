/*
 * Models the reply to a start request: trip, estimation, payment info, an optional trip-service
 * error and the serial number, each nullable and filled by Gson.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.trip.Estimate
import java.io.Serializable

/**
 * Callers must check error and each payload for null. Java serialization of this object also needs
 * the Trip, Estimate and PaymentInfo values to be serializable whenever they are non-null.
 */
data class StartResponse(
        @SerializedName("trip")
        val trip: Trip?,
        @SerializedName("estimation")
        val estimation: Estimate?,
        @SerializedName("payment_info")
        val paymentInfo: PaymentInfo?,
        @SerializedName("error")
        val error: ServiceError.TripServiceError?,
        @SerializedName("serial_number")
        val serialNumber: Int?
) : Serializable
