/*
 * Shows a confirmation dialog with a custom layout and two buttons. Cancelling only pops this
 * dialog off the navigation back stack. Confirming pops it and then opens the feedback dialog,
 * passing on the first name and email that this dialog received as navigation arguments.
 */
package io.quabevan.zoov.user.ui.delete_user

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.user.databinding.DialogDeleteUserConfirmBinding

class DeleteUserConfirmDialog : DialogFragment() {

    /**
     * Read lazily from the fragment arguments through fromBundle, which throws when either key is
     * absent.
     */
    private val args by navArgs<DeleteUserConfirmDialogArgs>()
    private lateinit var binding: DialogDeleteUserConfirmBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogDeleteUserConfirmBinding.inflate(LayoutInflater.from(context))
        binding.negative.setOnClickListener { onNegativeClick(it) }
        binding.positive.setOnClickListener { onPositiveClick(it) }

        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
        // The transparent window background stops the AlertDialog frame from drawing behind the
        // inflated layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun onNegativeClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onPositiveClick(view: View) {
        // The dialog is popped before navigating, so it is no longer on the back stack under the
        // feedback dialog.
        findNavController().navigateUp()
        findNavController().navigate(
            DeleteUserConfirmDialogDirections.actionGlobalDeleteUserFeedbackDialog(
                args.firstName,
                args.email
            )
        )
    }
}
