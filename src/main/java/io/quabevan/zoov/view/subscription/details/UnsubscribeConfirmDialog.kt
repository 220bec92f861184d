/*
 * Shows a confirmation dialog with a single button. A click runs onPositiveListener, if one is
 * set, and then dismisses the dialog.
 */
package io.quabevan.zoov.view.subscription.details

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import io.quabevan.zoov.databinding.DialogUnsubscribeConfirmBinding
import io.quabevan.zoov.view.BaseDialogFragment

class UnsubscribeConfirmDialog : BaseDialogFragment() {

  private var binding: DialogUnsubscribeConfirmBinding? = null
  /**
   * Throws if read before onCreateDialog has assigned binding.
   */
  private val safeBinding: DialogUnsubscribeConfirmBinding get() = binding!!

  /**
   * Not stored in the arguments, so a dialog recreated by the system has no listener until it is
   * set again.
   */
  var onPositiveListener: (() -> Unit)? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding = DialogUnsubscribeConfirmBinding.inflate(LayoutInflater.from(context))

    safeBinding.logoutPositive.setOnClickListener { onPositiveClick(it) }

    val dialog = AlertDialog.Builder(requireActivity())
      .setView(safeBinding.root).create()

    // The transparent window background leaves only the inflated layout visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
  }

  private fun onPositiveClick(view: View) {
    onPositiveListener?.invoke()

    dismiss()
  }
}
