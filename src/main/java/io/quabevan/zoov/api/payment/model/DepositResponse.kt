package io.quabevan.zoov.api.payment.model

/**
 * Reply to a wallet deposit; callers only pass it on, reading none of its keys.
 */
class DepositResponse
