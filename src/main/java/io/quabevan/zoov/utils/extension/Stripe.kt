/*
 * Builds Stripe clients and starts payment intent confirmation from a fragment or an activity.
 * Each confirmation logs, installs a global 3DS2 setup (timeout 5, label font size 12), and builds
 * confirm parameters from the payment method id and client secret. It then hands them to a client
 * keyed by the publishable key from PaymentConfiguration. The fragment and activity variants
 * differ only in the host passed to Stripe.
 */
package io.quabevan.zoov.utils.extension

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams

import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.recovery.PaymentInfo

/**
 * PaymentConfiguration must already be initialised in this process, and a new client is created on
 * every call.
 */
fun getStripe(context: Context): Stripe =
    Stripe(
        context,
        PaymentConfiguration.getInstance(context).publishableKey
    )

fun getStripe(fragment: Fragment): Stripe = getStripe(fragment.requireContext())

/**
 * Throws NullPointerException when paymentMethodId is null, before anything is logged or
 * configured.
 */
fun confirmPayment(fragment: Fragment, stripe: PaymentInfo) =
    confirmPayment(
        fragment,
        stripe.paymentMethodId!!,
        stripe.secret
    )

fun confirmPayment(fragment: Fragment, paymentMethodId: String, secret: String) {
    ZoovLog.PAYMENT.i("Start payment confirmation")

    val stripePaymentAuthConfig = PaymentAuthConfig.Builder()
        .set3ds2Config(
            PaymentAuthConfig.Stripe3ds2Config.Builder()
                .setTimeout(5)
                .setUiCustomization(getStripePaymentAuthConfig())
                .build()
        )
        .build()

    // init sets process-wide 3DS2 settings, so it must run before confirmPayment below, and each
    // call replaces the previous configuration.
    PaymentAuthConfig.init(stripePaymentAuthConfig)

    val confirmPaymentParams = ConfirmPaymentIntentParams
        .createWithPaymentMethodId(
            paymentMethodId,
            secret
        )

    getStripe(fragment).confirmPayment(
        fragment,
        confirmPaymentParams
    )
}

/**
 * Follows the same null rule as the fragment overload.
 */
fun confirmPayment(activity: AppCompatActivity, stripe: PaymentInfo) =
    confirmPayment(
        activity,
        stripe.paymentMethodId!!,
        stripe.secret
    )

fun confirmPayment(activity: AppCompatActivity, paymentMethodId: String, secret: String) {
    ZoovLog.PAYMENT.i("Start payment confirmation")

    val stripePaymentAuthConfig = PaymentAuthConfig.Builder()
        .set3ds2Config(
            PaymentAuthConfig.Stripe3ds2Config.Builder()
                .setTimeout(5)
                .setUiCustomization(getStripePaymentAuthConfig())
                .build()
        )
        .build()

    PaymentAuthConfig.init(stripePaymentAuthConfig)

    val confirmPaymentParams = ConfirmPaymentIntentParams
        .createWithPaymentMethodId(
            paymentMethodId,
            secret
        )

    getStripe(activity).confirmPayment(
        activity,
        confirmPaymentParams
    )
}

fun getStripePaymentAuthConfig(): PaymentAuthConfig.Stripe3ds2UiCustomization =
    PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
        .setLabelCustomization(
            PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                .setTextFontSize(12)
                .build()
        )
        .build()
