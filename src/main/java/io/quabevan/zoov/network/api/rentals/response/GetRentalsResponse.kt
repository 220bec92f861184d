/*
 * Gson maps the "rentals" array to a list; callers must handle null.
 */
package io.quabevan.zoov.network.api.rentals.response

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.rentals.Rental

data class GetRentalsResponse(
    @SerializedName("rentals")
    val rentals: List<Rental>?
)
