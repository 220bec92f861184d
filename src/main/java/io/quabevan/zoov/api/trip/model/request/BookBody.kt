/*
 * Gson booking body: payment intent id, plus an optional pickup that defaults to null.
 */
package io.quabevan.zoov.api.trip.model.request

import com.google.gson.annotations.SerializedName

data class BookBody(
  @SerializedName("payment_intent_id")
  val paymentIntentId: String?,
  @SerializedName("pickup")
  val pickup: PickupBooked? = null
)
