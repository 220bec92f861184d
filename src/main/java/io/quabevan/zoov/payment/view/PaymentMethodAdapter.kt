/*
 * A spinner adapter that lists saved payment methods below a fixed first row for adding a new one.
 * Every position is shifted by one: getCount adds the extra row, getItem returns null at 0 and the
 * list item at position - 1 elsewhere, and getView draws either the add row or a card row. The
 * dropdown uses the same rendering as the closed spinner.
 */
package io.quabevan.zoov.payment.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import io.quabevan.zoov.network.model.user.PaymentMethod
import io.quabevan.zoov.payment.R

class PaymentMethodAdapter(
    context: Context,
    @LayoutRes private val layoutResource: Int,
    list: List<PaymentMethod>
) : ArrayAdapter<PaymentMethod>(context, layoutResource, list) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        // For example, a list of 2 methods gives 3 rows: the add row at 0 and the items at 1 and
        // 2.
        return super.getCount() + 1
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    override fun getItem(position: Int): PaymentMethod? {
        return when (position) {
            0 -> null
            else -> super.getItem(position - 1)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view may still show a brand icon from another row, so the image is hidden
        // before either branch runs.
        val view: View = convertView ?: inflater.inflate(layoutResource, parent, false)

        val label: TextView = view.findViewById(R.id.drop_down_textView)
        val image: ImageView = view.findViewById(R.id.drop_down_imageView)
        image.isVisible = false
        if (position == 0) {
            // capitalize upper-cases only the first character of the label.
            label.text = context.getString(R.string.payment_modal_checkout_cta_add_pm).capitalize()
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_add_black_24dp,
                0,
                0,
                0
            )
            label.setBackgroundResource(R.drawable.bg_spinner_dropdown_header)
            label.setCompoundDrawablePadding(10)
            // compoundDrawableTintList needs API 23, so on older devices the plus icon keeps its
            // own color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                label.compoundDrawableTintList = ColorStateList
                    .valueOf(ContextCompat.getColor(context, R.color.neutral_dark_03))
            }
            label.setTextColor(ContextCompat.getColor(context, R.color.neutral_dark_02))

            return view
        }

        val pm = getItem(position)
        // An empty id marks a wallet entry, which shows the wallet label instead of masked digits.
        // A null id counts as not empty. For example, last4 "4242" shows as "**** **** **** 4242".
        val emptyId = pm?.id?.isEmpty() == true
        val cardNumber = if (emptyId) {
            context.getString(R.string.subscription_detail_payment_method_wallet)
        } else {
            "**** **** **** ${pm?.last4}"
        }
        // A null brand maps to no drawable, so the image stays hidden. Only when a drawable is
        // chosen is the icon shown over a tinted card background.
        when (pm?.brand) {
            PaymentMethod.CardProvider.VISA ->
                R.drawable.card_visa_small_color
            PaymentMethod.CardProvider.MASTERCARD ->
                R.drawable.card_mastercard_small_color
            PaymentMethod.CardProvider.AMERICAN_EXPRESS ->
                R.drawable.card_amex_small_color

            null -> null
        }?.let {
            image.isVisible = true
            image.setImageResource(it)
            val background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_credit_card_selected, null)
            background?.setTint(ContextCompat.getColor(context, R.color.neutral_light_04))
            image.background = background
        }

        label.text = cardNumber
        // This clears the plus icon in case the view was recycled from position 0.
        label.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )

        return view
    }
}
