package io.quabevan.zoov.map

/**
 * Top and bottom map insets used as camera padding.
 */
data class MapInsets(
    val top: Int,
    val bottom: Int
)
