/*
 * Logout confirmation dialog that places an inflated custom layout inside an AlertDialog with a
 * transparent window background. Either button closes the dialog. Only the positive button first
 * invokes onLogoutConfirmListener, and if that listener is unset, confirming simply dismisses.
 */
package io.quabevan.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import io.ui_components.databinding.DialogFragmentLogoutBinding

class LogoutDialogFragment : DialogFragment() {
    private var _binding: DialogFragmentLogoutBinding? = null
    /**
     * Throws if read before onCreateDialog has inflated the layout.
     */
    private val binding get() = _binding!!

    var onLogoutConfirmListener: (() -> Unit)? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogFragmentLogoutBinding.inflate(LayoutInflater.from(context))
        binding.logoutNegative.setOnClickListener(this::onNegativeClick)
        binding.logoutPositive.setOnClickListener(this::onPositiveClick)

        val dialog: AlertDialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()

        // Removes the window's default background so only the custom layout's own drawing is
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun onNegativeClick(view: View) {
        dismiss()
    }

    private fun onPositiveClick(view: View) {
        onLogoutConfirmListener?.invoke()
        dismiss()
    }
}
