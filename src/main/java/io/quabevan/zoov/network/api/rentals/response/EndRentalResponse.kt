/*
 * Gson maps the rental under "rental" in the response that ends a rental.
 */
package io.quabevan.zoov.network.api.rentals.response

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.rentals.Rental

data class EndRentalResponse(
    @SerializedName("rental")
    val rental: Rental
)
