/*
 * Request body sending a coupon code with the id of its user.
 */
package io.quabevan.zoov.api.user.model

import com.google.gson.annotations.SerializedName

data class AddCouponRequest(
    @SerializedName("code") val code: String,
    @SerializedName("user_id") val userId: String
)
