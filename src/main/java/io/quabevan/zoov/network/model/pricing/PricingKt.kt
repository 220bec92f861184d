package io.quabevan.zoov.network.model.pricing

/**
 * Whether at least one active pricing of this list is flagged with
 * [Pricing.Metadata.isMidTermSubscription] in its metadata
 *
 * @receiver List<Pricing> all user's subscriptions
 * @return true if there is at least one mid-term subscription in this list of subscriptions
 */
val List<Pricing>.anyMidTermSubscription: Boolean
    get() = this.any { pricing ->
        pricing.isActive() && pricing.metadata?.isMidTermSubscription ?: false
    }

/**
 * Metadata's field of documents to upload might be something like 'RIB,None',
 * so we need to filter data
 *
 * @receiver pricing
 * @return list of needed document
 */
fun Pricing.getRequiredProofs(
): List<String> = (metadata?.documents?.split(",") ?: listOf()).filterNot {
    // Drops empty entries and the "None" marker, so "RIB,None" gives ["RIB"] and an empty string
    // gives an empty list.
    it.isBlank() || it == "None"
}

/**
 * A pricing case is considered as active when it is currently ACTIVE, or when it has been
 * cancelled
 *
 * @receiver Pricing the current pricing case to check
 * @return true if this pricing is considered as active
 */
fun Pricing.isActive(
) = this.status == Pricing.Status.ACTIVE || this.status == Pricing.Status.CANCELED

/**
 * Free when no tier has a nonzero price; a pricing without plan or tiers, or with no tiers at all,
 * also counts as free.
 */
fun Pricing.isFree() = plan?.tiers?.none {
    it.price.amount != 0
} ?: true

/**
 * A pricing case is considered as a subscription when it is of one of the Types
 * USER_SUBSCRIPTION, ROLE_SUBSCRIPTION, PRICED_DISCOUNT or PASS
 *
 * @receiver Pricing the current pricing case to check
 * @return true if this pricing is considered as a subscription
 */
fun Pricing.isSharingSubscription() = when (type) {
    // Any other kind, or a null type, is not a sharing subscription.
    Pricing.Kind.USER_SUBSCRIPTION,
    Pricing.Kind.ROLE_SUBSCRIPTION,
    Pricing.Kind.PASS,
    Pricing.Kind.PRICED_DISCOUNT -> true
    else -> false
}
