/*
 * Shows a firmware's title and description in a dialog whose only button closes it. The firmware
 * is read back from the arguments each time `firmware` is accessed. It is bound into the tutorial
 * layout when the dialog is built, with the layout's skip button hidden and its start button
 * relabelled.
 */
package io.quabevan.zoov.view.map.navigation

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf

import io.quabevan.zoov.core.utils.firebase.FirmwareInfo
import io.quabevan.zoov.databinding.DialogFragmentTutorialBinding
import io.quabevan.zoov.view.BaseDialogFragment

/**
 * The firmware given to the constructor is kept in the arguments, so a fragment recreated by the
 * system through the no-argument constructor shows it again.
 */
class FirmwareUpdateDialogFragment() : BaseDialogFragment() {

    constructor(firmware: FirmwareInfo) : this() {
        arguments = bundleOf("firmware" to firmware)
    }

    /**
     * Throws if the fragment has no arguments, and a value under the key that is not a
     * FirmwareInfo fails the cast.
     */
    val firmware get() = requireArguments().getSerializable("firmware") as FirmwareInfo

    private var binding: DialogFragmentTutorialBinding? = null
    /**
     * Valid only once onCreateDialog has set the binding; access before that throws.
     */
    private val requireBinding get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogFragmentTutorialBinding.inflate(LayoutInflater.from(context))

        requireBinding.tutorialTitle.text = firmware.title
        requireBinding.tutorialBody.text = firmware.description

        requireBinding.tutorialSkip.visibility = View.GONE
        requireBinding.tutorialStart.text = "Ok"
        requireBinding.tutorialStart.setOnClickListener(::dismissOnClick)

        val dialog = AlertDialog.Builder(requireActivity())
            .setView(requireBinding.root)
            .create()

        // A transparent window background leaves only what the inflated layout draws visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
