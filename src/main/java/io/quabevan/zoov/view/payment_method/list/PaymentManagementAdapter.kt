/*
 * Renders the payment management rows with two kinds of view holder: discounts use the shared
 * discount holder, and every other row (section header, add button, card) uses one title-and-icon
 * layout. getItemViewType picks the holder from the item's class, and onBindViewHolder casts the
 * holder back by that same class, so the two must stay in step. Clicks go to one optional
 * listener. Header and add rows report their section, and card rows report the item and the
 * clicked view.
 */
package io.quabevan.zoov.view.payment_method.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.R
import io.quabevan.zoov.network.model.user.PaymentMethod
import io.quabevan.zoov.view._recycler_adapter.RecyclerViewHolderItemDiscount

/**
 * Shows the items list it is given by reference; the owner rebuilds that list and calls
 * notifyDataSetChanged.
 */
class PaymentManagementAdapter(
    context: Context,
    private val items: List<PaymentManagementItemType>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Tells the listener which section an add row belongs to.
     */
    enum class Section { CARD, DISCOUNTS }

    interface PaymentMethodsAdapterListener {
        fun onAddClicked(section: Section)
        fun onPaymentMethodClicked(paymentMethod: PaymentManagementItemType.ItemPaymentMethod, view: View)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until setListener is called, and until then clicks do nothing; the click lambdas read
     * it when a click happens, so a listener set after binding still gets clicks.
     */
    private var listener: PaymentMethodsAdapterListener? = null

    fun setListener(listener: PaymentMethodsAdapterListener) {
        this.listener = listener
    }

    class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.payment_management_textViewTitle)
        val iconView: ImageView = itemView.findViewById(R.id.payment_management_imageViewIcon)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only discounts get their own type; headers, add buttons and cards all map to VIEW_TYPE_ROW
     * and share RowViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is PaymentManagementItemType.ItemDiscount) VIEW_TYPE_DISCOUNT else VIEW_TYPE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_DISCOUNT) RecyclerViewHolderItemDiscount(inflater, parent)
        else RowViewHolder(inflater.inflate(R.layout.list_view_payment_management_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItemViewType: a discount item always gets a
        // RecyclerViewHolderItemDiscount, and anything else gets a RowViewHolder.
        when (val item = items[position]) {
            is PaymentManagementItemType.ItemDiscount ->
                (holder as RecyclerViewHolderItemDiscount).onBindViewHolder(item)
            is PaymentManagementItemType.HeaderWithAdd ->
                (holder as RowViewHolder).bind(holder.itemView.context.getString(item.title), item.icon) {
                    listener?.onAddClicked(item.section)
                }
            is PaymentManagementItemType.ButtonAdd ->
                (holder as RowViewHolder).bind(holder.itemView.context.getString(item.title), item.icon) {
                    listener?.onAddClicked(item.section)
                }
            is PaymentManagementItemType.ItemPaymentMethod -> {
                // A card with no brand maps to 0, which bind treats as no icon.
                val brandIcon = when (item.paymentMethod.brand) {
                    PaymentMethod.CardProvider.VISA -> R.drawable.card_visa_small_color
                    PaymentMethod.CardProvider.MASTERCARD -> R.drawable.card_mastercard_small_color
                    PaymentMethod.CardProvider.AMERICAN_EXPRESS -> R.drawable.card_amex_small_color
                    null -> 0
                }
                (holder as RowViewHolder).bind("**** **** **** ${item.paymentMethod.last4}", brandIcon) {
                    listener?.onPaymentMethodClicked(item, it)
                }
            }
        }
    }

    private fun RowViewHolder.bind(title: String, icon: Int, onClick: (View) -> Unit) {
        titleView.text = title
        // 0 means no icon; a recycled row must not keep the previous one.
        iconView.isVisible = icon != 0
        if (icon != 0) iconView.setImageResource(icon)
        // Set on every bind, so a recycled view drops the previous row's handler.
        itemView.setOnClickListener(onClick)
    }

    companion object {
        /**
         * These values only need to differ from each other; getItemViewType and onCreateViewHolder
         * compare against them.
         */
        private const val VIEW_TYPE_ROW = 0
        private const val VIEW_TYPE_DISCOUNT = 1
    }
}
