/*
 * Body naming the payment method to make the user's default.
 */
package io.quabevan.zoov.payment.api.model

import com.google.gson.annotations.SerializedName

data class PaymentMethodIdRequest(
        @SerializedName("payment_method_id")
        val paymentMethodId: String
)
