package io.quabevan.zoov.network.model.pricing

/**
 * Common type of the pricing items (pricing and benefit rules, discounts).
 */
interface BasePricingItem
