/*
 * Appends up to maxCount bytes of elements to a copy of this array: 3 bytes plus 5 with maxCount 2
 * gives 5 bytes.
 */
package io.quabevan.zoov.utils.extension

fun ByteArray.plus(elements: ByteArray, maxCount: Int): ByteArray {
    val otherSize = elements.size.coerceAtMost(maxCount)

    val thisSize = this.size

    val result = this.copyOf(thisSize + otherSize)
    elements.copyInto(result, thisSize, 0, otherSize)
    return result
}
