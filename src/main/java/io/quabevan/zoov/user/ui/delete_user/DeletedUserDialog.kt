/*
 * Shows a non-cancelable dialog after deletion whose only exit is the positive button. That button
 * sets Actions.RESULT_DELETE on the host activity, finishes it, dismisses the dialog and
 * disconnects the Session.
 */
package io.quabevan.zoov.user.ui.delete_user

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import io.libraries.actions.Actions
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.user.databinding.DialogUserDeletedBinding

class DeletedUserDialog : DialogFragment() {

  /**
   * Filled in onCreateDialog; getBinding throws if it is called before then.
   */
  private var binding: DialogUserDeletedBinding? = null

  private fun getBinding() = binding!!

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding = DialogUserDeletedBinding.inflate(LayoutInflater.from(context))
    getBinding().positive.setOnClickListener {
      activity?.setResult(Actions.RESULT_DELETE)
      activity?.finish()
      dismiss()
      Session.disconnect()
    }
    val dialog = AlertDialog.Builder(requireActivity())
        .setView(getBinding().root)
        .setCancelable(false)
        .create()
    // Both the built dialog and the fragment are marked non-cancelable, so back presses and
    // outside touches cannot bypass the button.
    isCancelable = false
    // Removes the window's default background so only the inflated layout is drawn.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return dialog
  }
}
