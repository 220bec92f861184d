/*
 * Returns a copy of this array with at most newLength leading bytes of elements appended.
 */
package io.quabevan.zoovble.util.extension

internal fun ByteArray.plus(elements: ByteArray, newLength: Int): ByteArray {

    val extendSize = elements.size.coerceAtMost(newLength)


    val newSize = size + extendSize
    return copyOf(newSize).also {
        System.arraycopy(elements, 0, it, size, extendSize)
    }

}
