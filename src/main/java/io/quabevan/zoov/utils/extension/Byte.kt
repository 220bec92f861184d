package io.quabevan.zoov.utils.extension

/**
 * Shifts the byte's sign-extended value right, as Int.shr does.
 */
infix fun Byte.shr(bitCount: Int): Int = toInt() shr bitCount
