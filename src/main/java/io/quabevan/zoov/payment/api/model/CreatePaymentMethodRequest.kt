/*
 * Body sent when adding a payment method, written by Gson with snake_case keys.
 */
package io.quabevan.zoov.payment.api.model

import com.google.gson.annotations.SerializedName

data class CreatePaymentMethodRequest(
        @SerializedName("payment_method_id")
        val paymentMethodId: String,
        @SerializedName("is_default")
        val isDefault: Boolean
)
