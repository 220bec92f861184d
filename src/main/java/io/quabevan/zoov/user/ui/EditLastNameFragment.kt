/*
 * Shows a screen for editing a last name: the field is prefilled from the navigation argument,
 * Save is enabled only while the trimmed text is non-empty, and Save sends the trimmed text to the
 * activity-scoped AccountViewModel. The toolbar's back button pops the back stack. On each resume
 * the keyboard is shown after a delay. All of this runs through one binding that is created once
 * and reused.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.user.UserActivity
import io.quabevan.zoov.user.R
import io.quabevan.zoov.user.databinding.FragmentEditNameBinding
import io.quabevan.zoov.user.viewmodel.AccountViewModel
import kotlinx.coroutines.delay

class EditLastNameFragment: Fragment() {
    private val args: EditLastNameFragmentArgs by navArgs()
    private val viewModel by activityViewModels<AccountViewModel>()
    /**
     * The binding is created lazily on first use and kept for the fragment's lifetime. Each
     * onCreateView therefore returns the same root view rather than a new one.
     */
    private val binding: FragmentEditNameBinding by lazy {
        FragmentEditNameBinding.inflate(layoutInflater)
    }

    private fun focusNameField() {
        binding.editNameEditText.showKeyboard()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFields()
        bindListeners()
    }

    private fun bindListeners() {
        binding.appbar.toolbar.toolbar.setNavigationOnClickListener(::handleBackClick)

        binding.editNameEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {
                // The button is enabled only if the text has a non-whitespace character. For
                // example, "  " trims to empty and disables Save, while " Li " enables it.
                binding.saveButton.isEnabled = text.trim().isNotEmpty()
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {}

        })
        binding.saveButton.setOnClickListener(::onSaveClick)
    }

    private fun onSaveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val lastName = binding.editNameEditText.text.toString().trim()

        // Disabling first stops repeated taps from sending the name again. The button is enabled
        // again only when the text next changes.
        binding.saveButton.isEnabled = false
        viewModel.setLastName(lastName)
    }

    private fun handleBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().popBackStack()
    }

    private fun bindFields() {
        with(binding) {
            editNameTitle.text = getString(R.string.profile_last_name_header)
            editNameEditText.hint = getString(R.string.profile_last_name_header)

            // A null argument leaves the field empty with only the hint. Otherwise the cursor goes
            // after the last character, so "Smith" puts it at index 5.
            args.lastName?.let {
                editNameEditText.setText(it)
                editNameEditText.setSelection(it.length)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume launches a new coroutine in the fragment's lifecycleScope. It suspends while
        // the fragment is not resumed and is cancelled if the fragment is destroyed before the
        // delay ends, so the keyboard is never requested on a dead view.
        lifecycleScope.launchWhenResumed {
            delay(UserActivity.SET_KEYBOARD_DELAY)
            focusNameField()
        }
    }

    override fun onStart() {
        super.onStart()
    }
}
