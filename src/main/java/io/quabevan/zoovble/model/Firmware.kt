package io.quabevan.zoovble.model

/**
 * Firmware version the bike reports in its ctrl info message.
 */
data class Firmware(
    val major: Int,
    val minor: Int,
    val bugfix: Int
) {
    /**
     * For example "1.10.0".
     */
    fun prettyPrintVersion(): String = "$major.$minor.$bugfix"
}
