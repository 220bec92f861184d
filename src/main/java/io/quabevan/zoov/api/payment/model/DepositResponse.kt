package io.quabevan.zoov.api.payment.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.recovery.PaymentInfo

/**
 * Reply to a wallet deposit: the payment the card provider must confirm, if any.
 */
class DepositResponse(
    @SerializedName("payment_info") val paymentInfo: PaymentInfo?
)
