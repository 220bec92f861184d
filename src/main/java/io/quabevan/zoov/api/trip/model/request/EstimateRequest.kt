/*
 * Gson body for a trip estimate. It holds an optional pickup, departure, arrival, intermediate
 * steps as place payloads, and a trip id that defaults to null.
 */
package io.quabevan.zoov.api.trip.model.request

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.place.TripPlacePayload
import io.quabevan.zoov.network.model.recovery.Pickup

data class EstimateRequest(
  @SerializedName("pickup")
  val pickup: EstimateRequestPickup?,
  @SerializedName("departure")
  val departurePayload: TripPlacePayload?,
  @SerializedName("arrival")
  val arrivalPayload: TripPlacePayload?,
  @SerializedName("steps")
  val steps: List<TripPlacePayload>?,
  @SerializedName("trip_id")
  val tripId: String? = null
) {
  /**
   * Light pickup reference holding only id and product type; toEstimatePickup builds it from a
   * Pickup.
   */
  data class EstimateRequestPickup(
    @SerializedName("id")
    var id: String,
    @SerializedName("type")
    var type: Pickup.ProductType
  )
}
