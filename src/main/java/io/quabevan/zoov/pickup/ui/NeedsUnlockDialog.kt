/*
 * Confirmation dialog built from an inflated binding. The positive button calls the host-set
 * onConfirmListener and then dismisses, while the negative button only dismisses. The AlertDialog
 * window gets a transparent background, so the inflated layout is drawn without the default dialog
 * frame.
 */
package io.quabevan.zoov.pickup.ui

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import io.quabevan.zoov.pickup.databinding.DialogNeedsUnlockBinding

class NeedsUnlockDialog : DialogFragment() {
    /**
     * Set by the host before the user taps. If it is null, confirming just closes the dialog.
     */
    var onConfirmListener: (() -> Unit)? = null
    private var binding: DialogNeedsUnlockBinding? = null

    /**
     * Throws if read before onCreateDialog has set binding.
     */
    private val binder get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogNeedsUnlockBinding.inflate(LayoutInflater.from(context))
        binder.negative.setOnClickListener(::dismissDialog)
        binder.positive.setOnClickListener(::confirmAndDismiss)

        return AlertDialog.Builder(requireActivity())
            .setView(binder.root)
            .create()
            .also { it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun confirmAndDismiss(view: View) {
        onConfirmListener?.invoke()
        dismiss()
    }
}
