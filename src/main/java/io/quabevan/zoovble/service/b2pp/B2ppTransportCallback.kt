/*
 * B2ppReceiver calls onReceiveData once per rebuilt message, with the header already removed.
 */
package io.quabevan.zoovble.service.b2pp

/**
 * The link under b2pp: sendData writes framed (and, once keyed, encrypted) bytes to the bike;
 * onReceiveData gets each whole message the receiver rebuilt.
 */
interface B2ppTransportCallback {
    fun sendData(data: ByteArray)

    fun onReceiveData(data: ByteArray)
}
