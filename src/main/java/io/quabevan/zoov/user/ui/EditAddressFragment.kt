/*
 * Lets the user pick an address by typing into an autocomplete field and confirming one of the
 * place predictions that EditAddressViewModel supplies. On view creation it prefills the field
 * from the navigation argument, attaches listeners, then observes view-model state. Prediction
 * lists feed a dropdown adapter, the tentatively selected place fills the field and enables
 * saving, and a confirmed place pops the back stack. Typing feeds queries to the view model,
 * picking a prediction selects its place, and error events show a message through the hosting
 * activity.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.ui.utils.MessageUtils
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.utils.extension.showKeyboard as showKeyboardView
import io.quabevan.zoov.core.utils.map
import io.quabevan.zoov.core.utils.mapDistinct
import io.quabevan.zoov.core.utils.observeNotNull
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.places.search.PlacePredictionsDropdownAdapter
import io.quabevan.zoov.user.UserActivity
import io.quabevan.zoov.user.databinding.FragmentEditAddressBinding
import kotlinx.coroutines.delay

class EditAddressFragment : Fragment() {

    private val viewModel by viewModels<EditAddressViewModel>()
    private val args by navArgs<EditAddressFragmentArgs>()
    /**
     * Inflated once and kept for the fragment's lifetime, so every onCreateView call returns this
     * same root view.
     */
    private val binding by lazy { FragmentEditAddressBinding.inflate(layoutInflater) }

    /**
     * Read from the text view each time, and null until the first predictions emission installs an
     * adapter.
     */
    private val predictionsAdapter: PlacePredictionsDropdownAdapter?
        get() = binding.addressAutocompleteTextView.adapter as? PlacePredictionsDropdownAdapter

    private fun observeViewModel() {
        viewModel.stateLiveData.map { it.predictions }.observeNotNull(viewLifecycleOwner) { predictions ->
            if (predictionsAdapter == null) context?.let {
                binding.addressAutocompleteTextView.setAdapter(
                    PlacePredictionsDropdownAdapter(
                        it,
                        predictions.toMutableList()
                    )
                )
            }
            predictionsAdapter?.updateItems(predictions)
        }

        // bindSelectedPlace calls setText, which reaches the TextWatcher below, so selecting a
        // place with a full address of two or more characters also requests new predictions.
        viewModel.stateLiveData.mapDistinct { it.tempSelectedPlace }.observe(
            viewLifecycleOwner
        ) { selectedPlace -> bindSelectedPlace(binding, selectedPlace) }
        // Any non-null confirmed place leaves the screen, and the value itself is not used.
        viewModel.stateLiveData.mapDistinct { it.confirmedPlace }.observeNotNull(
            viewLifecycleOwner
        ) {
            // Return to previous screen
            findNavController().popBackStack()
        }
        viewModel.eventsLiveData.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    // Handle errors
    private fun handleEvent(event: EditAddressViewModel.Event) {
        if (event is EditAddressViewModel.Event.Error) {
            activity?.let { MessageUtils.showErrorMessage(it, event.message) }
        }
    }

    // Setup UI listeners
    private fun setupListeners() = binding.run {
        appbar.toolbar.toolbar.setNavigationOnClickListener { navigateBack(it) }
        addressAutocompleteTextView.setOnClickListener { clearAddressInput(binding, it) }
        addressAutocompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                // Shorter input sends no request. For example, "a" or an empty field does nothing,
                // while "ab" fetches.
                if (query.length >= 2) {
                    context?.let { viewModel.fetchNewPredictions(context = it, addressInput = query) }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit
        })
        addressAutocompleteTextView.setOnItemClickListener { adapterView, view, position, _ ->
            onPredictionSelected(binding, adapterView, view, position)
        }
        saveButton.setOnClickListener { onSaveClicked(binding, it) }
    }

    private fun navigateBack(view: View) = findNavController().popBackStack()

    private fun bindSelectedPlace(binding: FragmentEditAddressBinding, place: Place?) {
        // A null place disables saving but returns without clearing the text, so the user's typed
        // input stays.
        binding.saveButton.isEnabled = place != null
        val departure = place?.postalAddress?.addressFull
        binding.addressAutocompleteTextView.run {
            if (departure != null) {
                setText(departure)
                setSelection(departure.length)
            } else return
        }
    }

    private fun clearAddressInput(binding: FragmentEditAddressBinding, it: View) = binding.run {
        // The empty text falls below the two-character threshold, so clearing never triggers a
        // fetch.
        addressAutocompleteTextView.setText(null)
        viewModel.selectPlace(null)
    }

    private fun onPredictionSelected(binding: FragmentEditAddressBinding, adapterView: AdapterView<*>, view: View?, position: Int) {
        val selectedPrediction =
            predictionsAdapter?.getItem(position) ?: return
        viewModel.selectPlace(selectedPrediction.place)
        binding.addressAutocompleteTextView.hideKeyBoard()
    }

    private fun onSaveClicked(binding: FragmentEditAddressBinding, it: View) {
        // Disabled at once so repeated taps don't start a second confirmation. Only a later
        // tempSelectedPlace emission, through bindSelectedPlace, enables it again.
        binding.saveButton.isEnabled = false
        viewModel.confirmPlace(context = it.context)
    }

    private fun showKeyboard() = binding.addressAutocompleteTextView.showKeyboardView()

    private fun prefillAddress() {
        // With no address argument the field is left empty. This runs before setupListeners, so
        // the prefill does not reach the TextWatcher or request predictions.
        val departure = args.address?.addressFull ?: return
        binding.addressAutocompleteTextView.run {
            setText(departure)
            setSelection(departure.length)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // Each resume starts a new coroutine that waits the activity's delay before focusing the
        // field. It suspends while the fragment is not resumed.
        lifecycleScope.launchWhenResumed {
            delay(UserActivity.SET_KEYBOARD_DELAY)
            showKeyboard()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the field is prefilled before the watcher is attached, and observers are
        // registered only after the listeners exist.
        prefillAddress()
        setupListeners()
        observeViewModel()
    }
}
