/*
 * Gson-mapped booking reply: the created booking plus an estimation that may be null.
 */
package io.quabevan.zoov.api.trip.model.response

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.trip.Booking
import io.quabevan.zoov.network.model.trip.Estimate

data class BookResponse(
    @field:SerializedName("booking")
    var booking: Booking,
    @field:SerializedName("estimation")
    var estimation: Estimate?
)
