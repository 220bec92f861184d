package io.quabevan.zoov.utils

import io.quabevan.zoov.utils.extension.shr
import okhttp3.internal.and
import java.nio.ByteBuffer
import java.util.regex.Pattern

object ParserUtils {

    private val hexDigits = "0123456789ABCDEF".toCharArray()

    fun byteToHexString(byte: Byte): String {
        // Character.forDigit yields lowercase digits, unlike the uppercase table used by
        // byteArrayToPrettyString.
        val ret = charArrayOf(
            Character.forDigit(byte shr 4 and 0xF, 16),
            Character.forDigit(byte and 0xF, 16)
        )
        return String(ret)
    }

    /**
     * Returns the byte array as a continuous hexadecimal string,
     * two digits per byte
     */
    fun byteArrayToHexString(byteArray: ByteArray): String {
        val hexString = StringBuffer()

        byteArray.forEach {
            hexString.append(byteToHexString(it))
        }

        return hexString.toString()
    }

    /**
     * This method returns the byte array as a hexadecimal string with
     * bytes separated by "-": e.g. (0x) 83-1D-F0
     * @param a - array of byte values
     */
    fun byteArrayToPrettyString(a: ByteArray?): String {
        if (a == null || a.size <= 0)
            return ""

        // Each byte takes two hex digits plus a separator, minus the trailing one: 3 bytes give 8
        // chars, "83-1D-F0".
        val hex = CharArray(a.size * 3 - 1)
        var index: Int
        for (i in a.indices) {
            // Masking with 0xFF turns a negative byte into 0..255 so both lookups stay within the
            // 16-entry table; 0x83 gives 131, digits 8 and 3.
            index = a[i].toInt() and 0xFF
            hex[i * 3] = hexDigits[index ushr 4]
            hex[i * 3 + 1] = hexDigits[index and 0x0F]
            if (i != a.size - 1) {
                hex[i * 3 + 2] = '-'
            }
        }
        return "(0x) ${String(hex)}"
    }

    /**
     * putInt writes four big-endian bytes, so size below 4 throws BufferOverflowException and
     * extra bytes stay zero at the end.
     */
    fun intToByteArray(a: Int, size: Int) = ByteBuffer.allocate(size).putInt(a).array()

    /**
     * Compare a firmware version like "1.0.8" to another firmware version
     * given as arrays of Int [x,y,z]
     */
    fun isFirmwareEqual(baseVersion: IntArray, otherVersion: IntArray) = baseVersion.contentEquals(otherVersion)

    /**
     * Compare a firmware version like "1.0.8" to another firmware version
     * given as arrays of Int [x,y,z]
     */
    fun isFirmwareSupOrEqual(minVersion: IntArray?, version: IntArray?): Boolean {
        if (version == null || minVersion == null) {
            return false
        }

        // Walks the indices of version, so a minVersion shorter than version throws; equal arrays
        // fall through to true.
        for (i in version.indices) {
            if (version[i] != minVersion[i]) {
                // The first differing component decides: [1,0,8] against minimum [1,0,7] returns
                // true at the third index.
                return version[i] > minVersion[i]
            }
        }

        return true
    }

    /**
     * Analyse String to determine if it's a Zoov QRCode
     */
    fun isZoovQrCode(value: String) =
        Pattern.compile("bike_id=[0-9]+", Pattern.CASE_INSENSITIVE).matcher(value).find()

    /**
     * Get the Bike ID from Zoov QRCode
     */
    fun getBikeId(value: String): Int {
        val pattern = Pattern.compile("bike_id=[0-9]+", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(value)
        // Only the first match is used; a number too large for Int makes toInt throw, and no match
        // yields 0.
        return if (matcher.find()) {
            val bikeIDString = matcher.group()
            bikeIDString
                .replace("bike_id=", "", ignoreCase = true)
                .toInt()
        } else {
            0
        }
    }

    /**
     * receive string of bytes under hexademical representation
     * and convert it to the real ByteArray object
     */
    fun hexStringToByteArray(string: String): ByteArray {
        val len = string.length
        val data = ByteArray(len / 2)
        var i = 0
        // Reads pairs of characters, so an odd length throws on string[i + 1]; a non-hex character
        // gives digit -1 and a wrong byte.
        while (i < len) {
            data[i / 2] = ((Character.digit(string[i], 16) shl 4) + Character.digit(string[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

}
