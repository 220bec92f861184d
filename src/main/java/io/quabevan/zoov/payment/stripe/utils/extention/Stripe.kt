/*
 * These helpers build a Stripe client from the publishable key in PaymentConfiguration and confirm
 * a payment intent with an existing payment method. PaymentConfiguration must already be
 * initialised for the context, or getStripe cannot read the key. confirmPayment sets the same
 * global 3DS2 settings that PaymentStripe uses, then hands Stripe the fragment, so any
 * authentication result is delivered back to that fragment.
 */
package io.quabevan.zoov.payment.stripe.utils.extention

import android.content.Context
import androidx.fragment.app.Fragment
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.payment.PaymentInfo

/**
 * This throws if paymentMethodId is null; the secret is passed on unchanged.
 */
fun confirmPayment(fragment: Fragment, stripe: PaymentInfo) {
    confirmPayment(fragment, stripe.paymentMethodId!!, stripe.secret)
}

fun getStripe(fragment: Fragment): Stripe {
    return getStripe(fragment.requireContext())
}

fun getStripePaymentAuthConfig(): PaymentAuthConfig.Stripe3ds2UiCustomization {
    val uiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
        .setLabelCustomization(
            PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                .setTextFontSize(12)
                .build()
        )
        .build()
    return uiCustomization
}

/**
 * A new Stripe instance is created on every call, and nothing is cached between calls.
 */
fun getStripe(context: Context): Stripe {
    return Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)
}

fun confirmPayment(
    fragment: Fragment,
    paymentMethodId: String,
    secret: String
) {
    ZoovLog.PAYMENT.i("Start payment confirmation")
    // The settings are set here because the 3DS2 challenge that confirmPayment may start reads
    // this global config when it begins.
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

    ConfirmPaymentIntentParams.createWithPaymentMethodId(
        paymentMethodId = paymentMethodId,
        clientSecret = secret
    ).let {
        getStripe(fragment)
            .confirmPayment(
                fragment,
                it
            )
    }
}
