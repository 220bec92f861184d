/*
 * Asks the user to confirm ending the plan held in sub. The title shows the plan title, and the
 * description shows the plan's ending date formatted by StringUtils. The positive button runs
 * onPositiveListener, if set, and then dismisses the dialog; the negative button only dismisses
 * it. Each read of sub fetches the plan again from the arguments bundle.
 */
package io.quabevan.zoov.view.subscription.details

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf

import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.DialogUnsubscribeBinding
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.utils.StringUtils
import io.quabevan.zoov.core.utils.context
import io.quabevan.zoov.view.BaseDialogFragment

class UnsubscribeDialog : BaseDialogFragment() {

  private var binding: DialogUnsubscribeBinding? = null
  /**
   * Throws if read before onCreateDialog assigns binding.
   */
  private val safeBinding: DialogUnsubscribeBinding get() = binding!!

  /**
   * Unlike sub, this listener is not stored in the arguments. After the system recreates the
   * dialog it is null until set again, so the positive button then only dismisses.
   */
  var onPositiveListener: (() -> Unit)? = null

  /**
   * Must be assigned before the dialog is shown. It is kept in the arguments, so a dialog
   * recreated by the system shows the same plan.
   */
  var sub: Pricing
    get() = requireArguments().getSerializable("sub") as Pricing
    set(value) { arguments = bundleOf("sub" to value) }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding = DialogUnsubscribeBinding.inflate(LayoutInflater.from(context))

    safeBinding.logoutNegative.setOnClickListener { onNegativeClick(it) }
    safeBinding.logoutPositive.setOnClickListener { onPositiveClick(it) }

    safeBinding.alertTitle.setText(getString(R.string.subscription_popup_unsubscribe_title, sub.title))
    // sub.endingAt must not be null; the !! throws when a plan without an ending date is shown.
    safeBinding.alertDescription.setText(getString(R.string.subscription_popup_unsubscribe_subtitle,
                                                   StringUtils.getLongFormatDatePretty(safeBinding.context, sub.endingAt!!)))

    val dialog = AlertDialog.Builder(requireActivity())
      .setView(safeBinding.root).create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
  }

  /**
   * Closes the dialog without calling onPositiveListener.
   */
  private fun onNegativeClick(view: View) {
    dismiss()
  }

  private fun onPositiveClick(view: View) {
    onPositiveListener?.invoke()

    dismiss()
  }
}
