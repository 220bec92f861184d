/*
 * The one place that chooses the IPayment implementation; callers depend only on the interface.
 */
package io.quabevan.zoov.payment

import io.quabevan.zoov.payment.stripe.PaymentStripe

/**
 * The payment provider the app uses.
 */
object PaymentFactory {
    val payment: IPayment = PaymentStripe
}
