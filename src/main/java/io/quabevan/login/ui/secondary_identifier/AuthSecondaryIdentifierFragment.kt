/*
 * Collects a second sign-up identifier, a phone number or an email, and registers the user with
 * it. The choice comes from the user field of the login flow's SecondaryIdentifier screen config.
 * The view model's state stream picks which input layout is shown and drives the app bar progress.
 * The keyboard Go action and the button both run submitForm, which checks the visible input before
 * registerIdentifier calls viewModel.register. The identifier not typed here comes from the
 * navigation arguments, and on success the flow moves on to code confirmation with the other
 * profile arguments.
 */
package io.quabevan.login.ui.secondary_identifier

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
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.google.android.gms.auth.api.credentials.Credential
import io.quabevan.login.R
import io.quabevan.login.databinding.FragmentAuthSecondIdentifierBinding
import io.quabevan.login.model.LoginScreen
import io.quabevan.login.ui.LoginViewModel
import io.quabevan.login.ui.code.AuthCodeFragment
import io.quabevan.login.ui.getFlowProgress
import io.quabevan.login.ui.utils.setupAppbarProgress
import io.quabevan.ui.utils.MessageUtils
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.StringUtils
import io.quabevan.zoov.core.utils.findInstanceOf
import io.quabevan.zoov.core.utils.firebase.PersonalDetailsConfig
import io.quabevan.zoov.core.utils.log.Progress
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.map
import io.quabevan.zoov.core.utils.navigateSafe
import io.quabevan.zoov.core.utils.observeNotNull
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AuthSecondaryIdentifierFragment : Fragment() {
    companion object {
        /**
         * Serves as the key for finding this screen's config in the flow and as the screen
         * reported to the view model.
         */
        private val secondaryIdentifierClass = LoginScreen.SecondaryIdentifier::class.java
    }

    private val viewModel by viewModels<LoginViewModel>()
    private val args by navArgs<AuthSecondaryIdentifierFragmentArgs>()
    /**
     * Cleared rather than disposed in onDestroyView, so the same container still accepts new
     * requests after the view is created again.
     */
    private val registerDisposables = CompositeDisposable()

    /**
     * Inflated once per fragment instance and not reset, so onCreateView hands back the same root
     * view each time.
     */
    private val binding by lazy {
        FragmentAuthSecondIdentifierBinding.inflate(layoutInflater)
    }

    /**
     * Wraps getFlowProgress as a function value so it can be passed to the LiveData map helper.
     */
    private object StateProgressMapper : (LoginViewModel.State) -> Progress {
        override fun invoke(state: LoginViewModel.State) = state.getFlowProgress()
    }

    /**
     * Returns null when the flow config has no SecondaryIdentifier screen. observeNotNull then
     * skips that emission, and registerIdentifier falls back to both navigation arguments.
     */
    private fun resolveUserField(state: LoginViewModel.State): PersonalDetailsConfig.UserField? {
        val screen = state.flowConfig.screens.findInstanceOf(secondaryIdentifierClass)
        return screen?.userField
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared element fade is set only when a context is available at creation time.
        context?.let {
            sharedElementEnterTransition =
                TransitionInflater.from(it).inflateTransition(android.R.transition.fade)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.authButton.isEnabled = true
        // Runs on every resume, so the view model points at this screen again after back
        // navigation returns here.
        viewModel.setScreen(secondaryIdentifierClass)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        registerDisposables.clear()
        super.onDestroyView()
    }

    private fun bindClickListeners() {
        // Only IME_ACTION_GO submits and consumes the event. Returning false for other actions
        // leaves them to the default editor handling.
        binding.phoneNumberEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    submitForm()
                    true
                }
                else -> false
            }
        }

        binding.authButton.setOnClickListener {
            submitForm()
        }
    }

    private fun observeViewModel() {
        // show either email or phone registration layout
        viewModel.stateLiveData.map(this@AuthSecondaryIdentifierFragment::resolveUserField)
            .observeNotNull(viewLifecycleOwner) { userField ->
                showContent(binding)
                hideLoader(binding)
                // A user field other than PHONE or EMAIL throws instead of showing a form with
                // neither layout.
                when (userField) {
                    PersonalDetailsConfig.UserField.PHONE -> {
                        // Links the country picker to the phone field before it becomes visible,
                        // which isValidFullNumber and fullNumberWithPlus depend on later.
                        createPhoneTextWatcher()
                        binding.phoneRegistrationLayout.isVisible = true
                        binding.emailRegistrationLayout.isVisible = false
                        binding.phoneNumberEditText.isEnabled = true
                        binding.phoneNumberEditText.showKeyboard()
                    }
                    PersonalDetailsConfig.UserField.EMAIL -> {
                        binding.phoneRegistrationLayout.isVisible = false
                        binding.emailRegistrationLayout.isVisible = true
                        binding.authEmailEditText.isEnabled = true
                        binding.authEmailEditText.showKeyboard()
                    }
                    else -> throw IllegalStateException("Secondary identifier type $userField is not supported")
                }
            }

        // show progress state
        viewModel.stateLiveData.map(StateProgressMapper).observeNotNull(viewLifecycleOwner) {
            // Every state emission recomputes the flow progress and redraws the app bar with it.
            setupAppbarProgress(binding.appbar, 0, it)
        }

    }

    private fun submitForm() {
        // Validation follows which layout is visible, not the config, and the email check runs
        // first. emailHasError returns a message when the text is invalid and null when it passes.
        if (binding.emailRegistrationLayout.isVisible) {
            val error =
                StringUtils.emailHasError(binding.root.context, binding.authEmailEditText.text.toString())
            if (error != null) {
                showErrorMessage(error)
                return
            }
        }
        // The phone number counts as valid only if the picker accepts the combined country code
        // and carrier number.
        if (binding.phoneRegistrationLayout.isVisible && !binding.countryCodePicker.isValidFullNumber) {
            showErrorResource(R.string.error_wrong_phone)
            return
        }
        // The returned Disposable is ignored here because registerIdentifier already adds it to
        // registerDisposables.
        registerIdentifier()
    }

    /**
     * On error, an AuthServiceError is turned into a message by ErrorCode. Any IOException, which
     * includes UnknownHostException and SocketTimeoutException, shows the no-internet text.
     * Anything else gets the generic error text.
     */
    private fun registerIdentifier(): Disposable {
        val userField = resolveUserField(viewModel.getState())
        // With a PHONE config, the phone comes from the picker in full "+" form and the email
        // comes from args.email. With EMAIL it is the other way round.
        val phoneNumber = when (userField) {
            PersonalDetailsConfig.UserField.PHONE -> binding.countryCodePicker.fullNumberWithPlus
            else -> args.phoneNumber
        }
        val email = when (userField) {
            PersonalDetailsConfig.UserField.EMAIL -> binding.authEmailEditText.text.toString()
            else -> args.email
        }
        // The returned Disposable is also kept here, so the request is cancelled when the view is
        // destroyed and onError and onSuccess no longer touch binding and navigation afterwards.
        return viewModel.register(userName = phoneNumber, email = email).subscribeBy(
            onError = { t ->
                val context = binding.root.context
                val message = when (t) {
                    is ServiceError.AuthServiceError -> ErrorCode.getUserMessage(context, t, 0)
                    is UnknownHostException, is IOException, is SocketTimeoutException -> context.getString(
                        io.quabevan.zoov.core.R.string.error_no_internet
                    )
                    else -> context.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                }

                showErrorMessage(message)
            },
            onSuccess = {
                // Successfully registered, continue to code confirmation
                navigateToConfirmation(email = email, phoneNumber = phoneNumber)
            }
        ).also { registerDisposables.add(it) }
    }

    /**
     * Sets the picker to local, auto-formatted input and registers the phone field as its carrier
     * number field, so picker and text stay in sync.
     */
    private fun createPhoneTextWatcher(): TextWatcher {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setAutofillHints exists only from API 26, so older devices get no autofill hint.
            binding.phoneNumberEditText.setAutofillHints("phone")
        }

        binding.countryCodePicker.setInternationalFormattingOnly(false)
        binding.countryCodePicker.setNumberAutoFormattingEnabled(true)
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneNumberEditText)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Pasting "+4915112345678" into an empty field gives before=0 and count=14, so the
                // whole string is passed to the picker. Typing one digit gives count=1 and is left
                // to the picker's normal formatting.
                if (before == 0 && s != null && s.startsWith("+") && count > 4) {
                    // A number starting with "+" entered at once is passed to the picker as a full number
                    binding.countryCodePicker.fullNumber = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        binding.phoneNumberEditText.addTextChangedListener(textWatcher)
        return textWatcher
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only one request code with a successful, non-null result is handled, and all other
        // results are ignored.
        when {
            // result of the credential picker
            requestCode == 1 && resultCode == Activity.RESULT_OK && data != null -> {
                // If the credential extra is missing, the method returns without filling the field
                // or registering.
                val credential =
                    data.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential") ?: return
                // Only the last four characters of the credential id are written to the log.
                ZoovLog.UI.d("Credential picker response: **${credential.id.takeLast(4)}")
                binding.phoneNumberEditText.setText(credential.id)
                // Registers straight away, bypassing submitForm's validation. The phone number is
                // read back from the picker, which is linked to the text just set.
                registerIdentifier()
            }
        }
    }

    private fun navigateToConfirmation(phoneNumber: String?, email: String?) {
        // codeSendMillis is stamped with the current time when registration succeeds. The profile
        // fields pass through unchanged from this screen's arguments.
        val action =
            AuthSecondaryIdentifierFragmentDirections.actionAuthConfirmationCodeFragment(
                source = AuthCodeFragment.CodeVerificationSource.REGISTRATION,
                codeSendMillis = System.currentTimeMillis(),
                addressPlace = args.addressPlace,
                sex = args.sex,
                firstName = args.firstName,
                lastName = args.lastName,
                email = email,
                phoneNumber = phoneNumber,
                birthDate = args.birthDate
            )
        findNavController().navigateSafe(action)
    }

    private fun showContent(binding: FragmentAuthSecondIdentifierBinding) {
        binding.content.isVisible = true
        // Sets full opacity as well as visibility, so the content is not left hidden by a lowered
        // alpha.
        binding.content.alpha = 1f
    }

    private fun hideLoader(binding: FragmentAuthSecondIdentifierBinding) {
        binding.layoutLoader.isVisible = false
    }

    private fun showErrorResource(@StringRes resId: Int) {
        showErrorMessage(getString(resId))
    }

    /**
     * The message is shown only while the fragment is attached to an activity. Otherwise it is
     * dropped without any notice.
     */
    private fun showErrorMessage(message: String) {
        with(binding) {
            (activity as? Activity)?.let { MessageUtils.showErrorMessage(it, message) }
        }
    }

}
