/*
 * Carries the add-card screen's one flag between a navigation Bundle and a typed value: toBundle
 * always writes the key, and fromBundle reads it back.
 */
package io.quabevan.zoov.view.payment_method.add_payment_method

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the add-card screen; needDoubleReturn pops one more screen once the card is saved.
 */
data class AddPaymentMethodFragmentArgs(
    val needDoubleReturn: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("needDoubleReturn", this.needDoubleReturn)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPaymentMethodFragmentArgs {
            bundle.classLoader = AddPaymentMethodFragmentArgs::class.java.classLoader
            // A Bundle without the key, such as one built with no arguments, yields false, the
            // same as the constructor default.
            val __needDoubleReturn: Boolean = if (bundle.containsKey("needDoubleReturn")) bundle.getBoolean("needDoubleReturn") else false
            return AddPaymentMethodFragmentArgs(__needDoubleReturn)
        }
    }
}
