package io.quabevan.zoovble.model.firmware

import io.quabevan.zoovble.model.Firmware

/**
 * A firmware file downloaded for the bike, with the CRC the bike checks it against.
 */
class BikeFirmware(
    val version: Firmware,
    val crc: Int,
    val file: ByteArray
)
