/*
 * Lets the user sign in with either a phone number or an email address, depending on which field
 * the login flow's Identification screen asks for. Each change in the view model's state picks the
 * field through findUserField and shows the matching layout. The app bar progress also comes from
 * that state. On submit, submitIdentification checks the input, cross-fades to the loader and
 * calls performLogin. performLogin either moves on to the code screen, sends an unknown user to
 * registration, or shows an error and restores the content. Pending login calls are held in
 * disposables and cleared with the view.
 */
package io.quabevan.login.ui.identification

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.google.android.gms.auth.api.credentials.Credential
import io.quabevan.login.R
import io.quabevan.login.databinding.FragmentAuthIdentificationBinding
import io.quabevan.login.model.LoginScreen
import io.quabevan.login.ui.LoginViewModel
import io.quabevan.login.ui.code.AuthCodeFragment
import io.quabevan.login.ui.getFlowProgress
import io.quabevan.login.ui.utils.setupAppbarProgress
import io.quabevan.ui.utils.MessageUtils
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.StringUtils
import io.quabevan.zoov.core.utils.findInstanceOf
import io.quabevan.zoov.core.utils.firebase.PersonalDetailsConfig.UserField
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.map
import io.quabevan.zoov.core.utils.observeNotNull
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AuthIdentificationFragment : Fragment() {
    /**
     * Scoped to this fragment through viewModels(), so the state observed here belongs to this
     * fragment's own LoginViewModel.
     */
    private val viewModel by viewModels<LoginViewModel>()
    private val disposables = CompositeDisposable()
    /**
     * Inflated on first access and kept for the whole fragment instance, so onCreateView hands
     * back the same root each time it runs.
     */
    private val binding by lazy { FragmentAuthIdentificationBinding.inflate(layoutInflater) }

    /**
     * Read again from the latest state on every access; it is null while there is no state or when
     * the flow config has no Identification screen.
     */
    private val currentUserField: UserField?
        get() = viewModel.stateLiveData.value?.let { findUserField(it) }

    companion object {
        /**
         * Used both to tell the view model which screen is current and to find this screen's
         * config among the flow's screens.
         */
        private val identificationScreen = LoginScreen.Identification::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            val inflater: TransitionInflater = TransitionInflater.from(it)
            // The fade is set only when a context is present at creation.
            sharedElementEnterTransition = inflater.inflateTransition(android.R.transition.fade)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the view model again marks this screen as current after the user
        // comes back from a later screen.
        viewModel.setScreen(identificationScreen)
    }

    override fun onDestroyView() {
        // clear() cancels a pending login so its callbacks no longer reach the view, while the
        // container stays usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        binding.apply {
            // observeNotNull skips states that yield no user field. showContent resets any loader
            // left over from an earlier attempt.
            viewModel.stateLiveData.map { findUserField(it) }
                .observeNotNull(viewLifecycleOwner) { userField ->
                    showContent()
                    when (userField) {
                        UserField.PHONE -> {
                            initPhonePicker()
                            phoneRegistrationLayout.visibility = View.VISIBLE
                            emailRegistrationLayout.visibility = View.GONE
                            phoneNumberEditText.isEnabled = true
                            phoneNumberEditText.showKeyboard()
                        }
                        UserField.EMAIL -> {
                            phoneRegistrationLayout.visibility = View.GONE
                            emailRegistrationLayout.visibility = View.VISIBLE
                            authEmailEditText.isEnabled = true
                            authEmailEditText.showKeyboard()
                        }
                        else -> ZoovLog.UI.e("Unhandled user field type $userField")
                    }

                }
            // Each state change recomputes the flow progress and pushes it into the app bar.
            viewModel.stateLiveData.map { it.getFlowProgress() }
                .observeNotNull(viewLifecycleOwner) { progress ->
                    setupAppbarProgress(appbar, 0, progress)
                }
        }
    }

    private fun performLogin(identifier: String) {
        // Keeping the subscription in disposables ties the login call to the view's lifetime.
        disposables.add(viewModel.login(identifier).subscribeBy(onError = { throwable ->
            val context = binding.root.context
            val msg = when (throwable) {
                is ServiceError.AuthServiceError -> {
                    // Only userNotFound leads to registration. That path returns no message, so
                    // the loader stays up while the screen changes.
                    val navigatedToRegistration = when (throwable.code) {
                        ErrorCode.AuthErrorCode.userNotFound -> {
                            navigateToRegister(identifier)
                            true
                        }
                        else -> false
                    }
                    if (navigatedToRegistration) {
                        null
                    } else {
                        // Every other auth error is turned into a user-facing text by ErrorCode.
                        ErrorCode.getUserMessage(context, throwable, 0)
                    }
                }
                is UnknownHostException, is IOException, is SocketTimeoutException -> {
                    // UnknownHostException and SocketTimeoutException are both subclasses of
                    // IOException, so any I/O failure lands in this no-internet branch.
                    context.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                }
                else -> {
                    context.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                }
            }
            if (msg != null) {
                // msg is null only after navigating to registration. Every other failure shows its
                // message and brings the form back.
                showErrorMessage(msg)
                showContent()
            }

        }, onSuccess = { response ->
            if (response.isSuccess) {
                // A response counts as success only when isSuccess is true, and the same
                // identifier is passed on to the code screen.
                navigateToConfirmationCode(identifier)
            } else {
                // A response that completed without an exception but is not successful gets the
                // generic error text.
                showErrorMessage(getString(R.string.error_message_error_occurred))
                showContent()
            }

        }))
    }

    private fun setupListeners() {
        binding.apply {
            // The GO key submits and returns true to consume the action; any other action returns
            // false so the default handling still runs.
            phoneNumberEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    submitIdentification()
                    return@setOnEditorActionListener true
                }
                false
            }
            authButton.setOnClickListener {
                submitIdentification()
            }
        }
    }

    private fun submitIdentification() {
        when (currentUserField) {
            UserField.PHONE -> {
                // The picker checks the country code together with the typed number. If the full
                // number is not valid, fullNumber stays null.
                val fullNumber = if (binding.countryCodePicker.isValidFullNumber) {
                    binding.countryCodePicker.fullNumberWithPlus
                } else {
                    null
                }

                val numberBlank = binding.phoneNumberEditText.text.isNullOrBlank()
                // The blank check comes first, so an empty field says the phone is missing rather
                // than that it is wrong.
                val msg = when {
                    numberBlank -> getString(R.string.error_no_phone)
                    fullNumber.isNullOrBlank() -> getString(R.string.error_wrong_phone)
                    else -> null
                }
                if (msg != null) {
                    showErrorMessage(msg)
                } else {
                    binding.phoneNumberEditText.hideKeyBoard()
                    crossFadeLoader(binding.content, binding.layoutLoader)
                    // The !! holds because msg is null here only when fullNumber is not blank.
                    performLogin(fullNumber!!)
                }
            }
            UserField.EMAIL -> {
                val email = binding.authEmailEditText.text.toString()
                // emailHasError returns a message for bad input, or null when the address passes.
                val emailError = StringUtils.emailHasError(binding.root.context, email)
                if (emailError != null) {
                    showErrorMessage(emailError)
                    return
                }

                binding.authEmailEditText.hideKeyBoard()
                crossFadeLoader(binding.content, binding.layoutLoader)
                performLogin(email)
            }
            else -> ZoovLog.UI.e("Unhandled user field type ${currentUserField}")
        }

    }

    /**
     * The loader fades in over 500 ms while the content fades out over 200 ms. The content stays
     * VISIBLE at alpha 0, which is why showContent sets alpha back to 1.
     */
    private fun crossFadeLoader(content: ViewGroup, loader: View) {

        // Make the loader visible but fully transparent, then fade it in.
        loader.apply {

            alpha = 0F
            visibility = View.VISIBLE

            // A ViewPropertyAnimator starts by itself once configured, so no start() call is
            // needed.
            animate()
                .alpha(1F)
                .setDuration(500)

        }

        // Fade the content out.
        content.animate()
            .alpha(0F)
            .setDuration(200)

    }

    private fun findUserField(state: LoginViewModel.State): UserField? {
        val screens = state.flowConfig?.screens
        // Yields null when there is no flow config, no Identification screen in it, or no
        // userField on that screen.
        return screens?.findInstanceOf(identificationScreen)?.userField
    }

    private fun initPhonePicker(): TextWatcher {
        if (Build.VERSION.SDK_INT >= 26) {
            binding.phoneNumberEditText.setAutofillHints(View.AUTOFILL_HINT_PHONE)
        }

        // National formatting and auto-formatting are on, and the edit text is registered with the
        // picker so it reads the carrier number from that field.
        binding.countryCodePicker.setInternationalFormattingOnly(false)
        binding.countryCodePicker.setNumberAutoFormattingEnabled(true)
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneNumberEditText)
        val textWatcher = object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This catches a whole international number arriving at once, such as a paste or
                // an autofill. For example, pasting "+33612345678" into an empty field gives
                // before = 0 and count = 12, and the text starts with "+", so the picker takes the
                // full number and splits off its country code.
                if (before == 0 && s != null && s.startsWith("+") && count > 4) {
                    binding.countryCodePicker.setFullNumber(s.toString())
                }
            }
        }
        binding.phoneNumberEditText.addTextChangedListener(textWatcher)
        return textWatcher
    }

    private fun setupViews() {}

    private fun showContent() {
        binding.layoutLoader.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
        binding.content.alpha = 1f
        // This re-enables the button and puts the form back after a loader or a failure.
        binding.authButton.isEnabled = true
    }

    private fun showErrorMessage(error: String) {
        // Focus and the keyboard are requested only while the fragment is attached. The message
        // itself needs a live activity.
        if (isAdded) {
            binding.phoneNumberEditText.requestFocus()
            binding.phoneNumberEditText.showKeyboard()
        }
        activity?.let { MessageUtils.showErrorMessage(it, error) }
    }

    private fun navigateToConfirmationCode(identifier: String) {
        // The call passes the LOGIN source and the current time. The identifier goes into the
        // email slot or the phone slot, depending on the current field.
        val actionToCodeConfirmationFragment =
            AuthIdentificationFragmentDirections.actionAuthConfirmationCodeFragment(
                AuthCodeFragment.CodeVerificationSource.LOGIN,
                System.currentTimeMillis(),
                email = if (currentUserField == UserField.EMAIL) identifier else null,
                phoneNumber = if (currentUserField == UserField.PHONE) identifier else null,
            )
        findNavController().navigate(actionToCodeConfirmationFragment)
    }

    private fun navigateToRegister(identifier: String) {
        var phone: String? = null
        var email: String? = null
        // At most one of phone and email is set. Both stay null if the field is neither.
        when (currentUserField) {
            UserField.EMAIL -> {
                email = identifier
            }
            UserField.PHONE -> {
                phone = identifier
            }
            else -> {}
        }
        val actionToRegisterFragment =
            AuthIdentificationFragmentDirections.actionAuthRegisterFragment(
                phone, email
            )
        findNavController().navigate(actionToRegisterFragment)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This handles only a result with request code 1 and RESULT_OK. It returns quietly when no
        // Credential extra is present.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val credential =
                data.getParcelableExtra<Credential>(Credential.EXTRA_KEY) ?: return
            // Only the last four characters of the credential id are logged.
            ZoovLog.UI.d("Credential picker response: **${credential.id.takeLast(4)}")
            // The credential id is written into the phone field and submitted at once. It goes
            // through the same validation as typed input.
            binding.phoneNumberEditText.setText(credential.id)
            submitIdentification()
        }
    }
}
