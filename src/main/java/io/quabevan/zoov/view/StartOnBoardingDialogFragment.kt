/*
 * Builds a start-or-skip dialog from the tutorial layout. onCreateDialog inflates the binding,
 * fills the title and body from the navigation arguments and remote config, wires the two buttons,
 * and wraps the view in an AlertDialog with a transparent window. The start button goes to the
 * on-boarding through navigateSafe. The binding is dropped in onDestroyView, so it lives only as
 * long as the fragment's view.
 */
package io.quabevan.zoov.view

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.hide
import io.quabevan.zoov.databinding.DialogFragmentTutorialBinding
import io.quabevan.zoov.utils.extension.navigateSafe

/**
 * Opened over the home map once after the first sign-in, or after a referral link: the user starts
 * the on-boarding or skips it back to the map.
 */
class StartOnBoardingDialogFragment : BaseDialogFragment() {

    private var _binding: DialogFragmentTutorialBinding? = null
    /**
     * Only valid from onCreateDialog onward.
     */
    private val binding get() = _binding!!
    private val args by navArgs<StartOnBoardingDialogFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the dialog builder attaches the root view itself
        // further down.
        _binding = DialogFragmentTutorialBinding.inflate(LayoutInflater.from(context))

        // The step button belongs to the in-trip tutorial; this dialog only starts or skips.
        binding.tutorialNext.hide()
        binding.tutorialTitle.text = getString(R.string.start_onboarding_title)
        // A referred user is told the free minutes that the referral link's code brought.
        binding.tutorialBody.text = if (args.hasReferrer)
            getString(R.string.referral_added_card_body, RemoteConfigHelper.referralData.referredFreeMinutes.toString())
        else getString(R.string.start_onboarding_body)

        binding.tutorialStart.setOnClickListener {
            findNavController().navigateSafe(StartOnBoardingDialogFragmentDirections.actionOnBoardingFragment())
        }
        // The home map is under this dialog, so skipping only closes it.
        binding.tutorialSkip.setOnClickListener { dismiss() }

        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
        // Clears the window background so only the layout's own background shows around the
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Closes only through its buttons, so the choice is always made.
        isCancelable = false

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed views alive.
        _binding = null
    }
}
