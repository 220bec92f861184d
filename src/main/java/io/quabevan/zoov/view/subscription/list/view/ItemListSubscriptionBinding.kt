/*
 * Binds one subscription card in LayoutSubscriptionBinding from a Pricing object. It works through
 * the card in a fixed order: price area, name and buttons, status badge, warning banner, areas,
 * reset date, colour scheme and rule list. The price area has three branches: DEFAULT prices come
 * from the first rule, PASS from the pricing itself, and any other kind from the plan's tiers.
 * Most optional views are first reset to a default visibility or colour and then changed by later
 * checks. This means the result depends only on the arguments, not on what the views showed
 * before. The three top-level helpers format prices, choose interval plurals and collect every
 * TextView for the highlight styling.
 */
package io.quabevan.zoov.view.subscription.list.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.LayoutSubscriptionBinding
import io.quabevan.zoov.network.model.pricing.MoneyAmount
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.pricing.prettyPrint
import io.quabevan.zoov.utils.StringUtils
import io.quabevan.zoov.core.utils.context
import io.quabevan.zoov.view.subscription.list.rules.RuleAdapter

@Suppress("ComplexMethod", "LongMethod")
fun itemListSubscriptionBinding(pricing: Pricing, itemBinding: LayoutSubscriptionBinding, isEditing: Boolean) {
    // Hidden first so that only the plan branch with at least two tiers shows the "beyond"
    // description.
    itemBinding.subscriptionPriceDescription.visibility = View.GONE

    if (pricing.type == Pricing.Kind.DEFAULT) {
        // Only the first rule drives the headline price. A missing or empty rules list gives null,
        // which prettyPrintOrFree turns into the no-plan string.
        val rule = pricing.rules?.firstOrNull()

        itemBinding.subscriptionPriceValue.visibility = View.VISIBLE
        itemBinding.subscriptionPriceUnit.visibility = View.VISIBLE
        itemBinding.subscriptionPriceValue.text = prettyPrintOrFree(rule?.price, itemBinding.context)
        // The unit text is only rewritten when a non-zero duration exists. Otherwise the unit view
        // stays VISIBLE with whatever text it already held.
        if (rule?.duration != null && rule.duration?.toInt() != 0) {
            // A duration of 1 passes an empty quantity, so the format shows no number. For
            // example, a duration of 15 passes "15".
            val quantity = rule.duration.let {
                if (it == 1) {
                    ""
                } else {
                    rule.duration.toString()
                }
            }

            val units = itemBinding.context.getString(R.string.estimate_pricing_per_minute, "", quantity)
            itemBinding.subscriptionPriceUnit.text = units
        }
    } else if (pricing.type == Pricing.Kind.PASS) {
        itemBinding.subscriptionPriceValue.visibility = View.VISIBLE
        itemBinding.subscriptionPriceUnit.visibility = View.GONE
        itemBinding.subscriptionPriceValue.text = prettyPrintOrFree(pricing.price, itemBinding.context)
    } else {
        val firstTier = pricing.plan?.tiers?.firstOrNull()
        val firstPrice = firstTier?.price
        // Passing 1 selects the singular plural form. An unknown or null interval returns "", so
        // the "/ unit" text is left unset.
        val quantityUnits = getIntervalWithValue(itemBinding.context, pricing.plan?.interval, 1)
        if (quantityUnits.isNotEmpty()) {
            itemBinding.subscriptionPriceUnit.text = "/ $quantityUnits"
        }
        itemBinding.subscriptionPriceValue.text = prettyPrintOrFree(firstPrice, itemBinding.context)
        val tiers = pricing.plan?.tiers ?: emptyList()
        val noTiers = tiers.isEmpty()
        // The unit is shown only when tiers exist. The value is hidden only when a plan exists
        // with no tiers, so a null plan still shows the no-plan string.
        itemBinding.subscriptionPriceUnit.visibility = if (!noTiers) View.VISIBLE else View.GONE
        itemBinding.subscriptionPriceValue.visibility =
            if (pricing.plan != null && noTiers) View.GONE else View.VISIBLE
        pricing.plan?.let { plan ->
            if (tiers.size > 1) {
                // The second tier's price is shown as the price after the first tier's limit. For
                // example, tiers [upTo 3, price A] and [price B] with interval "month" format as
                // 3, the plural of month for 3, and B.
                val firstTierAfter = tiers[1]
                val priceAfter = firstTierAfter.price
                // Get information for the NEXT tier, the one we are going to cross
                val time = tiers.first().upTo ?: 0
                // Get the units for that tier
                val units = getIntervalWithValue(itemBinding.context, plan.interval, time)
                itemBinding.subscriptionPriceDescription.visibility = View.VISIBLE
                itemBinding.subscriptionPriceDescription.text =
                    itemBinding.context.getString(
                        R.string.subscription_premium_price_beyond,
                        time,
                        units,
                        priceAfter.prettyPrint()
                    )
            }
        }
    }

    // Falls back to name when title is null.
    itemBinding.subscriptionName.text = pricing.title ?: pricing.name
    itemBinding.subscriptionDescription.text = pricing.summary

    if (isEditing) {
        // Inside this branch the condition is always false, so both buttons end up GONE while
        // editing.
        itemBinding.subscriptionCTA.visibility = if (!isEditing) View.VISIBLE else View.GONE
        itemBinding.subscriptionEdit.visibility = if (!isEditing) View.VISIBLE else View.GONE
    } else {
        // A pricing with a status shows the Edit button. The CTA is made INVISIBLE rather than
        // GONE, so it keeps its layout space.
        if (pricing.status != null) {
            // Edit
            itemBinding.subscriptionCTA.visibility = View.INVISIBLE
            itemBinding.subscriptionEdit.visibility = View.VISIBLE

            if (pricing.type == Pricing.Kind.DEFAULT) {
                itemBinding.subscriptionEdit.setText(R.string.subscription_card_manage_offer_cta)
            } else {
                itemBinding.subscriptionEdit.setText(R.string.subscription_card_manage_offer_cta)
            }
        } else {
            itemBinding.subscriptionCTA.visibility = View.VISIBLE
            itemBinding.subscriptionEdit.visibility = View.INVISIBLE

            // The checks run in order, so a DEFAULT or PASS pricing never gets the more-info text
            // even if it has a ctaUrl.
            val textCTA = if (pricing.type == Pricing.Kind.DEFAULT) {
                R.string.subscription_card_activate_cta
            } else if (pricing.type == Pricing.Kind.PASS) {
                R.string.subscription_card_choose_cta
            } else if (pricing.metadata?.ctaUrl != null) {
                R.string.subscription_card_more_info_cta
            } else {
                R.string.subscription_card_subscribe_cta
            }

            itemBinding.subscriptionCTA.text = itemBinding.context.getText(textCTA)
        }
    }
    // The badge is reset to visible with primary colours, so each status below only overrides what
    // differs. Statuses reaching the else branch keep this styling and whatever text the badge
    // already had.
    itemBinding.subStatusText.visibility = View.VISIBLE
    itemBinding.subStatusBack.visibility = View.VISIBLE
    itemBinding.subStatusText.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.primary))
    itemBinding.subStatusBack.setCardBackgroundColor(ContextCompat.getColor(itemBinding.context, R.color.primary_light_02))
    when (pricing.status) {
        Pricing.Status.ACTIVE -> {
            itemBinding.subStatusText.setText(R.string.badge_active)
        }
        // CANCELED shows the same badge text as ACTIVE.
        Pricing.Status.CANCELED -> {
            itemBinding.subStatusText.setText(R.string.badge_active)
        }
        Pricing.Status.PENDING -> {
            // For DEFAULT pricings a pending status hides the badge entirely.
            if (pricing.type != Pricing.Kind.DEFAULT) {
                itemBinding.subStatusText.setText(R.string.badge_pending)
            } else {
                itemBinding.subStatusText.visibility = View.GONE
                itemBinding.subStatusBack.visibility = View.GONE
            }
        }
        Pricing.Status.NEEDS_PAYMENT -> {
            itemBinding.subStatusText.setText(R.string.badge_error)
            itemBinding.subStatusText.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.danger))
            itemBinding.subStatusBack.setCardBackgroundColor(ContextCompat.getColor(itemBinding.context, R.color.danger_light_02))
        }
        Pricing.Status.PENDING_PAYMENT -> {
            itemBinding.subStatusText.setText(R.string.badge_pending_first_payment)
            itemBinding.subStatusText.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.warning))
            itemBinding.subStatusBack.setCardBackgroundColor(ContextCompat.getColor(itemBinding.context, R.color.warning_light_02))
        }
        null -> {
            itemBinding.subStatusText.visibility = View.GONE
            itemBinding.subStatusBack.visibility = View.GONE
        }
        else -> Unit
    }

    // The banner starts hidden. Non-DEFAULT pricings are checked by status, while DEFAULT pricings
    // are checked by statusDefault.
    itemBinding.subscriptionWarning.visibility = View.GONE
    if (pricing.type != Pricing.Kind.DEFAULT) {
        if (pricing.status == Pricing.Status.CANCELED) {
            // A canceled subscription without endingAt leaves the banner hidden.
            pricing.endingAt?.let { endingAt ->
                // Add banner that subscription is canceled now, but it'll finish at this date
                itemBinding.subscriptionWarning.visibility = View.VISIBLE
                itemBinding.subscriptionWarningTest.text =
                    itemBinding.context.getString(
                        R.string.subscription_card_cancelled_still_active_text,
                        StringUtils.getLongFormatDatePretty(itemBinding.context, endingAt)
                    )
            }
        } else if (pricing.status == Pricing.Status.PENDING) {
            itemBinding.subscriptionWarning.visibility = View.VISIBLE
            itemBinding.subscriptionWarningTest.setText(R.string.subscription_card_pending_documents_text)
        }
    } else if (pricing.statusDefault == Pricing.Status.CANCELED) {
        itemBinding.subscriptionWarning.visibility = View.VISIBLE
        itemBinding.subscriptionWarningTest.text = itemBinding.context.getString(R.string.subscription_card_will_active_text)
    } else if (pricing.statusDefault == Pricing.Status.PENDING) {
        itemBinding.subscriptionWarning.visibility = View.VISIBLE
        // pendingSubTitle is passed straight in as the format argument.
        itemBinding.subscriptionWarningTest.text = itemBinding.context.getString(R.string.subscription_card_valid_until_text, pricing.pendingSubTitle)
    }

    itemBinding.areaList.visibility = View.GONE
    // The labels are joined with ", ", so ["A","B"] becomes "A, B". A null or empty list keeps the
    // line hidden.
    pricing.areaLabelList?.let {
        if (it.isNotEmpty()) {
            itemBinding.areaList.visibility = View.VISIBLE
            itemBinding.areaList.text =
                itemBinding.context.getString(R.string.subscription_card_available_areas, it.joinToString(", "))
        }
    }

    itemBinding.validUntil.visibility =
        if (pricing.validUntil != null) View.VISIBLE else View.GONE
    pricing.validUntil?.let {
        itemBinding.validUntil.text =
            itemBinding.context.getString(
                R.string.subscription_detail_rules_reset,
                StringUtils.getDateTimePretty(it)
            )
    }

    // Holds a resolved colour int from getColor, not a resource id. It is passed to RuleAdapter
    // and stays null unless the card is highlighted.
    var highlightColorId: Int? = null

    // Highlight styling applies only to pricings without a status.
    if (pricing.metadata?.highlight == true && pricing.status == null) {
        // Turns every TextView in the card white, including the buttons. The button colours are
        // set after this pass; if they came first, the pass would overwrite them with white.
        itemBinding.root.getTextViews().forEach {
            it.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.white))
        }
        highlightColorId = ContextCompat.getColor(itemBinding.context, R.color.white)

        itemBinding.subscriptionCTA.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.secondary))
        itemBinding.subscriptionCTA.setBackgroundColor(ContextCompat.getColor(itemBinding.context, R.color.white))
        itemBinding.subscriptionEdit.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.secondary))
        itemBinding.subscriptionEdit.setBackgroundColor(ContextCompat.getColor(itemBinding.context, R.color.white))

        itemBinding.background.setCardBackgroundColor(ContextCompat.getColor(itemBinding.context, R.color.secondary))
        itemBinding.background.strokeColor = ContextCompat.getColor(itemBinding.context, R.color.secondary)
    } else {
        itemBinding.subscriptionName.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.neutral_dark_04))
        itemBinding.subscriptionDescription.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.neutral_dark_02))

        itemBinding.subscriptionPriceValue.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.primary))
        itemBinding.subscriptionPriceUnit.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.primary))
        itemBinding.subscriptionPriceDescription.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.neutral_dark_03))
        itemBinding.validUntil.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.neutral_dark_02))
        itemBinding.areaList.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.neutral_dark_02))

        itemBinding.subscriptionCTA.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.white))
        itemBinding.subscriptionCTA.setBackgroundColor(ContextCompat.getColor(itemBinding.context, R.color.primary))
        itemBinding.subscriptionEdit.setTextColor(ContextCompat.getColor(itemBinding.context, R.color.neutral_dark_03))
        itemBinding.subscriptionEdit.setBackgroundColor(ContextCompat.getColor(itemBinding.context, R.color.white))

        itemBinding.background.setCardBackgroundColor(ContextCompat.getColor(itemBinding.context, R.color.white))
        itemBinding.background.strokeColor = ContextCompat.getColor(itemBinding.context, R.color.white)
    }

    // When not editing, the stroke colour from the colour scheme above is overridden by status.
    // ACTIVE and CANCELED get a primary stroke, and PENDING shows the dotted background. While
    // editing, dottedBackground is left untouched.
    if (!isEditing) {
        itemBinding.dottedBackground.visibility = View.GONE
        when (pricing.status) {
            Pricing.Status.ACTIVE -> {
                itemBinding.background.setStrokeColor(ContextCompat.getColorStateList(itemBinding.context, R.color.primary))
            }
            Pricing.Status.CANCELED -> {
                itemBinding.background.setStrokeColor(ContextCompat.getColorStateList(itemBinding.context, R.color.primary))
            }
            Pricing.Status.PENDING -> {
                itemBinding.dottedBackground.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    // A new adapter is created on every bind, using an empty list when rules is null.
    itemBinding.subscriptionInfoList.adapter = RuleAdapter(pricing.rules ?: emptyList(), highlightColorId)
}

/**
 * Returns the no-plan string when the amount is null or its value is 0. Otherwise it returns the
 * formatted amount.
 */
fun prettyPrintOrFree(amount: MoneyAmount?, context: Context): String =
    if ((amount?.amount ?: 0) == 0) {
        context.getString(R.string.subscription_card_no_plan)
    } else {
        amount.prettyPrint()
    }

/**
 * Maps an interval name to its plural resource, with value choosing the plural form. Any other
 * name, or null, gives "". Callers treat that empty result as "no unit".
 */
fun getIntervalWithValue(context: Context, interval: String?, value: Int): String {
    return when (interval) {
        "month" -> {
            context.resources.getQuantityString(R.plurals.month, value)
        }
        "day" -> {
            context.resources.getQuantityString(R.plurals.day, value)
        }
        "week" -> {
            context.resources.getQuantityString(R.plurals.week, value)
        }
        "year" -> {
            context.resources.getQuantityString(R.plurals.year, value)
        }
        else -> ""
    }
}

/**
 * Collects the TextViews under this view by walking it depth-first, so they come back in layout
 * order. A non-group view that is not a TextView gives an empty list.
 */
fun View.getTextViews(): List<TextView> {
    return when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> this.children.toList().fold(mutableListOf<TextView>()) { acc, view ->
            acc.addAll(view.getTextViews())
            // The same mutable list is passed through the fold, so nested results are appended to
            // it rather than copied.
            acc
        }
        else -> emptyList()
    }
}
