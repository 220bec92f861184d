/*
 * Gson body that sets a trip's arrival place, with an optional deposit Pickup sent under the
 * "deposit" key.
 */
package io.quabevan.zoov.api.trip.model.request

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.place.TripPlacePayload
import io.quabevan.zoov.network.model.recovery.Pickup

data class SetArrivalRequest(
  @SerializedName("arrival")
  val arrivalPayload: TripPlacePayload?,
  @SerializedName("deposit")
  val deposit: Pickup?
)
