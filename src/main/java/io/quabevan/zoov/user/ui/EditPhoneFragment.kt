/*
 * Lets the user edit a phone number. The country code picker is bound to the EditText so input is
 * formatted for the chosen country, and an optional phone from the navigation arguments prefills
 * it. Save hands the picker's full number, with its plus sign, to the activity-scoped
 * AccountViewModel. onViewCreated runs the prefill before it attaches the listeners, onResume
 * opens the keyboard after a delay, and the toolbar's navigation button pops the back stack.
 */
package io.quabevan.zoov.user.ui

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.core.utils.asFormattedPhoneNumber
import io.quabevan.zoov.user.UserActivity
import io.quabevan.zoov.user.databinding.FragmentEditPhoneBinding
import io.quabevan.zoov.user.viewmodel.AccountViewModel
import kotlinx.coroutines.delay

class EditPhoneFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so the phone saved here goes to the same AccountViewModel
     * instance that other fragments of that activity obtain through activityViewModels.
     */
    private val viewModel: AccountViewModel by activityViewModels()
    private val args by navArgs<EditPhoneFragmentArgs>()

    /**
     * Inflated once on first access and reused; onCreateView returns its root, so every later
     * binding access refers to that same view tree.
     */
    private val binding: FragmentEditPhoneBinding by lazy {
        FragmentEditPhoneBinding.inflate(layoutInflater)
    }

    /**
     * Must run before setFullNumber in populatePhone, because a full number is split into country
     * code and local part only once the EditText is registered with the picker.
     */
    private fun setupPhoneFormatting(): TextWatcher {
        // Tells autofill that this field takes a phone number.
        if (SDK_INT >= O) {
            binding.phoneEditText.setAutofillHints(View.AUTOFILL_HINT_PHONE)
        }

        // Enables the phone number formatter
        binding.countryCodePicker.setInternationalFormattingOnly(false)

        // enables automatic phone number formatting for the particular country
        binding.countryCodePicker.setNumberAutoFormattingEnabled(true)

        // binds the CCP and the Phone EditText to ensure the inputted number is
        // automatically formatted.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneEditText)

        // When a full number starting with "+" is inserted at once, hands it to the CCP
        // so the country code is picked up.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // before == 0 means nothing was replaced, and count > 4 means more than four
                // characters arrived in one change. Pasting "+3312345678" into an empty field
                // gives count 11 and is handed to the picker. Typing a lone "+" gives count 1 and
                // is left to the normal formatter.
                if (before == 0 && s != null && s.startsWith("+") && count > 4)
                    binding.countryCodePicker.setFullNumber(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        binding.phoneEditText.addTextChangedListener(textWatcher)
        return textWatcher

    }

    private fun setListeners() {
        binding.appbar.toolbar.toolbar.setNavigationOnClickListener(::navigateBack)
        binding.editPhoneSaveButton.setOnClickListener { onSaveClicked(binding, it) }
        binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Enabled only while the trimmed text is non-empty, so a field holding only spaces
                // cannot be saved. This watcher is added after populatePhone, so the prefilled
                // number does not pass through it and the button's state first changes on an edit.
                binding.editPhoneSaveButton.isEnabled = s.toString().trim().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

    }

    private fun populatePhone() {
        setupPhoneFormatting()
        // A null phone argument leaves the field empty, but the formatting set up above still
        // applies.
        val phone = args.phone ?: return

        binding.countryCodePicker.setFullNumber(phone.asFormattedPhoneNumber())
        // Moves the cursor to the end of the prefilled text so further typing appends to it.
        binding.phoneEditText.setSelection(binding.phoneEditText.text.length)

    }

    override fun onResume() {
        super.onResume()
        // Suspends while the fragment is below RESUMED; after SET_KEYBOARD_DELAY it requests the
        // keyboard for the phone field.
        lifecycleScope.launchWhenResumed {
            delay(UserActivity.SET_KEYBOARD_DELAY)
            binding.phoneEditText.showKeyboard()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populatePhone()
        setListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout = binding.root

    /**
     * Takes a View so it can be passed to setNavigationOnClickListener as a method reference.
     */
    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun onSaveClicked(binding: FragmentEditPhoneBinding, view: View) {
        val context = view.context
        // Read from the picker rather than the EditText, so the saved value carries the selected
        // country code and a leading plus instead of the formatted local text.
        val phone = binding.countryCodePicker.fullNumberWithPlus
        viewModel.setPhone(context, phone)
    }
}
