/*
 * Appends each notification to a buffer and cuts whole frames off its front in a loop. frameSize
 * gives the size of the next frame, the frame is decrypted when a key is set, and the message
 * after the header goes to the callback. Leftover bytes wait for the next call; headerless bytes
 * are dropped.
 */
package io.quabevan.zoovble.service.b2pp

import io.quabevan.zoovble.util.log.ZoovLog
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Rebuilds b2pp frames from the bike's notifications (20 bytes at most each), decrypts them once
 * a key is set, and hands each message to the callback.
 */
class B2ppReceiver(
    private val callback: B2ppTransportCallback
) {

    private var encryptionKey: ByteArray? = null
    private var buffer = ByteArray(0)

    fun setEncryption(encryptionKey: ByteArray) {
        // copyOf(16) makes a 16-byte AES key, cutting longer keys and padding shorter ones with
        // zeros.
        this.encryptionKey = encryptionKey.copyOf(16)
    }

    /**
     * Synchronized, because the buffer is read and replaced across calls, so overlapping
     * notifications cannot interleave their bytes.
     */
    @Synchronized
    fun onDataReceived(data: ByteArray?) {
        buffer += data ?: return
        while (true) {
            val key = encryptionKey
            val frameSize = frameSize(key) ?: return
            if (buffer.size < frameSize) return
            val frame = buffer.copyOfRange(0, frameSize)
            buffer = buffer.copyOfRange(frameSize, buffer.size)
            val plain = if (key == null) frame else EncryptionHelper.decrypt(frame, key)
            // A decrypted frame without a header is skipped, and its bytes are already gone from
            // the buffer.
            val length = B2ppHelper.readLength(plain) ?: continue
            callback.onReceiveData(plain.copyOfRange(B2ppHelper.HEADER_SIZE, B2ppHelper.HEADER_SIZE + length))
        }
    }

    /**
     * Bytes the frame at the start of the buffer takes: header and message, padded to the next
     * whole AES block once encrypted. AES/ECB encrypts each block alone, so the header is read
     * from the first block. Null while too few bytes are in.
     */
    private fun frameSize(key: ByteArray?): Int? {
        if (key == null) return B2ppHelper.readLength(buffer)?.plus(B2ppHelper.HEADER_SIZE) ?: dropBuffer()
        if (buffer.size < AES_BLOCK_SIZE) return null
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        val length = B2ppHelper.readLength(cipher.doFinal(buffer, 0, AES_BLOCK_SIZE)) ?: return dropBuffer()
        // Example: length 20 gives 23 bytes, rounded up to 32; length 5 gives 8 bytes, which fit
        // in one 16-byte block.
        return (B2ppHelper.HEADER_SIZE + length) / AES_BLOCK_SIZE * AES_BLOCK_SIZE + AES_BLOCK_SIZE
    }

    private fun dropBuffer(): Nothing? {
        // Fewer than three bytes cannot show a header yet, so they are kept to wait for more.
        if (buffer.size >= B2ppHelper.HEADER_SIZE) {
            ZoovLog.B2PP.e("B2PP frame without header, ${buffer.size} bytes dropped")
            buffer = ByteArray(0)
        }
        return null
    }

    companion object {
        private const val AES_BLOCK_SIZE = 16
    }
}
