/*
 * Gson maps the rental under "rental" in the response that links a bike.
 */
package io.quabevan.zoov.network.api.rentals.response

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.rentals.Rental

data class LinkBikeResponse(
    @SerializedName("rental")
    val rental: Rental
)
