package io.quabevan.zoov.model.trip

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.pricing.Pricing

/**
 * Model of trip pricing.
 */
data class PricingResponse(
    @SerializedName("pricings")
    val pricings: List<Pricing>
)
