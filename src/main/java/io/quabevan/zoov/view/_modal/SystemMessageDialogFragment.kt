/*
 * Reads the DialogParameters serialized under "arguments" and a drawable resource id under
 * "badgeIcon". It then builds an AlertDialog whose icon stacks the tinted icon beneath the badge,
 * and whose OK button only closes the dialog.
 */
package io.quabevan.zoov.view._modal

import android.app.Dialog
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import io.quabevan.zoov.utils.DialogParameters

/**
 * The main graph's system-message dialog (action_global_dialogFragmentSystemMessage): the title of
 * its [DialogParameters], with the icon tinted in their colour under the badge icon.
 */
class SystemMessageDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val parameters = requireArguments().getSerializable("arguments") as DialogParameters
        val context = requireContext()
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource.
        val icon = ContextCompat.getDrawable(context, parameters.iconRessource)!!.mutate()
        icon.setTint(ContextCompat.getColor(context, parameters.colorRes))
        val badge = ContextCompat.getDrawable(context, requireArguments().getInt("badgeIcon"))!!
        return AlertDialog.Builder(context)
            .setIcon(LayerDrawable(arrayOf(icon, badge)))
            .setTitle(parameters.title)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
