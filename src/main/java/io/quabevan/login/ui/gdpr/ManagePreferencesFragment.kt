/*
 * Shows a privacy preferences screen with three opt-in toggles, stores the choices in
 * LoginViewModel, and then moves to the next sign-up step or leaves the flow. The view binding
 * exists only between onCreateView and onDestroyView. The source nav argument decides both the
 * progress shown in the app bar and whether the payment screen can follow. On submit, the choices
 * are saved first; navigateNext then checks permissions, then payment, and exits when neither
 * applies.
 */
package io.quabevan.login.ui.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.login.R
import io.quabevan.login.databinding.FragmentAuthPreferencesBinding
import io.quabevan.login.model.LoginScreen
import io.quabevan.login.ui.LoginViewModel
import io.quabevan.login.ui.code.AuthCodeFragment.CodeVerificationSource
import io.quabevan.login.ui.getFlowProgress
import io.quabevan.login.ui.permissions.AuthPermissionsFragment
import io.quabevan.login.ui.utils.setupAppbarProgress
import io.quabevan.ui.GDPRUI
import io.quabevan.zoov.core.base.BaseFragment
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.Progress
import io.quabevan.zoov.core.utils.log.isLeasingVariant
import io.quabevan.zoov.core.utils.navigateSafe
import io.libraries.actions.Actions
import io.libraries.actions.startActivityAndFinishCurrent

public class ManagePreferencesFragment : BaseFragment() {
    /**
     * Set to null in onDestroyView so the fragment holds no views after its view is destroyed.
     */
    private var _binding: FragmentAuthPreferencesBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; the click listeners only fire
     * while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: LoginViewModel by viewModels()

    private val navArgs: ManagePreferencesFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAuthPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks this screen as the active login screen before the state is read for progress.
        viewModel.setScreen(LoginScreen.Preferences::class.java)

        if (navArgs.source == CodeVerificationSource.NONE) {
            // Opened outside the sign-up flow: show a single, completed step
            setupAppbarProgress(binding.appbar, 0, Progress(1, 1))
        } else {
            // For any source other than NONE, the step and total come from the shared login state,
            // so the bar matches this screen's place in the flow.
            val progress = viewModel.getState().getFlowProgress()
            setupAppbarProgress(binding.appbar, 0, progress)
        }
        binding.gdprBilling.bind(GDPRUI.PROFILE_BILLING)
        binding.gdprTripHistory.bind(GDPRUI.PROFILE_GEOLOCATION)
        binding.gdprNewsletter.bind(GDPRUI.PROFILE_NEWSLETTER)
        // The second billing subtitle shows only when the wallet config exists and is enabled; a
        // null config hides it.
        binding.gdprBilling.getSubtitle2().isVisible = RemoteConfigHelper.walletConfig?.enabled == true
        binding.gdprNewsletter.getSubtitle().text = getString(
            R.string.profile_newsletter_subtitle,
            getString(R.string.zoov_app_name)
        )

        binding.appbar.toolbar.toolbarTitle.text = getString(R.string.profile_preferences_cta)

        binding.appbar.toolbar.toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }

        binding.authButton.setOnClickListener {
            submitPreferences(it)
        }
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun submitPreferences(view: View) {
        // The arguments are positional in the order billing, newsletter, trip history, which
        // differs from the bind order above, so keep this order when editing.
        viewModel.setOptInSubscriptions(
            binding.gdprBilling.getCheckbox().isChecked,
            binding.gdprNewsletter.getCheckbox().isChecked,
            binding.gdprTripHistory.getCheckbox().isChecked,
        )
        // Navigation runs only after the choices have been handed to the view model.
        navigateNext()
    }

    private fun exitFlow() {
        // Leasing builds open the splash screen and finish the current activity; other builds only
        // finish the activity.
        if (isLeasingVariant()) {
            requireActivity().startActivityAndFinishCurrent(
                Actions.openSplashIntent(requireContext())
            )
        } else {
            activity?.finish()
        }
    }

    private fun navigateNext() {
        val context = requireContext()
        // Permissions take priority, so payment is checked only when no extra permissions are
        // needed. For example, a registration that lacks permissions and also needs a payment
        // method goes to permissions first. The source is passed on unchanged.
        val nextStep = if (AuthPermissionsFragment.needsAdditionalPermissions(context)) {
            ManagePreferencesFragmentDirections.actionAuthPermissionFragment(navArgs.source)
        } else if (shouldShowPaymentScreen()) {
            ManagePreferencesFragmentDirections.actionAuthPaymentFragment(navArgs.source)
        } else {
            null
        }
        // A null step means no screen remains, so the flow ends instead of navigating.
        if (nextStep == null) exitFlow()
        else findNavController().navigateSafe(nextStep)
    }

    /**
     * Payment is offered only for REGISTRATION; NONE or any other source skips it even when the
     * view model reports that a payment method is needed.
     */
    private fun shouldShowPaymentScreen(): Boolean {
        return navArgs.source == CodeVerificationSource.REGISTRATION &&
                viewModel.getNeedsPaymentMethodScreen()
    }
}
