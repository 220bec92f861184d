/*
 * Request body for a deposit: an integer amount and the user id, under the snake_case keys given.
 */
package io.quabevan.zoov.api.payment.model

import com.google.gson.annotations.SerializedName

data class DepositRequest(
    @SerializedName("amount") val amount: Int,
    @SerializedName("user_id") val userId: String
)
