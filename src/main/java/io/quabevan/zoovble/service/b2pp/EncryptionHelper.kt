/*
 * Wraps the platform AES cipher, in ECB mode with PKCS7 padding, to encrypt and decrypt byte
 * arrays with a key the caller supplies. Each call builds its own key spec and Cipher, so the
 * object holds no state and calls can come in any order. Decryption returns an empty array when
 * the final block fails. Encryption returns an empty array only when the key is not 16 bytes.
 */
package io.quabevan.zoovble.service.b2pp

import android.annotation.SuppressLint
import io.quabevan.zoovble.util.log.ZoovLog
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

// Easy encryption and decryption using AES
object EncryptionHelper {
    private const val B2PP_ENCRYPTION_ALGORITHM = "AES"
    private const val B2PP_ENCRYPTION_TRANSFORMATION = "AES/ECB/PKCS7Padding"

    @SuppressLint("GetInstance")
    internal fun decrypt(input: ByteArray, encryptionKey: ByteArray): ByteArray {
        val key = SecretKeySpec(
            encryptionKey,
            B2PP_ENCRYPTION_ALGORITHM
        )
        val cipher = Cipher.getInstance(B2PP_ENCRYPTION_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key)
        // getOutputSize gives an upper bound, so the buffer can be longer than the plaintext.
        // outputLen counts the bytes actually written, and the closing copyOf trims the buffer to
        // that count.
        val outputBuffer = ByteArray(cipher.getOutputSize(input.size))
        var outputLen = cipher.update(
            input,
            0, input.size, outputBuffer, 0
        )
        try {
            outputLen += cipher.doFinal(outputBuffer, outputLen)
        } catch (e: Exception) {
            ZoovLog.B2PP.e(e, "decrypt problem: input=$input encryptionKey=$encryptionKey")
            return byteArrayOf()
        }
        return outputBuffer.copyOf(outputLen)
    }

    @SuppressLint("GetInstance")
    internal fun encrypt(input: ByteArray, encryptionKey: ByteArray): ByteArray {
        // The key must be exactly 16 bytes, so only AES-128 keys are accepted here.
        if (encryptionKey.size != 16) {
            ZoovLog.B2PP.d("Unable to encrypt, key is not 16 char")
            return byteArrayOf()
        }

        val key = SecretKeySpec(
            encryptionKey,
            B2PP_ENCRYPTION_ALGORITHM
        )

        val cipher = Cipher.getInstance(B2PP_ENCRYPTION_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // PKCS7 always adds padding. A 20-byte input pads to 32 bytes, and a 16-byte input gains a
        // whole extra block, giving 32 bytes.
        val outputBuffer = ByteArray(cipher.getOutputSize(input.size))
        val outputLen = cipher.update(
            input,
            0, input.size, outputBuffer, 0
        )
        cipher.doFinal(outputBuffer, outputLen)
        return outputBuffer
    }
}
