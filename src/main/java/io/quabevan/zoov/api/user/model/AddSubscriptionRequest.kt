/*
 * Subscription request body; like the pass request but with no payment method, and the coupon code
 * optional.
 */
package io.quabevan.zoov.api.user.model

import com.google.gson.annotations.SerializedName

data class AddSubscriptionRequest(
    @SerializedName("pricing_id") val pricingId: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("code") val couponCode: String?
)
