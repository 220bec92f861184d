/*
 * Generic Gson-mapped envelope pairing a trip error code and a typed data payload with payment
 * info from "payment_info".
 */
package io.quabevan.zoov.api.trip.model.response

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.network.model.recovery.PaymentInfo

/**
 * Every field is nullable with a null default, so callers null-check each one.
 */
data class StupidOverrideOfBaseApiResponseForPrePayment<T>(
    @field:SerializedName("code")
    val code: ErrorCode.TripErrorCode? = null,
    @field:SerializedName("data")
    val data: T? = null,
    @field:SerializedName("payment_info")
    val paymentInfo: PaymentInfo? = null
)
