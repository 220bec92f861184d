/*
 * Moves the wallet screen's two flags between a navigation Bundle and a typed value, each under a
 * key named after it and defaulting to false when absent.
 */
package io.quabevan.zoov.view.payment_method.wallet

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the wallet screen, written by the payment method list's walletFragment action.
 */
data class WalletFragmentArgs(
    val needDoubleReturn: Boolean = false,
    val needRecovery: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("needDoubleReturn", this.needDoubleReturn)
        result.putBoolean("needRecovery", this.needRecovery)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletFragmentArgs {
            bundle.classLoader = WalletFragmentArgs::class.java.classLoader
            val __needDoubleReturn: Boolean = if (bundle.containsKey("needDoubleReturn")) bundle.getBoolean("needDoubleReturn") else false
            val __needRecovery: Boolean = if (bundle.containsKey("needRecovery")) bundle.getBoolean("needRecovery") else false
            // WalletFragment reads needRecovery to decide whether a successful top-up restarts
            // from splash loading, and reads needDoubleReturn to decide how many screens it pops.
            return WalletFragmentArgs(__needDoubleReturn, __needRecovery)
        }
    }
}
