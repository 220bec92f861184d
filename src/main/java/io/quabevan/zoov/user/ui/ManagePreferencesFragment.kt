/*
 * Shows three consent checkboxes for billing, trip history and newsletter, fills them from the
 * account view model's user, and writes any changes back to that view model when the screen
 * pauses. The observer in onViewCreated keeps the boxes in sync with each new state. onPause
 * compares the boxes against the stored user flags and only sends a save when they differ.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import io.quabevan.ui.GDPRUI
import io.quabevan.zoov.core.base.BaseFragment
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.network.model.user.geolocationOptIn
import io.quabevan.zoov.network.model.user.invoiceOptIn
import io.quabevan.zoov.network.model.user.newsletterOptIn
import io.quabevan.zoov.user.R
import io.quabevan.zoov.user.databinding.FragmentManagePreferencesBinding
import io.quabevan.zoov.user.viewmodel.AccountViewModel

class ManagePreferencesFragment : BaseFragment() {

    private var _binding: FragmentManagePreferencesBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so this state is shared with other fragments hosted by the same
     * activity.
     */
    private val viewModel: AccountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = FragmentManagePreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views while the fragment itself may stay on the back
        // stack.
        this._binding = null
    }

    override fun onPause() {
        super.onPause()

        // onPause runs before onDestroyView, so the binding is still set here. A missing state or
        // user counts as opted out of all three.
        val currentUser = viewModel.state.value?.user
        val isOptedInInvoices = currentUser?.invoiceOptIn == true
        val isOptedInNewsletters = currentUser?.newsletterOptIn == true
        val isOptedInGeoLocation = currentUser?.geolocationOptIn == true
        // For example, stored flags invoice true, newsletter false, geolocation false with the
        // newsletter box now checked differ, so the call receives (true, true, false).
        if (isOptedInInvoices != binding.gdprBilling.getCheckbox().isChecked ||
            isOptedInGeoLocation != binding.gdprTripHistory.getCheckbox().isChecked ||
            isOptedInNewsletters != binding.gdprNewsletter.getCheckbox().isChecked
        ) {
            // Argument order is billing, newsletter, trip history, unlike setOptInCheckboxes,
            // which takes geolocation before newsletter.
            viewModel.setOptInSubscriptions(
                binding.gdprBilling.getCheckbox().isChecked,
                binding.gdprNewsletter.getCheckbox().isChecked,
                binding.gdprTripHistory.getCheckbox().isChecked
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.gdprBilling.bind(GDPRUI.PROFILE_BILLING)
        binding.gdprTripHistory.bind(GDPRUI.PROFILE_GEOLOCATION)
        binding.gdprNewsletter.bind(GDPRUI.PROFILE_NEWSLETTER)
        // A null wallet config hides this subtitle, just like a disabled one.
        binding.gdprBilling.getSubtitle2().isVisible =
            RemoteConfigHelper.walletConfig?.enabled == true

        binding.gdprNewsletter.getSubtitle().text = getString(
            R.string.profile_newsletter_subtitle,
            getString(R.string.zoov_app_name)
        )

        // Tied to the view lifecycle so no update reaches a cleared binding. Each emission
        // overwrites the boxes, including edits not yet saved.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            applyPreferences(state)
        }

        binding.appbar.toolbar.apply {
            toolbarTitle.text = getString(R.string.profile_preferences_cta)
            toolbar.setNavigationOnClickListener { navigateBack(it) }
        }
    }

    private fun applyPreferences(state: AccountViewModel.State?) {
        // A null state or user leaves the boxes untouched, while a null opt-in flag unchecks its
        // box.
        state?.user?.let { user ->
            setOptInCheckboxes(
                user.invoiceOptIn == true,
                user.geolocationOptIn == true,
                user.newsletterOptIn == true
            )
        }
    }

    private fun setOptInCheckboxes(
        isOptedInInvoices: Boolean,
        isOptedInGeolocation: Boolean,
        isOptedInNewsletters: Boolean,
    ) {
        binding.gdprBilling.getCheckbox().isChecked = isOptedInInvoices
        binding.gdprTripHistory.getCheckbox().isChecked = isOptedInGeolocation
        binding.gdprNewsletter.getCheckbox().isChecked = isOptedInNewsletters
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }
}
