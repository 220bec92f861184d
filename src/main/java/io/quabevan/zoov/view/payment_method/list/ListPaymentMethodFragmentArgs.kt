/*
 * Converts the payment method list's three boolean flags to and from a navigation Bundle, each
 * under a key named after its property. toBundle always writes all three keys, while fromBundle
 * reads each key on its own.
 */
package io.quabevan.zoov.view.payment_method.list

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the payment method list, written by the global and local listPaymentMethodFragment actions.
 */
data class ListPaymentMethodFragmentArgs(
    val autoDismissOnDefaultPaymentMethod: Boolean = false,
    val needDoubleReturn: Boolean = false,
    val needRecovery: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("autoDismissOnDefaultPaymentMethod", this.autoDismissOnDefaultPaymentMethod)
        result.putBoolean("needDoubleReturn", this.needDoubleReturn)
        result.putBoolean("needRecovery", this.needRecovery)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListPaymentMethodFragmentArgs {
            bundle.classLoader = ListPaymentMethodFragmentArgs::class.java.classLoader
            // Each flag is read independently: a Bundle holding only needRecovery = true yields
            // (false, false, true).
            val __autoDismissOnDefaultPaymentMethod: Boolean = if (bundle.containsKey("autoDismissOnDefaultPaymentMethod")) bundle.getBoolean("autoDismissOnDefaultPaymentMethod") else false
            val __needDoubleReturn: Boolean = if (bundle.containsKey("needDoubleReturn")) bundle.getBoolean("needDoubleReturn") else false
            val __needRecovery: Boolean = if (bundle.containsKey("needRecovery")) bundle.getBoolean("needRecovery") else false
            // Arguments are positional, so their order must follow the constructor's or two flags
            // would be swapped without any error.
            return ListPaymentMethodFragmentArgs(__autoDismissOnDefaultPaymentMethod, __needDoubleReturn, __needRecovery)
        }
    }
}
