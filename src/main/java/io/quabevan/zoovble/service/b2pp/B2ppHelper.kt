/*
 * Builds and reads the three-byte header, and formats frames for logs.
 */
package io.quabevan.zoovble.service.b2pp

import b2pp.B2Pp
import io.quabevan.zoov.utils.ParserUtils

/**
 * A b2pp frame is a header (a start byte, then the message length on two bytes, big-endian)
 * followed by the serialized message. Once a key is set, the whole frame is encrypted, so the
 * length also tells where the message ends in the padded plaintext.
 */
object B2ppHelper {
    internal const val HEADER_START: Byte = 0xB2.toByte()
    /**
     * The start byte plus the two length bytes, so the message begins at this index.
     */
    internal const val HEADER_SIZE = 3

    /**
     * Example: a 300-byte message gets length bytes 0x01 and 0x2C. Only sizes up to 65535 fit, and
     * larger ones keep their low 16 bits. readLength masks each byte with 0xFF, so those bytes
     * read back as 300 rather than a negative value.
     */
    fun createMessageWithHeader(message: ByteArray): ByteArray =
        byteArrayOf(HEADER_START, (message.size shr 8).toByte(), message.size.toByte()) + message

    /**
     * Message length read from a frame's header, or null when the bytes do not start a frame.
     */
    internal fun readLength(frame: ByteArray): Int? =
        if (frame.size < HEADER_SIZE || frame[0] != HEADER_START) null
        else ((frame[1].toInt() and 0xFF) shl 8) or (frame[2].toInt() and 0xFF)

    fun prettyPrintB2ppByte(data: ByteArray, channelMsgCase: B2Pp.B2pp_message.ChannelMsgCase?): String? =
        "[${channelMsgCase ?: "UNPARSED"}] ${data.size} bytes ${ParserUtils.byteArrayToPrettyString(data)}"
}
