/*
 * Screen for editing the user's first name. It prefills a text field from the navigation argument
 * and enables the save button only while the trimmed text is not blank. On save it passes the
 * trimmed value to the activity-scoped AccountViewModel. The view binding is created lazily and
 * shared by the lifecycle callbacks, and the keyboard is raised after a delay once the fragment is
 * resumed.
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

class EditFirstNameFragment : Fragment() {

    private val navArgs: EditFirstNameFragmentArgs by navArgs()

    /**
     * Created on first access and then reused, so onCreateView and every later helper work on the
     * same binding for this fragment instance.
     */
    private val binding by lazy { FragmentEditNameBinding.inflate(layoutInflater) }

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this
     * AccountViewModel instance.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * Focus in the first text input of this view
     */
    private fun focusAndShowKeyboard() {
        binding.editNameEditText.showKeyboard()
    }

    private fun setListeners() {
        binding.appbar.toolbar.toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
        binding.editNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) = Unit

            override fun onTextChanged(
                text: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Trimming drops leading and trailing spaces and control characters: "   " becomes
                // "" and disables saving, while " Ann " becomes "Ann" and enables it.
                binding.saveButton.isEnabled = text.toString().trim { it <= ' ' }.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) = Unit
        })

        binding.saveButton.setOnClickListener { onSaveClick(binding, this, it) }
    }

    /**
     * Populate views of this fragment with initial data
     * when it is available
     */
    private fun populateViews() {
        binding.editNameTitle.text = getString(R.string.profile_first_name_header)
        binding.editNameEditText.hint = getString(R.string.account_hint_or_my_nickname)
        // A null argument leaves the field empty so the hint shows. Otherwise the cursor goes to
        // the end, for example position 3 for "Ann".
        navArgs.firstName?.let { firstName ->
            binding.editNameEditText.setText(firstName)
            binding.editNameEditText.setSelection(firstName.length)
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
        // The block runs only while the fragment is resumed and suspends if it leaves that state,
        // so the keyboard is not requested for a hidden screen.
        lifecycleScope.launchWhenResumed {
            delay(UserActivity.SET_KEYBOARD_DELAY)
            focusAndShowKeyboard()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are populated before the TextWatcher is attached, so the prefilled text does not
        // trigger onTextChanged.
        populateViews()
        setListeners()
    }

    companion object {
        private fun onNavigationClick(fragment: EditFirstNameFragment, view: View) {
            fragment.findNavController().popBackStack()
        }

        private fun onSaveClick(
            binding: FragmentEditNameBinding,
            fragment: EditFirstNameFragment,
            view: View
        ) {
            // Trimmed the same way as in onTextChanged, so what is saved matches what enabled the
            // button.
            val firstName = binding.editNameEditText.text.toString().trim { it <= ' ' }
            // Disabling the button stops a second tap from submitting again. Editing the text
            // enables it again through the watcher.
            binding.saveButton.isEnabled = false
            fragment.accountViewModel.setFirstName(firstName)
        }
    }
}
