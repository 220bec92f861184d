/*
 * Shows a two-button modal: the primary button opens the subscription list through navigateSafe
 * and dismisses, while the secondary one just dismisses. initListeners runs first in
 * onCreateDialog, and its read of binding triggers the lazy inflation. The AlertDialog then reuses
 * that inflated root as its view.
 */
package io.quabevan.zoov.view.subscription.modales

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.databinding.DialogPaymentErrorBinding
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseDialogFragment

class PaymentErrorDialog : BaseDialogFragment() {

    val binding: DialogPaymentErrorBinding by lazy {
        DialogPaymentErrorBinding.inflate(LayoutInflater.from(this.context))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initListeners()
        val alert: AlertDialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
        // Clearing the window background leaves only the layout's own drawing visible.
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alert
    }

    private fun initListeners() = binding.root.apply {
        setOnPrimaryButtonClickListener {
            findNavController().navigateSafe(
                NoActivePlanDialogDirections.actionGlobalListSubscriptionFragment())
            dismiss()
        }
        setOnSecondaryButtonClickListener { dismiss() }
    }

}
