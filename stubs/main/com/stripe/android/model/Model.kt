// Stand-in for the Stripe Android SDK's model (com.stripe:stripe-android, not served): card parameters,
// payment method, intents and card brands, as the payment stand-in fills them.
package com.stripe.android.model

import java.util.Calendar

enum class CardBrand(private val prefixes: List<IntRange>) {
    AmericanExpress(listOf(34..34, 37..37)),
    Visa(listOf(4..4)),
    MasterCard(listOf(51..55, 2221..2720)),
    Unknown(emptyList());

    companion object {
        fun from(number: String?): CardBrand {
            val digits = number.orEmpty().filter { it.isDigit() }
            return values().firstOrNull { brand ->
                brand.prefixes.any { range ->
                    val length = range.first.toString().length
                    digits.length >= length && digits.take(length).toInt() in range
                }
            } ?: Unknown
        }
    }
}

class ExpirationDate {
    data class Validated(val month: Int, val year: Int) {
        /** Valid until the end of its month. */
        fun isValid(now: Calendar = Calendar.getInstance()): Boolean {
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            return month in 1..12 && (year > currentYear || (year == currentYear && month >= currentMonth))
        }
    }
}

class PaymentMethodCreateParams private constructor(val card: Card) {

    class Card private constructor(val number: String?, val cvc: String?, val expiryMonth: Int?, val expiryYear: Int?) {
        class Builder {
            private var number: String? = null
            private var cvc: String? = null
            private var expiryMonth: Int? = null
            private var expiryYear: Int? = null
            fun setNumber(number: String?) = apply { this.number = number }
            fun setCvc(cvc: String?) = apply { this.cvc = cvc }
            fun setExpiryMonth(expiryMonth: Int?) = apply { this.expiryMonth = expiryMonth }
            fun setExpiryYear(expiryYear: Int?) = apply { this.expiryYear = expiryYear }
            fun build() = Card(number, cvc, expiryMonth, expiryYear)
        }

        /** Luhn-valid number, a date not past, and a 3-digit CVC (4 for American Express). */
        fun isValid(): Boolean {
            val digits = number.orEmpty().filter { it.isDigit() }
            val luhn = digits.reversed().mapIndexed { index, char ->
                val digit = char - '0'
                if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
            }.sum() % 10 == 0
            val cvcLength = if (CardBrand.from(digits) == CardBrand.AmericanExpress) 4 else 3
            val month = expiryMonth ?: return false
            val year = expiryYear ?: return false
            return digits.length in 12..19 && luhn &&
                cvc.orEmpty().let { it.length == cvcLength && it.all(Char::isDigit) } &&
                ExpirationDate.Validated(month, year).isValid()
        }
    }

    companion object {
        @JvmStatic
        fun create(card: Card) = PaymentMethodCreateParams(card)
    }
}

class PaymentMethod(val id: String?, val brand: CardBrand)

class ConfirmPaymentIntentParams private constructor(val paymentMethodId: String, val clientSecret: String) {
    companion object {
        @JvmStatic
        fun createWithPaymentMethodId(paymentMethodId: String, clientSecret: String) =
            ConfirmPaymentIntentParams(paymentMethodId, clientSecret)
    }
}

interface StripeIntent {
    val id: String?
    val status: Status?

    enum class Status { Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, Succeeded, RequiresCapture }

    class Error(val message: String?)
}

class PaymentIntent(
    override val id: String?,
    override val status: StripeIntent.Status?,
    val lastPaymentError: StripeIntent.Error?,
    val paymentMethod: PaymentMethod? = null,
) : StripeIntent

class SetupIntent(
    override val id: String?,
    override val status: StripeIntent.Status?,
    val lastSetupError: StripeIntent.Error?,
) : StripeIntent
