/*
 * Implements the payment interface with the Stripe Android SDK for saving a card.
 * createPaymentMethod turns the card typed into a PaymentCardView into a Stripe payment method and
 * passes its id to the success callback. authenticatePaymentMethod hands a setup intent's client
 * secret to Stripe, which starts any 3-D Secure challenge. The fragment's later activity result
 * must be routed to handleAuthenticatePaymentResult, which reduces the outcome to a success flag
 * and an optional message. The object has no fields: each call builds a new Stripe client, and the
 * only shared state is the global PaymentAuthConfig.
 */
package io.quabevan.zoov.payment.stripe

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.SetupIntentResult
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.payment.IPayment
import io.quabevan.zoov.payment.stripe.utils.extention.getStripe
import io.quabevan.zoov.payment.stripe.utils.extention.getStripePaymentAuthConfig
import io.quabevan.zoov.payment.view.PaymentCardView

object PaymentStripe : IPayment {

    override fun authenticatePaymentMethod(
        context: Fragment,
        clientSecret: String
    ) {
        // PaymentAuthConfig.init sets process-wide settings that Stripe reads when a challenge
        // starts, so it must run before handleNextActionForSetupIntent.
        val paymentAuthConfig = PaymentAuthConfig.Builder()
            .set3ds2Config(
                PaymentAuthConfig.Stripe3ds2Config.Builder()
                    // Set a 5-minute timeout for challenge flow
                    .setTimeout(5)
                    .setUiCustomization(
                        getStripePaymentAuthConfig()
                    )
                    .build()
            )
            .build()
        PaymentAuthConfig.init(paymentAuthConfig)

        getStripe(context)
            .handleNextActionForSetupIntent(context, clientSecret)
    }

    override fun createPaymentMethod(
        context: Fragment,
        paymentCardView: PaymentCardView,
        success: (String?) -> Unit,
        error: (Exception) -> Unit
    ) {
        // The !! throws a NullPointerException when the card widget has no valid params, so
        // callers should check hasError first. Only the payment method id reaches the success
        // callback, and it is typed as nullable.
        getStripe(context)
            .createPaymentMethod(
                paymentCardView.getPaymentMethodCreateParams()!!,
                callback = object : ApiResultCallback<PaymentMethod> {
                    override fun onError(e: Exception) = error(e)
                    override fun onSuccess(result: PaymentMethod) = success(result.id)
                }
            )
    }

    override fun handleAuthenticatePaymentResult(
        context: Fragment,
        onAuthenticatePaymentMethodResult: (isSucess: Boolean, errorMessage: String?) -> Unit,
        requestCode: Int,
        intent: Intent?,
        resultCode: Int
    ) {
        // onSetupResult returns false when the request code is not one Stripe started, and then
        // neither callback below runs.
        val handled = getStripe(context)
            .onSetupResult(
                requestCode,
                intent,
                object : ApiResultCallback<SetupIntentResult> {
                    override fun onError(e: Exception) {
                        ZoovLog.PAYMENT.e(e, "Error on setup payment method")
                        onAuthenticatePaymentMethodResult(false, null)
                    }

                    override fun onSuccess(result: SetupIntentResult) {
                        ZoovLog.PAYMENT.i(
                            "Setup payment method result: ${result.intent.status} - outcome : ${result.outcome}"
                        )
                        // Processing counts as success as well as Succeeded, so a setup still
                        // being confirmed is not reported as a failure. Any other status reports
                        // false with Stripe's last setup error message, which can itself be null.
                        if (result.intent.status == StripeIntent.Status.Processing
                            || result.intent.status == StripeIntent.Status.Succeeded
                        ) {
                            onAuthenticatePaymentMethodResult(true, null)
                        } else {
                            onAuthenticatePaymentMethodResult(
                                false,
                                result.intent.lastSetupError?.message
                            )
                        }
                    }
                }
            )
        // This fallback applies when Stripe did not claim the result: success comes from the
        // activity result code alone, so RESULT_OK gives true, always with no message.
        if (!handled) {
            ZoovLog.PAYMENT.e("Setup intent result: ERROR NOT HANDLED BY STRIPE")
            onAuthenticatePaymentMethodResult(resultCode == Activity.RESULT_OK, null)
        }
    }

    /**
     * Null params mean the card input is incomplete or invalid, which is the same condition that
     * makes createPaymentMethod throw.
     */
    override fun hasError(paymentCardView: PaymentCardView): Boolean {
        return paymentCardView.getPaymentMethodCreateParams() == null
    }
}
