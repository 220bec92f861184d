/*
 * Gson maps the JSON key "benefit" to one Benefit, which may be null.
 */
package io.quabevan.zoov.network.api.payment.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.pricing.Benefit

data class BenefitResponse(
    @SerializedName("benefit")
    val benefit: Benefit?
)
