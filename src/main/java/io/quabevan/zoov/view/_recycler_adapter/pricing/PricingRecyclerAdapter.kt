/*
 * Binds a mixed list of Pricing.Rules, Discount and null entries into one row layout, choosing
 * each text by the item's runtime type. Every row shares one view type, so each bind sets all four
 * views. An item matched by no branch leaves all three texts null.
 */
package io.quabevan.zoov.view._recycler_adapter.pricing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.databinding.LayoutEstimatePriceItemPromoBinding
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.pricing.prettyPrint
import io.quabevan.zoov.network.model.user.Discount

/**
 * Price lines of an estimate: the pricing rules, then the discounts. A null item is the
 * separator between the two groups and shows only the separator line.
 */
class PricingRecyclerAdapter(private val items: List<Any?>) :
    RecyclerView.Adapter<PricingRecyclerAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutEstimatePriceItemPromoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutEstimatePriceItemPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // Recycled holders may still show the separator from an earlier null row, so every
            // bind sets it: visible only for null, gone otherwise.
            mapCardViewSeparatorAddress.visibility = if (item == null) View.VISIBLE else View.GONE
            // The title is preferred; the name fills in when the title is null.
            textViewName.text = when (item) {
                is Pricing.Rules -> item.title ?: item.name
                is Discount -> item.title ?: item.name
                else -> null
            }
            // A discount shows the summary of its first rule, or nothing when its rules are null
            // or empty.
            textViewSummary.text = when (item) {
                is Pricing.Rules -> item.summary
                is Discount -> item.rules?.firstOrNull()?.summary
                else -> null
            }
            // A rule shows its price where a discount shows its code.
            textViewCode.text = when (item) {
                is Pricing.Rules -> item.price?.let { it.prettyPrint() }
                is Discount -> item.code
                else -> null
            }
        }
    }
}
