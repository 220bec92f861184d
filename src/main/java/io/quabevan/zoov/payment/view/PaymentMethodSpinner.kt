/*
 * Shows a payment-method picker as either a dropdown of methods or a lone add-payment button.
 * Setting paymentMethods or isWalletEnabled calls updateViews, which rebuilds the dropdown
 * adapter, keeps the current choice by id and switches which views are visible. Choosing dropdown
 * position 0 or tapping the button clears the error and calls onAddPaymentMethodListener. The
 * error text is kept on the input layout, not in a field.
 */
package io.quabevan.zoov.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import io.quabevan.zoov.network.model.user.PaymentMethod
import io.quabevan.zoov.payment.R
import io.quabevan.zoov.payment.databinding.LayoutPaymentMethodSpinnerBinding

class PaymentMethodSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, defStyleAttr: kotlin.Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    var onAddPaymentMethodListener: (() -> Unit)? = null
    var isWalletEnabled = false
        set(value) {
            field = value
            updateViews()
        }
    var paymentMethods: List<PaymentMethod> = emptyList()
        set(value) {
            field = value
            updateViews()
        }
    /**
     * Inflated and attached to this view on first access, which the init block's setUpListeners
     * triggers.
     */
    private val binding by lazy {
        LayoutPaymentMethodSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        setUpListeners()
    }

    fun updateViews() {
        // The extra row is added only to this local copy, so the paymentMethods property stays the
        // caller's list and selectPaymentMethod has to add the row offset itself.
        val paymentMethods: MutableList<PaymentMethod> = this.paymentMethods.toMutableList()
        if (isWalletEnabled) {
            paymentMethods.add(0, PaymentMethod(null, "", null, "", null))
        }

        // This is empty only when the list is empty and the wallet is off, so the add button then
        // replaces the dropdown.
        if (paymentMethods.isEmpty()) {
            binding.spinnerPaymentMethods.visibility = View.GONE
            binding.inputLayoutPaymentMethods.visibility = View.GONE
            binding.addPaymentButton.visibility = View.VISIBLE
        } else {
            // Read before the adapter is replaced, so the same method can be selected again in the
            // new adapter.
            val selectedPaymentMethodId = this.selectedPaymentMethodId

            binding.spinnerPaymentMethods.adapter =
                PaymentMethodAdapter(binding.root.context, R.layout.dropdown_menu_popup_item, paymentMethods)

            selectPaymentMethod(selectedPaymentMethodId)

            binding.spinnerPaymentMethods.visibility = View.VISIBLE
            binding.inputLayoutPaymentMethods.visibility = View.VISIBLE
            binding.addPaymentButton.visibility = View.GONE
        }
    }

    fun selectPaymentMethod(selectedPaymentMethodId: String?) {
        val positionInArray = paymentMethods.indexOfFirst { it.id == selectedPaymentMethodId }
        // A missing id makes indexOfFirst return -1, so the position falls back to 1: the wallet row
        // with the wallet on, else the first method. Position 0 is the one onItemSelected treats as
        // a request to add a method. With the wallet on, an id at index 2 gives position 4.
        binding.spinnerPaymentMethods.setSelection(if (positionInArray < 0) 1 else positionInArray + if (isWalletEnabled) 2 else 1)
    }

    fun setUpListeners() {
        binding.addPaymentButton.setOnClickListener {
            setError(null)
            onAddPaymentMethodListener?.invoke()
        }

        binding.spinnerPaymentMethods.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                setError(null)
                // Position 0 does the same as the add button.
                if (position == 0) {
                    onAddPaymentMethodListener?.invoke()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // NOOP
            }
        }
    }

    /**
     * Null when nothing is selected or the selected item is not a PaymentMethod. Assigning a value
     * goes through selectPaymentMethod.
     */
    var selectedPaymentMethodId: String?
        get() = (binding.spinnerPaymentMethods.selectedItem as? PaymentMethod)?.id
        set(selectedPaymentMethodId) {
            selectPaymentMethod(selectedPaymentMethodId)
        }

    fun getError(): String? = binding.inputLayoutPaymentMethods.error?.toString()

    /**
     * Passing null clears the error.
     */
    fun setError(value: String?) { binding.inputLayoutPaymentMethods.error = value }
}
