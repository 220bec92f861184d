/*
 * Holds a payment method id, a secret and a status, all read through Gson, with the status enum
 * mapped from numbered string values.
 */
package io.quabevan.zoov.payment

import com.google.gson.annotations.SerializedName

data class PaymentInfo(
        @SerializedName("payment_method_id")
        var paymentMethodId: String? = null,
        @SerializedName("secret")
        var secret: String,
        @SerializedName("status")
        var status: Status
) {
        /**
         * Gson reads the status as the strings "0" to "3", matched to these constants in the order
         * they are declared.
         */
        enum class Status {
                @SerializedName("0")
                PAYMENT_SUCCESSFUL,
                @SerializedName("1")
                PAYMENT_NEEDS_ACTION,
                @SerializedName("2")
                PAYMENT_NEEDS_METHOD,
                @SerializedName("3")
                PAYMENT_CANNOT_BE_USED
        }
}
