/*
 * Sends B2pp messages: dispatch logs each one, serializes it, adds the B2ppHelper header, encrypts
 * the framed bytes once a key is set, and passes them to sendData.
 */
package io.quabevan.zoovble.service.b2pp

import b2pp.B2Pp

import io.quabevan.zoovble.util.extension.prettyPrint
import io.quabevan.zoovble.util.log.ZoovLog

class B2ppSender(
    private val callback: B2ppTransportCallback
) {

    private var encryptionKey: ByteArray? = null
    
    fun setEncryption(encryptionKey: ByteArray) {
        // copyOf(16) stores exactly 16 bytes: a 32-byte key keeps its first 16, and a 10-byte key
        // gets six zero bytes of padding.
        this.encryptionKey = encryptionKey.copyOf(16)
    }

    private fun encrypt(input: ByteArray): ByteArray {
        // The local copy allows a smart cast. While no key is set, the bytes go out unencrypted.
        val encryptionKey = encryptionKey
        return if (encryptionKey == null) {
            input
        } else {
            EncryptionHelper.encrypt(input, encryptionKey)
        }
    }

    private fun send(bytes: ByteArray) {
        callback.sendData(bytes)
    }

    private fun sendMessage(msg: B2Pp.B2pp_message) {
        val bytes = serialize(msg)
        send(encrypt(B2ppHelper.createMessageWithHeader(bytes)))
    }

    private fun serialize(b2ppMessage: B2Pp.B2pp_message): ByteArray = b2ppMessage.toByteArray()


    // region Implementation details
    @Synchronized
    internal fun dispatch(b2ppMessage: B2Pp.B2pp_message) {
        ZoovLog.B2PP.v("--> ${b2ppMessage.prettyPrint()}")
        sendMessage(b2ppMessage)
    }
    // endregion

}
