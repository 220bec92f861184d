package io.quabevan.zoov.network.model.pricing

/**
 * The amount in the current locale; an absent amount prints as an empty text.
 */
fun MoneyAmount?.prettyPrint(): String = this?.let { MoneyAmount.prettyPrint(it.amount, it.currency) } ?: ""
