package io.quabevan.zoov.utils.extension

/**
 * Shifts the byte's signed value right, for example 0x83.toByte() shr 4 gives -8 (0xF8 as Int).
 */
infix fun Byte.shr(bitCount: Int): Int = toInt() shr bitCount
