/*
 * Shows a two-button dialog. The primary button opens the payment method list with default
 * arguments and then dismisses the dialog, and the secondary button only dismisses it. The
 * binding's root becomes the AlertDialog's view.
 */
package io.quabevan.zoov.view.payment_method.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.databinding.DialogNoPaymentMethodBinding
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseDialogFragment

class NoPaymentMethodDialog : BaseDialogFragment() {

    /**
     * Inflation waits until the first access to binding, which happens in onCreateDialog, and
     * later accesses return the same view.
     */
    private val bindingLazy: Lazy<DialogNoPaymentMethodBinding> = lazy {
        DialogNoPaymentMethodBinding.inflate(layoutInflater)
    }
    private val binding get() = bindingLazy.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = binding.root
        container.setOnPrimaryButtonClickListener {
            findNavController().navigateSafe(
                directions = NoPaymentMethodDialogDirections.actionGlobalListPaymentMethodFragment()
            )
            dismiss()
        }
        container.setOnSecondaryButtonClickListener {
            dismiss()
        }
        val dialog: AlertDialog = AlertDialog
            .Builder(requireActivity())
            .setView(container)
            .create()

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }
}
