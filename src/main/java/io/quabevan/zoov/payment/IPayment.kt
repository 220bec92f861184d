/*
 * Results arrive through callbacks: createPaymentMethod reports through success or error. The
 * authentication outcome comes later through handleAuthenticatePaymentResult, fed with the request
 * code, intent and result code of an activity result.
 */
package io.quabevan.zoov.payment

import android.content.Intent
import androidx.fragment.app.Fragment
import io.quabevan.zoov.payment.view.PaymentCardView

/**
 * A card payment provider: registers the card typed in a PaymentCardView and runs the 3-D Secure
 * step of its setup.
 */
interface IPayment {

    /**
     * Takes no callback; its outcome comes back only through handleAuthenticatePaymentResult.
     */
    fun authenticatePaymentMethod(context: Fragment, clientSecret: String)

    fun createPaymentMethod(
        context: Fragment,
        paymentCardView: PaymentCardView,
        success: (String?) -> Unit,
        error: (Exception) -> Unit
    )

    fun handleAuthenticatePaymentResult(
        context: Fragment,
        onAuthenticatePaymentMethodResult: (isSucess: Boolean, errorMessage: String?) -> Unit,
        requestCode: Int,
        intent: Intent?,
        resultCode: Int
    )

    fun hasError(paymentCardView: PaymentCardView): Boolean
}
