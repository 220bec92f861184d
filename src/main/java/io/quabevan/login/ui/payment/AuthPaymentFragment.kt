/*
 * Runs the payment step of the login flow: a card form with Continue, which asks
 * AddPaymentMethodViewModel to create a payment method, and Skip, which ends the flow. The view
 * model's state LiveData drives the screen through showState. It shows the loader or an error, or
 * it runs a card authentication round trip whose result returns through onActivityResult. Success
 * calls exitFlow. The app bar progress comes from the login view model's flow state, or is a fixed
 * one-of-one when no flow opened the screen.
 */
package io.quabevan.login.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import io.quabevan.login.databinding.FragmentAuthPaymentBinding
import io.quabevan.login.model.LoginScreen
import io.quabevan.login.ui.LoginViewModel
import io.quabevan.login.ui.code.AuthCodeFragment.CodeVerificationSource
import io.quabevan.login.ui.getFlowProgress
import io.quabevan.login.ui.payment.AddPaymentMethodViewModel.State
import io.quabevan.login.ui.utils.setupAppbarProgress
import io.quabevan.zoov.core.utils.log.Progress
import io.quabevan.zoov.core.utils.log.isLeasingVariant
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.libraries.actions.Actions
import io.libraries.actions.startActivityAndFinishCurrent

/**
 * Last screen of the sign-up flow: adds a first card as the default payment method, or is skipped.
 * Either way the login flow ends here.
 */
class AuthPaymentFragment : Fragment() {

    /**
     * Read lazily from the fragment arguments, so a missing or null source only fails on first
     * access, in onViewCreated.
     */
    private val args by navArgs<AuthPaymentFragmentArgs>()
    private val viewModel by viewModels<AddPaymentMethodViewModel>()
    /**
     * viewModels() scopes this LoginViewModel to the fragment, separate from the
     * AddPaymentMethodViewModel above.
     */
    private val loginViewModel by viewModels<LoginViewModel>()
    /**
     * Inflated once on first access and kept for the fragment's life, so onCreateView returns the
     * same root if the view is created again.
     */
    private val binding by lazy { FragmentAuthPaymentBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel.setScreen(LoginScreen.PaymentMethod::class.java)
        // Opened outside the sign-up flow: show a single, completed step
        if (args.source == CodeVerificationSource.NONE) {
            setupAppbarProgress(binding.appbar, 0, Progress(1, 1))
        } else {
            // In the sign-up flow the step count is read once from the current login state, not
            // observed.
            setupAppbarProgress(binding.appbar, 0, loginViewModel.getState().getFlowProgress())
        }
        // Also inflates the card fields, which PaymentCardView builds on first use
        binding.paymentCardView.setPostalCodeEnabled(false)
        binding.buttonContinue.setOnClickListener {
            // The result does not come back here; it arrives as a new state on the LiveData
            // observed below.
            viewModel.createPaymentMethod(this, binding.paymentCardView, true)
        }
        binding.buttonSkip.setOnClickListener { exitFlow() }
        // Tied to the view lifecycle, so updates stop when the view is destroyed, and the latest
        // state is replayed when it is created again.
        viewModel.getLiveDataState().observe(viewLifecycleOwner) { state -> showState(state) }
    }

    /**
     * The reset comes first, so each state starts from a visible, enabled form; FillData keeps
     * just that.
     */
    private fun showState(state: State) = binding.apply {
        // Loader and error are reset on every state; only the branch below shows one of them.
        layoutLoader.isVisible = false
        content.alpha = 1f
        buttonContinue.isEnabled = true
        textViewError.isVisible = false
        when (state) {
            is State.Loader -> {
                // The keyboard is hidden before the loader covers the form, so it does not sit
                // over the loader.
                root.hideKeyBoard()
                showLoader()
            }
            is State.Error -> {
                textViewError.isVisible = true
                textViewError.text = state.message
            }
            is State.ErrorRes -> {
                textViewError.isVisible = true
                textViewError.setText(state.message)
            }
            is State.Success -> exitFlow()
            is State.AuthRequired -> {
                // The loader stays up while the card is authenticated; the result comes back
                // through onActivityResult.
                showLoader()
                viewModel.authenticatePaymentMethod(this@AuthPaymentFragment, state.clientSecret)
            }
            is State.FillData -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded with its request code; any state change comes back through the
        // observed LiveData rather than from this call.
        viewModel.handlePaymentResult(this, requestCode, data, resultCode)
    }

    private fun showLoader() {
        binding.buttonContinue.isEnabled = false
        binding.layoutLoader.isVisible = true
        // The content goes transparent instead of gone, so its layout keeps its size behind the
        // loader.
        binding.content.alpha = 0f
    }

    private fun exitFlow() {
        // The leasing variant restarts from the splash screen; other variants just close the
        // activity.
        if (isLeasingVariant()) {
            requireActivity().startActivityAndFinishCurrent(Actions.openSplashIntent(requireContext()))
        } else {
            // If the fragment is no longer attached, activity is null and nothing happens.
            activity?.finish()
        }
    }
}
