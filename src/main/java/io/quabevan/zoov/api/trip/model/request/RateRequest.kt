/*
 * Gson body wrapping a single, possibly null, Rate value.
 */
package io.quabevan.zoov.api.trip.model.request

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.zendesk.model.Rate

data class RateRequest(
  @SerializedName("rate")
  var rate: Rate?
)
