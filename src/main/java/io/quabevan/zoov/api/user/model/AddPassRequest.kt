/*
 * Pass request body; pricing and user ids are required, the coupon code and payment method
 * optional.
 */
package io.quabevan.zoov.api.user.model

import com.google.gson.annotations.SerializedName

data class AddPassRequest(
    @SerializedName("pricing_id") val pricingId: String,
    @SerializedName("code") val couponCode: String?,
    @SerializedName("user_id") val userId: String,
    @SerializedName("payment_method_id") val paymentMethodId: String?
)
