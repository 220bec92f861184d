package io.quabevan.zoov.network.model.recovery

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the JSON keys through the SerializedName values, so renaming a property does not
 * change the wire format. Serializable is declared here, so every field type must stay
 * serializable.
 */
data class PaymentInfo(
    /**
     * Payment method ID
     */
    @SerializedName("payment_method_id")
    var paymentMethodId: String? = null,
    @SerializedName("secret")
    var secret: String,
    @SerializedName("status")
    var status: Status
) : Serializable {
    /**
     * The payment status
     */
    enum class Status {
        /**
         * The payment has been successfully charged
         */
        @SerializedName("0")
        PAYMENT_SUCCESSFUL,

        /**
         * The payment requires the user to complete an action
         */
        @SerializedName("1")
        PAYMENT_NEEDS_ACTION,

        /**
         * The payment requires the user to select a new payment method
         */
        @SerializedName("2")
        PAYMENT_NEEDS_METHOD,

        /**
         * The payment method cannot be used
         */
        @SerializedName("3")
        PAYMENT_CANNOT_BE_USED

    }
}
