/*
 * Shows a bottom-sheet dialog that points the user to the referral screen. The body text is filled
 * when the view is created, from RemoteConfigHelper.referralData.referredFreeMinutes. Tapping the
 * button navigates to the global referral action and then dismisses the sheet. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package io.quabevan.zoov.view._modal

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.databinding.FragmentReferralInciteBinding
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseBottomSheetDialogFragment

class ReferralModalInciteFragment : BaseBottomSheetDialogFragment() {

    private var _binding: FragmentReferralInciteBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Binding is set to null in onDestroyView so it does not outlive the view.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // without attaching to container.
        _binding = FragmentReferralInciteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // - Binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()

        // The minute count is turned into a string before formatting, so a value of 15 fills the
        // format argument with "15".
        binding.textViewContent.text = getString(R.string.referral_added_card_body,
            RemoteConfigHelper.referralData.referredFreeMinutes.toString())
    }

    private fun bindListeners() {
        binding.button.setOnClickListener(::onReferralButtonClick)
    }

    // - Listeners
    private fun onReferralButtonClick(view: View) {
        val directions = NavigationMainDirections.actionGlobalReferralFragment()
        findNavController().navigateSafe(directions)
        // Navigation is requested first and the sheet is dismissed afterwards.
        super@ReferralModalInciteFragment.dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // The style argument is unused; only the dialog is passed to the base class's setExpended.
        super.setExpended(dialog)
    }
}
