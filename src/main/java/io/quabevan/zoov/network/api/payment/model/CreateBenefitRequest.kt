/*
 * Request body for creating a benefit: Gson writes an offer id, a payment method id, the places
 * and a nested target under their snake_case keys.
 */
package io.quabevan.zoov.network.api.payment.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.leasing.LeasingPlace

data class CreateBenefitRequest(
    @SerializedName("target")
    val target: Target,
    @SerializedName("offer_id")
    val offerId: String,
    @SerializedName("payment_method_id")
    val paymentMethodId: String,
    @SerializedName("places")
    val places: List<LeasingPlace>
) {
    /**
     * Target is nested under "target"; target_type is sent as 1 unless the caller passes another
     * value.
     */
    data class Target(
        @SerializedName("id")
        val id: String,
        @SerializedName("target_type")
        val type: Int = 1
    )
}
