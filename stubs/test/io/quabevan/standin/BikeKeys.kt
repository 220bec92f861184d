package io.quabevan.standin

import java.security.MessageDigest

/**
 * Stands for the key store the bikes and the backend share: the BLE key of a bike for the iv it
 * gave in its handshake. The bike stand-in checks the app's authorize against it; the backend
 * stand-in answers `bikes/{sn}/get_current_crypt_ble_key` with it, as hex.
 */
object BikeKeys {
    fun cryptKeyFor(bikeId: Int, iv: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256").digest("$bikeId:".toByteArray() + iv).copyOf(16)
}
