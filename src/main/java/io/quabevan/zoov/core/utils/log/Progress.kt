/*
 * Holds a current and maximum progress value as floats; the Int, Long and Double constructors
 * convert both arguments to Float.
 */
package io.quabevan.zoov.core.utils.log

import java.io.Serializable

data class Progress(
    val currentValue: Float, val maxValue: Float
) : Serializable {

    constructor(currentValue: Int, maxValue: Int) : this(currentValue.toFloat(), maxValue.toFloat())
    constructor(currentValue: Long, maxValue: Long) : this(currentValue.toFloat(), maxValue.toFloat())
    /**
     * Long and Double arguments can lose precision when converted to Float.
     */
    constructor(currentValue: Double, maxValue: Double) : this(currentValue.toFloat(), maxValue.toFloat())
}
