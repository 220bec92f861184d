/*
 * Holds the views of one discount row in a payment-management list and fills them from an
 * ItemDiscount. onBindViewHolder sets the title. It shows an expiry summary only when the discount
 * has an end date, and shows the code box with its dash separator only when a code exists, hiding
 * each otherwise.
 */
package io.quabevan.zoov.view._recycler_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.R
import io.quabevan.zoov.utils.StringUtils
import io.quabevan.zoov.view.payment_method.list.PaymentManagementItemType

/**
 * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
 */
class RecyclerViewHolderItemDiscount(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.list_view_discount_item, parent, false)) {

    val titleView: TextView = itemView.findViewById(R.id.list_discount_textViewTitle)
    val summaryView: TextView = itemView.findViewById(R.id.list_discount_textViewSummary)
    val codeView: TextView = itemView.findViewById(R.id.list_discount_textViewCode)
    val codeLayout: ViewGroup = itemView.findViewById(R.id.list_discount_layoutCode)

    val dashView: View = itemView.findViewById(R.id.list_discount_viewDashBetweenIcon)

    fun onBindViewHolder(source: PaymentManagementItemType.ItemDiscount) {
        source.discount.apply {
            // Uses the first rule's title, falling back to the discount name when rules is null or
            // empty, or that title is null.
            titleView.text = rules?.firstOrNull()?.title ?: name

            // Made visible before the null check so that a recycled row, hidden for an earlier
            // discount, shows again when this one has an end date.
            summaryView.visibility = View.VISIBLE

            endingAt?.let {
                // The end date is formatted by StringUtils and inserted into the
                // discount_list_expires string.
                summaryView.text = itemView.context.getString(
                    R.string.discount_list_expires,
                    StringUtils.getLongFormatDatePretty(itemView.context, it)
                )
            } ?: run {
                summaryView.visibility = View.GONE
            }

            // Both views are reset for the same recycling reason and are hidden together below, so
            // the dash never shows without a code.
            codeLayout.visibility = View.VISIBLE
            dashView.visibility = View.VISIBLE

            code?.let {
                codeView.text = it
            } ?: run {
                codeLayout.visibility = View.GONE
                dashView.visibility = View.GONE
            }
        }
    }
}
