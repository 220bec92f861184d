/*
 * A card view that inflates a layout containing a card input widget. It exposes the entered card
 * as Stripe creation params and lets callers toggle the postal code field.
 */
package io.quabevan.zoov.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.stripe.android.model.PaymentMethodCreateParams
import io.quabevan.zoov.payment.databinding.LayoutCardViewPaymentBinding

class PaymentCardView : MaterialCardView {

    /**
     * The lazy delegate inflates the layout and attaches it to this view on first access, and does
     * so only once, whichever constructor ran.
     */
    private val bindingLazy = lazy { LayoutCardViewPaymentBinding.inflate(LayoutInflater.from(context), this, true) }
    val binding get() = bindingLazy.value

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This returns null while the card input is incomplete or invalid. PaymentStripe uses the null
     * both as its error check and as the input it converts.
     */
    fun getPaymentMethodCreateParams(): PaymentMethodCreateParams? {
        return binding.cardInputWidget.paymentMethodCreateParams
    }

    fun setPostalCodeEnabled(enable: Boolean) {
        binding.cardInputWidget.setPostalCodeEnabled(enable)
    }
}
