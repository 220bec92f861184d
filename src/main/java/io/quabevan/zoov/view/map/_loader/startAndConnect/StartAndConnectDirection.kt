/*
 * Sealed outcomes for the start-and-connect flow: a payment error with a mutable handled flag, a
 * navigation target, or going up.
 */
package io.quabevan.zoov.view.map._loader.startAndConnect

import androidx.navigation.NavDirections

import io.quabevan.zoov.network.model.recovery.PaymentInfo

sealed class StartAndConnectDirection {
    class PaymentError(val info: PaymentInfo, var handled: Boolean = false) : StartAndConnectDirection()
    class Nav(val destination: NavDirections) : StartAndConnectDirection()
    object Up : StartAndConnectDirection()
}
