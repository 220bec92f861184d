/*
 * Derived flag computed from an EndRequest's errors.
 */
@file:JvmName("EndRequestKt")

package io.quabevan.zoov.network.api.socket.model

/**
 * True only when errors is non-null and non-empty; null or empty gives false.
 */
val EndRequest.forceEnd: Boolean
    get() = errors?.any() ?: false
