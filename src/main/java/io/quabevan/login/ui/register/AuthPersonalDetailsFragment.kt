/*
 * Shows only the personal-detail fields the flow config asks for, and on Continue checks the
 * visible names. It then navigates on with the collected values, or calls the login view model's
 * register and, on success, opens the code screen as a registration. The phone number and email
 * arrive as navigation arguments and pass unchanged to whichever step follows. A loader hides the
 * form while register runs. Its subscription lives in a CompositeDisposable cleared when the view
 * is destroyed, and an error brings the form back with a message.
 */
package io.quabevan.login.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.login.R
import io.quabevan.login.databinding.FragmentAuthPersonalDetailsBinding
import io.quabevan.login.model.LoginScreen
import io.quabevan.login.ui.LoginViewModel
import io.quabevan.login.ui.code.AuthCodeFragment
import io.quabevan.login.ui.getFlowProgress
import io.quabevan.login.ui.getNextScreen
import io.quabevan.login.ui.utils.setupAppbarProgress
import io.quabevan.ui.utils.MessageUtils
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.StringUtils
import io.quabevan.zoov.core.utils.findInstanceOf
import io.quabevan.zoov.core.utils.firebase.PersonalDetailsConfig.UserField
import io.quabevan.zoov.core.utils.map
import io.quabevan.zoov.core.utils.navigateSafe
import io.quabevan.zoov.core.utils.observeNotNull
import io.quabevan.zoov.network.model.user.Sex
import io.quabevan.zoov.user.ui.DateInputMask
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date

/**
 * Registration step after an unknown identifier: asks for the personal details the login flow
 * config lists (sex, first and last name, birth date), then goes on to the address or secondary
 * identifier screen, or registers and goes to the code screen.
 */
class AuthPersonalDetailsFragment : Fragment(), DateInputMask.DateInputMaskListener {

    companion object {
        /**
         * The class token of this screen, used both to mark it current and to find its config
         * among the flow's screens.
         */
        private val personalDetailsScreen = LoginScreen.PersonalDetails::class.java
    }

    /**
     * viewModels() scopes this instance to the fragment; both the field config and the next screen
     * are read from its state.
     */
    private val viewModel by viewModels<LoginViewModel>()
    private val args by navArgs<AuthPersonalDetailsFragmentArgs>()
    private val binding by lazy { FragmentAuthPersonalDetailsBinding.inflate(layoutInflater) }
    /**
     * Holds the register subscription so it can be cut when the view goes away.
     */
    private val disposables = CompositeDisposable()

    /**
     * The fields this screen asks for; empty when the flow config has no personal details screen.
     */
    private val userFields: List<UserField>
        get() = viewModel.getState().flowConfig.screens.findInstanceOf(personalDetailsScreen)?.userFields.orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Set on every resume, not once, so coming back from a later step marks this screen current
     * again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setScreen(personalDetailsScreen)
    }

    override fun onDestroyView() {
        // Clearing before super disposes a pending register call, so its callbacks cannot navigate
        // once the view is gone; clear, unlike dispose, leaves the container usable if the view is
        // created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts from the content state, loader hidden and button enabled, before the birth-date
        // rule below may disable the button.
        showContent()
        binding.apply {
            // Visibility is set from the config once here; submit and navigate read isVisible
            // back, so it is the only record of which fields were asked.
            sexGroup.isVisible = UserField.SEX in userFields
            firstNameGroup.isVisible = UserField.FIRST_NAME in userFields
            lastNameGroup.isVisible = UserField.LAST_NAME in userFields
            birthDateGroup.isVisible = UserField.BIRTH_DATE in userFields
            // As on the account's birth date screen, the button waits for a valid past date.
            if (birthDateGroup.isVisible) {
                // Disabled here and turned on only by dateIsValid, so with a birth date field the
                // button stays off until the mask reports a valid date.
                buttonContinue.isEnabled = false
                // The fragment is passed as the listener, so the mask's verdict arrives in
                // dateIsValid.
                DateInputMask(this@AuthPersonalDetailsFragment, editTextBirthDate).listen()
            }
            buttonContinue.setOnClickListener { submitPersonalDetails() }
        }
        // Observed rather than read once, so the app bar follows any change in the flow state
        // while the view lives.
        viewModel.stateLiveData.map { it.getFlowProgress() }
            .observeNotNull(viewLifecycleOwner) { progress ->
                setupAppbarProgress(binding.appbar, 0, progress)
            }
    }

    /**
     * DateInputMask's callback; its verdict alone sets the button state after the initial disable.
     */
    override fun dateIsValid(isValid: Boolean) {
        binding.buttonContinue.isEnabled = isValid
    }

    /**
     * Stops at the first error. With both names shown and both invalid, only the first-name
     * message appears. A hidden field's check still runs, because takeIf tests visibility after
     * its receiver is computed, but its result is dropped.
     */
    private fun submitPersonalDetails() {
        val context = binding.root.context
        // Only the names shown on this screen are checked, first name first.
        val error = listOfNotNull(
            StringUtils.firstNameHasError(context, binding.editTextFirstName.text.toString())
                .takeIf { binding.firstNameGroup.isVisible },
            StringUtils.lastNameHasError(context, binding.editTextLastName.text.toString())
                .takeIf { binding.lastNameGroup.isVisible }
        ).firstOrNull()
        // On an error the keyboard stays up and nothing navigates.
        if (error != null) {
            showErrorMessage(error)
            return
        }
        // The keyboard is hidden before any navigation or loader, so it does not carry over to the
        // next screen.
        binding.root.hideKeyBoard()
        navigateNext()
    }

    private fun navigateNext() {
        // With no button checked the id is -1, which maps to UNDEFINED, the same default the
        // code-screen action uses.
        val sex = when (binding.radioGroupSex.checkedRadioButtonId) {
            R.id.radio_male -> Sex.MALE
            R.id.radio_female -> Sex.FEMALE
            else -> Sex.UNDEFINED
        }
        // Only the fields shown on this screen are passed on.
        val firstName = binding.editTextFirstName.text.toString().trim().takeIf { binding.firstNameGroup.isVisible }
        val lastName = binding.editTextLastName.text.toString().trim().takeIf { binding.lastNameGroup.isVisible }
        // The masked text is parsed with getFrenchFormatDate; when the field is hidden the date is
        // null and no parsing happens.
        val birthDate = if (binding.birthDateGroup.isVisible) {
            StringUtils.getFrenchFormatDate(binding.editTextBirthDate.text.toString())
        } else {
            null
        }
        // Address and secondary identifier screens register themselves; without them the
        // registration starts here.
        when (viewModel.getState().getNextScreen()) {
            is LoginScreen.Address -> findNavController().navigateSafe(
                AuthPersonalDetailsFragmentDirections.actionAuthAddressFragment(
                    args.phoneNumber, args.email, sex, firstName, lastName, birthDate
                )
            )
            is LoginScreen.SecondaryIdentifier -> findNavController().navigateSafe(
                AuthPersonalDetailsFragmentDirections.actionAuthSecondIdentifierFragment(
                    args.phoneNumber, null, args.email, sex, firstName, lastName, birthDate
                )
            )
            else -> registerAndNavigate(sex, firstName, lastName, birthDate)
        }
    }

    /**
     * Only the phone number and email are sent to register. Sex, names and birth date are not;
     * they travel to the code screen through the action's arguments.
     */
    private fun registerAndNavigate(sex: Sex, firstName: String?, lastName: String?, birthDate: Date?) {
        // The loader goes up before the call and disables Continue, so a second tap cannot start a
        // second registration.
        showLoader()
        // Errors map to one message each. AuthServiceError gets its text from ErrorCode.
        // UnknownHostException, IOException and SocketTimeoutException share the no-internet text,
        // since all three are IOExceptions. Anything else gets the generic text. On success the
        // loader stays up as the screen is left, and codeSendMillis is stamped when register
        // completes.
        viewModel.register(userName = args.phoneNumber, email = args.email).subscribeBy(
            onError = { throwable ->
                val context = binding.root.context
                val msg = when (throwable) {
                    is ServiceError.AuthServiceError -> ErrorCode.getUserMessage(context, throwable, 0)
                    is UnknownHostException, is IOException, is SocketTimeoutException ->
                        context.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                    else -> context.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                }
                showErrorMessage(msg)
                showContent()
            },
            onSuccess = {
                findNavController().navigateSafe(
                    AuthPersonalDetailsFragmentDirections.actionAuthConfirmationCodeFragment(
                        source = AuthCodeFragment.CodeVerificationSource.REGISTRATION,
                        codeSendMillis = System.currentTimeMillis(),
                        sex = sex,
                        firstName = firstName,
                        lastName = lastName,
                        email = args.email,
                        phoneNumber = args.phoneNumber,
                        birthDate = birthDate
                    )
                )
            }
        ).addTo(disposables)
    }

    private fun showLoader() {
        binding.buttonContinue.isEnabled = false
        // The loader is shown by visibility while the content is hidden by alpha, so the form
        // keeps its place behind the loader.
        binding.layoutLoader.visibility = View.VISIBLE
        binding.content.alpha = 0f
    }

    private fun showContent() {
        binding.layoutLoader.visibility = View.GONE
        // Also forces the content visible, which showLoader never changes, so this undoes both the
        // alpha and any earlier hide.
        binding.content.isVisible = true
        binding.content.alpha = 1f
        binding.buttonContinue.isEnabled = true
    }

    private fun showErrorMessage(error: String) {
        // If the fragment is detached, the message is dropped silently.
        activity?.let { MessageUtils.showErrorMessage(it, error) }
    }
}
