/*
 * Lets the user edit an email address. The field is prefilled from the navigation argument, and
 * the save button is enabled only while the trimmed text is non-empty. A save checks the text with
 * StringUtils.emailHasError before handing it to the activity-scoped AccountViewModel, and a
 * validation message is shown through MessageUtils when the host is a UserActivity. The keyboard
 * is opened after a fixed delay once the fragment is resumed.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.ui.utils.MessageUtils
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.core.utils.StringUtils
import io.quabevan.zoov.user.UserActivity
import io.quabevan.zoov.user.databinding.FragmentEditEmailBinding
import io.quabevan.zoov.user.viewmodel.AccountViewModel
import kotlinx.coroutines.delay

class EditEmailFragment : Fragment() {

    /**
     * Scoped to the host activity, so the setEmail call reaches the same view model as the
     * activity's other screens.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val args: EditEmailFragmentArgs by navArgs()
    private var email: String? = null

    /**
     * Inflated on first use and kept for the fragment's lifetime, so onCreateView hands back the
     * same root view each time.
     */
    private val binding by lazy {
        FragmentEditEmailBinding.inflate(layoutInflater)
    }

    private fun navigateBack(v: View) {
        findNavController().popBackStack()
    }

    private fun saveEmail(v: View) {
        val email = binding.include.editEmailEditText.text?.trim().toString()

        // A non-null result is the message to show. Null means the address passed the check.
        val errorMessage = StringUtils.emailHasError(requireContext(), email)
        if (errorMessage != null) {
            val activity = (activity as? UserActivity)
            if (activity != null) {
                MessageUtils.showErrorMessage(activity, errorMessage)
                return
            }
        }

        accountViewModel.setEmail(email)
    }

    private fun setupListeners() {
        binding.include.appbar.toolbar.toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
        binding.include.editEmailSaveButton.setOnClickListener {
            saveEmail(it)
        }

        binding.include.editEmailEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Whitespace-only input counts as empty, so typing only spaces keeps the
                    // button disabled.
                    binding.include.editEmailSaveButton.isEnabled = s.toString().trim().isNotEmpty()
                }

                override fun afterTextChanged(s: Editable) = Unit
            }
        )
    }

    private fun initViews() {
        // The text is set before setupListeners adds the watcher, so this prefill does not change
        // the save button's enabled state. The selection puts the cursor after the last character.
        email?.let {
            binding.include.editEmailEditText.setText(it)
            binding.include.editEmailEditText.setSelection(it.length)
        }
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading args only when a bundle exists avoids navArgs failing on a fragment created
        // without arguments.
        arguments?.let {
            this.email = args.email
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delay starts only once the fragment is resumed, and the coroutine is cancelled with
        // the lifecycle scope, so the keyboard is not requested for a destroyed view.
        lifecycleScope.launchWhenResumed {
            delay(UserActivity.SET_KEYBOARD_DELAY)
            binding.include.editEmailEditText.showKeyboard()
        }

        initViews()
    }
}
