/*
 * Runs the address step of a registration flow. Text typed into an autocomplete field asks the
 * view model for place predictions, and a picked prediction becomes the tentatively selected
 * place. The auth button confirms that place through the view model. The confirmed place then
 * comes back through state, and the fragment either opens the secondary identifier screen or
 * registers the user and opens the confirmation-code screen. Navigation arguments from the earlier
 * steps are passed along, and a loader overlay covers the content from confirmation until the
 * screen changes or registration fails.
 */
package io.quabevan.login.ui.address

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import io.quabevan.login.R
import io.quabevan.login.databinding.FragmentAuthAddressBinding
import io.quabevan.login.model.LoginScreen
import io.quabevan.login.ui.code.AuthCodeFragment
import io.quabevan.login.ui.utils.setupAppbarProgress
import io.quabevan.ui.utils.MessageUtils
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.map
import io.quabevan.zoov.core.utils.mapDistinct
import io.quabevan.zoov.core.utils.observeNotNull
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.places.search.PlacePredictionsDropdownAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AuthAddressFragment : Fragment() {

    private val viewModel: AuthAddressViewModel by viewModels()
    private val args: AuthAddressFragmentArgs by navArgs()
    /**
     * Lazy on the fragment instance, so the view is inflated once and the same root is returned
     * each time onCreateView runs after the view is recreated.
     */
    private val binding by lazy { FragmentAuthAddressBinding.inflate(layoutInflater) }
    /**
     * Holds the pending registration call so it can be disposed when the view is destroyed or a
     * new registration starts.
     */
    private var registerDisposable: Disposable? = null
    /**
     * Stays null until the first predictions emission installs an adapter on the field.
     */
    private val predictionsAdapter: PlacePredictionsDropdownAdapter?
        get() = binding.authAddressAutoCompleteTextView
            .adapter as? PlacePredictionsDropdownAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade shared-element transition is set only when the fragment already has a context.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader shown by confirmAddress stays up when the next screen opens, so each new view
        // starts with the content visible and the loader gone. This matters when the user comes
        // back here from a later screen.
        resetLayout()
        setupListeners()
        observeViewModel(view.context)
    }

    override fun onDestroyView() {
        // Disposing here stops a late registration result from showing messages or navigating
        // after the view is gone.
        registerDisposable?.dispose()
        super.onDestroyView()
    }

    private fun resetLayout(){
        binding.apply {
            showContent()
            hideLoader()
        }
    }

    private fun setupListeners() = with(binding) {
        // Tapping the field clears both the text and the selected place, so the user must pick a
        // prediction again before confirming.
        authAddressAutoCompleteTextView.setOnClickListener { view: View ->
            authAddressAutoCompleteTextView.setText(null)
            viewModel.selectPlace(null)
        }

        authAddressAutoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString().let { query ->
                    val hasAtLeastTwoLetters = query.length >= 2
                    if (hasAtLeastTwoLetters) {
                        viewModel.fetchNewPredictions(binding.root.context, query)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        authAddressAutoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
            val prediction = predictionsAdapter?.getItem(position)
                ?: return@setOnItemClickListener
            viewModel.selectPlace(prediction.place)
            authAddressAutoCompleteTextView.hideKeyBoard()
        }

        authButton.setOnClickListener {
            confirmAddress(binding.root.context)
        }
    }

    private fun observeViewModel(context: Context) {
        // Turns each state into the flow progress shown in the app bar, skipping null results.
        viewModel.stateLiveData
            .map { it.getAuthFlowProgress() }
            .observeNotNull(viewLifecycleOwner) { authFlowProgress ->
                setupAppbarProgress(binding.appbar, 0, authFlowProgress)
            }

        viewModel.stateLiveData
            .map { it.predictions }
            .observeNotNull(viewLifecycleOwner) { predictions ->
                if (predictionsAdapter == null){
                    PlacePredictionsDropdownAdapter(context, predictions.toMutableList()).run {
                        binding.authAddressAutoCompleteTextView.setAdapter(this)
                    }
                }
                predictionsAdapter?.updateItems(predictions)
            }

        // mapDistinct passes on only changed values, and plain observe lets null through.
        // showPlaceAddress then leaves the text as it is for null.
        viewModel.stateLiveData
            .mapDistinct { it.tempSelectedPlace }
            .observe(viewLifecycleOwner) { place ->
                showPlaceAddress(place)
            }

        viewModel.stateLiveData
            .mapDistinct { it.confirmedPlace }
            .observeNotNull(viewLifecycleOwner) { confirmedPlace ->
                // Consumed here, so a recreated view does not act on it again and confirming the
                // same place later is still delivered.
                viewModel.state = viewModel.state.copy(confirmedPlace = null)
                // The next screen is read from the state after confirmedPlace has been cleared.
                val nextScreen = viewModel.state.getNextScreen()
                if (nextScreen is LoginScreen.SecondaryIdentifier) {
                    navigateToSecondIdentifier(confirmedPlace!!)
                } else {
                    registerAndNavigate(confirmedPlace!!)
                }
            }
    }

    private fun showPlaceAddress(place: Place?) {
        // A place without a full postal address leaves the field text unchanged.
        val address = place?.postalAddress?.addressFull ?: return
        binding.authAddressAutoCompleteTextView.run {
            setText(address)
            // Puts the cursor after the last character of the inserted address.
            setSelection(address.length)
        }
    }

    private fun confirmAddress(context: Context) {
        // An Activity is needed to show the error message, so without one nothing happens.
        val activity = activity as? Activity ?: return
        // With no selected place the user gets an error, and no loader or confirmation starts.
        viewModel.state.tempSelectedPlace ?: run {
            MessageUtils.showErrorMessage(activity, getString(R.string.error_invalid_address))
            return@confirmAddress
        }
        // The loader stays up until navigation or a registration error. The result of confirmPlace
        // arrives through the confirmedPlace observer, not from this call.
        showLoader()
        viewModel.confirmPlace(context)
    }

    private fun registerAndNavigate(place: Place) {
        val phoneNumber = args.phoneNumber
        val email = args.email
        activity?.let { activity ->
            registerDisposable?.dispose()
            registerDisposable = viewModel.register(phoneNumber, email)
                .subscribeBy(
                    onError = { error: Throwable ->
                        val userMessage = when (error) {
                            is ServiceError.AuthServiceError -> {
                                ErrorCode.getUserMessage(activity, error, 0)
                            }
                            is UnknownHostException, is IOException, is SocketTimeoutException -> {
                                activity.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                            }
                            else -> {
                                activity.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                            }
                        }
                        MessageUtils.showErrorMessage(activity, userMessage)
                        hideLoader()
                    },
                    onSuccess = {
                        navigateToConfirmationCode(email, phoneNumber, place)
                    }
                )
        }
    }

    private fun navigateToConfirmationCode(
        email: String?,
        phoneNumber: String?,
        place: Place
    ) {
        // Passes the registration source, the current time in milliseconds, the confirmed place
        // and every collected profile field to the confirmation-code screen.
        AuthAddressFragmentDirections.actionAuthConfirmationCodeFragment(
            AuthCodeFragment.CodeVerificationSource.REGISTRATION,
            System.currentTimeMillis(),
            place,
            args.sex,
            args.firstName,
            args.lastName,
            email,
            phoneNumber,
            args.birthDate
        ).run {
            findNavController().navigate(this)
        }
    }

    private fun navigateToSecondIdentifier(place: Place) {
        // Passes the same collected fields and the place on without registering. Registration is
        // left to the later screen.
        AuthAddressFragmentDirections.actionAuthSecondIdentifierFragment(
            args.phoneNumber,
            place,
            args.email,
            args.sex,
            args.firstName,
            args.lastName,
            args.birthDate
        ).run {
            findNavController().navigate(this)
        }
    }

    private fun showLoader(){
        // Shows the loader overlay above the form while confirmation and registration are running.
        binding.layoutLoader.visibility = View.VISIBLE
    }

    private fun hideLoader(){
        binding.layoutLoader.visibility = View.GONE
    }

    private fun showContent(){
        // Sets both visibility and full opacity, so the content shows even if its alpha was
        // changed before.
        binding.content.isVisible = true
        binding.content.alpha = 1f
    }
}
