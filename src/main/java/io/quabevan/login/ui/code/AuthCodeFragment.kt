/*
 * Takes the code the user typed, verifies it through LoginViewModel and moves the flow on.
 * onViewCreated sets the screen and the progress bar, then wires the IME GO action and the button
 * to submitCode. submitCode picks verifyRegister or verifyLogin by args.source and shows the
 * loader. An error restores the content with a message, and completion calls navigateNext. The
 * subscription sits in a CompositeDisposable cleared in onDestroyView, which drops a result that
 * arrives after the view is gone.
 */
package io.quabevan.login.ui.code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.login.R
import io.quabevan.login.api.auth.AuthService
import io.quabevan.login.databinding.FragmentAuthCodeBinding
import io.quabevan.login.model.LoginScreen
import io.quabevan.login.ui.LoginViewModel
import io.quabevan.login.ui.getFlowProgress
import io.quabevan.login.ui.getNextScreen
import io.quabevan.login.ui.utils.setupAppbarProgress
import io.quabevan.ui.utils.MessageUtils
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.navigateSafe
import io.quabevan.zoov.core.utils.log.isLeasingVariant
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.libraries.actions.Actions
import io.libraries.actions.startActivityAndFinishCurrent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Checks the code sent by SMS or e-mail. A verified code stores the credentials (AuthService), then
 * the flow goes on to the screen that follows the code in the login flow config.
 */
class AuthCodeFragment : Fragment() {

    /**
     * Which call sent the code: a sign-in of a known user, a new registration, or none when a later
     * screen is opened outside the sign-up flow.
     */
    enum class CodeVerificationSource { LOGIN, REGISTRATION, NONE }

    private val viewModel by viewModels<LoginViewModel>()
    private val args by navArgs<AuthCodeFragmentArgs>()
    /**
     * Lazy, so onCreateView returns the same view tree every time for the whole fragment, not a
     * fresh one per view lifecycle.
     */
    private val binding by lazy { FragmentAuthCodeBinding.inflate(layoutInflater) }
    /**
     * clear() in onDestroyView disposes a pending verification yet leaves the container usable for
     * a later submit.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setScreen(LoginScreen.OtpCode::class.java)
        setupAppbarProgress(binding.appbar, 0, viewModel.getState().getFlowProgress())
        // The description names the phone number or e-mail according to the flow's OTP mode; a
        // null argument is shown as an empty string.
        binding.textViewDescription.text = getString(R.string.auth_code_description, identifier().orEmpty())
        binding.codeEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitCode()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.authButton.setOnClickListener { submitCode() }
    }

    override fun onDestroyView() {
        disposables.clear()
        // Resets the loader and button so the reused binding is idle if the view is recreated
        // while a check was pending.
        showContent()
        super.onDestroyView()
    }

    /**
     * The code was sent to the identifier of the flow's OTP mode.
     */
    private fun identifier(): String? = when (viewModel.getState().flowConfig.otpMode) {
        AuthService.OtpMode.PHONE -> args.phoneNumber
        AuthService.OtpMode.EMAIL -> args.email
    }

    private fun submitCode() {
        val code = binding.codeEditText.text?.toString()?.trim()
        if (code.isNullOrBlank()) {
            showErrorMessage(getString(R.string.error_no_code))
            return
        }
        // The keyboard is hidden and the button disabled before the call, so a second submit is
        // blocked while one is pending.
        binding.codeEditText.hideKeyBoard()
        showLoader()
        // Only REGISTRATION sends the collected profile to verifyRegister; LOGIN and NONE both
        // verify as a sign-in with the identifier.
        val verification = if (args.source == CodeVerificationSource.REGISTRATION) {
            viewModel.verifyRegister(
                code,
                AuthService.UserInfo(
                    args.email, args.phoneNumber, args.sex, args.addressPlace,
                    args.firstName, args.lastName, args.birthDate
                )
            )
        } else {
            viewModel.verifyLogin(identifier().orEmpty(), code)
        }
        // Service errors get their message from ErrorCode, network I/O failures the no-internet
        // text and anything else a generic text; the content then returns so the user can retry,
        // and completion goes to navigateNext.
        verification.subscribeBy(onError = { throwable ->
            val context = binding.root.context
            val msg = when (throwable) {
                is ServiceError.AuthServiceError -> ErrorCode.getUserMessage(context, throwable, 0)
                is UnknownHostException, is IOException, is SocketTimeoutException ->
                    context.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                else -> context.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
            }
            showErrorMessage(msg)
            showContent()
        }, onComplete = { navigateNext() }).addTo(disposables)
    }

    private fun navigateNext() {
        // The next screen comes from the flow state; only preferences, permissions and payment
        // have a direction, each passing args.source on, and any other screen gives null.
        val nextStep = when (viewModel.getState().getNextScreen()) {
            is LoginScreen.Preferences -> AuthCodeFragmentDirections.actionManagePreferencesFragment(args.source)
            is LoginScreen.Permissions -> AuthCodeFragmentDirections.actionAuthPermissionFragment(args.source)
            is LoginScreen.PaymentMethod -> AuthCodeFragmentDirections.actionAuthPaymentFragment(args.source)
            else -> null
        }
        if (nextStep != null) {
            findNavController().navigateSafe(nextStep)
        } else if (isLeasingVariant()) {
            requireActivity().startActivityAndFinishCurrent(Actions.openSplashIntent(requireContext()))
        } else {
            activity?.finish()
        }
    }

    private fun showLoader() {
        binding.authButton.isEnabled = false
        binding.layoutLoader.visibility = View.VISIBLE
        binding.content.alpha = 0f
    }

    private fun showContent() {
        binding.layoutLoader.visibility = View.GONE
        binding.content.alpha = 1f
        binding.authButton.isEnabled = true
    }

    private fun showErrorMessage(error: String) {
        activity?.let { MessageUtils.showErrorMessage(it, error) }
    }
}
