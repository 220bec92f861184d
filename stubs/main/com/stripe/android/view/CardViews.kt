// Stand-in for the Stripe Android SDK's card views (com.stripe:stripe-android, not served): plain text
// fields for card number (with brand detection), expiry date (MM/YY) and CVC, and a widget holding the
// three (with the SDK's hints) that gives card parameters once they are valid.
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.stripe.android.model.CardBrand
import com.stripe.android.model.ExpirationDate
import com.stripe.android.model.PaymentMethodCreateParams

class CardNumberEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    val cardBrand: CardBrand get() = CardBrand.from(text?.toString())
}

class ExpiryDateEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
    }

    /** The typed MM/YY date, or null while it is incomplete or past. */
    val validatedDate: ExpirationDate.Validated?
        get() {
            val parts = text?.toString().orEmpty().split("/")
            val month = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return null
            val year = parts.getOrNull(1)?.trim()?.takeIf { it.length == 2 }?.toIntOrNull() ?: return null
            return ExpirationDate.Validated(month, 2000 + year).takeIf { it.isValid() }
        }

    val isDateValid: Boolean get() = validatedDate != null
}

class CvcEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}

class CardInputWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val cardNumberEditText = CardNumberEditText(context)
    val expiryDateEditText = ExpiryDateEditText(context)
    val cvcEditText = CvcEditText(context)
    private var postalCodeEnabled = true

    init {
        orientation = HORIZONTAL
        cardNumberEditText.hint = "1234 1234 1234 1234"
        expiryDateEditText.hint = "MM/YY"
        cvcEditText.hint = "CVC"
        // Each field as wide as its hint (at 16 sp the three read whole at 320 dp), the room left shared
        listOf(cardNumberEditText, expiryDateEditText, cvcEditText).forEach { field ->
            field.textSize = 16f
            addView(field, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setPostalCodeEnabled(isEnabled: Boolean) {
        postalCodeEnabled = isEnabled
    }

    /** Null while the card input is incomplete or invalid. */
    val paymentMethodCreateParams: PaymentMethodCreateParams?
        get() {
            val date = expiryDateEditText.validatedDate
            val card = PaymentMethodCreateParams.Card.Builder()
                .setNumber(cardNumberEditText.text?.toString())
                .setCvc(cvcEditText.text?.toString())
                .setExpiryMonth(date?.month)
                .setExpiryYear(date?.year)
                .build()
            return if (card.isValid()) PaymentMethodCreateParams.create(card) else null
        }
}
