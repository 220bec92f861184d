package io.quabevan.zoov.utils.extension

/**
 * Null for an empty list, so callers can treat "none" and "missing" alike.
 */
fun <T> List<T>.notEmpty(): List<T>? = ifEmpty { null }
