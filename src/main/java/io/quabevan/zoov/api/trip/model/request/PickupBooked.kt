/*
 * Gson pickup payload sent when booking: product type, plus an optional parent id that defaults to
 * null.
 */
package io.quabevan.zoov.api.trip.model.request

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.recovery.Pickup

data class PickupBooked(
  @SerializedName("product_type")
  val productType: Pickup.ProductType,
  @SerializedName("parent_id")
  val parentId: String? = null
)
