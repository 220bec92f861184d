package io.quabevan.zoov.api.payment.model

/**
 * The user's account at the payment provider; callers only pass it on, reading none of its keys.
 */
class ProviderAccount
