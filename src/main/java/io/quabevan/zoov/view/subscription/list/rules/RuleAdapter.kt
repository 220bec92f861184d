/*
 * Lists a pricing's rules as plain TextViews created in code, each joining the rule's name and
 * formatted price.
 */
package io.quabevan.zoov.view.subscription.list.rules

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.pricing.prettyPrint

/**
 * One line per rule of a pricing: its name and, when it has one, its price. A non-null
 * [highlightColorId] (a resolved color) recolors the lines for highlighted cards.
 */
class RuleAdapter(
    private val rules: List<Pricing.Rules>,
    private val highlightColorId: Int?
) : RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {

    class RuleViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RuleViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        val rule = rules[position]
        /**
         * Null parts are dropped before joining, so a rule without a price shows only its name,
         * and one with neither shows an empty line.
         */
        holder.textView.text = listOfNotNull(rule.name, rule.price?.prettyPrint()).joinToString(" · ")
        /**
         * A null color leaves the TextView's default color.
         */
        highlightColorId?.let { holder.textView.setTextColor(it) }
    }

    override fun getItemCount(): Int = rules.size
}
