/*
 * Shows a two-button modal over the activity: the primary button navigates to the subscription
 * list through navigateSafe and then dismisses, and the secondary button only dismisses. The
 * binding is inflated lazily when initListeners first reads it inside onCreateDialog, and that
 * same root then becomes the AlertDialog's view.
 */
package io.quabevan.zoov.view.subscription.modales

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.databinding.DialogNoActivePlanBinding
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseDialogFragment

class NoActivePlanDialog : BaseDialogFragment() {

    val binding: DialogNoActivePlanBinding by lazy {
        DialogNoActivePlanBinding.inflate(LayoutInflater.from(this.context))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initListeners()
        val alert: AlertDialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
        // A transparent window background lets only the inflated layout's own drawing show, not
        // the dialog window's default backdrop.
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
