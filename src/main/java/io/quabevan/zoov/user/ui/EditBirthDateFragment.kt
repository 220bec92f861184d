/*
 * Edits a birth date. The field is prefilled from the navigation argument and wrapped in a
 * DateInputMask, which reports validity back through dateIsValid. Save is enabled only while the
 * mask confirms the date. Saving converts the text with StringUtils.getFrenchFormatDate and passes
 * any non-null result to the activity-scoped AccountViewModel, disabling Save first. The keyboard
 * opens after a fixed delay on every resume.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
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
import io.quabevan.zoov.core.utils.StringUtils
import io.quabevan.zoov.user.UserActivity
import io.quabevan.zoov.user.databinding.FragmentEditBirthdateBinding
import io.quabevan.zoov.user.viewmodel.AccountViewModel
import kotlinx.coroutines.delay
import timber.log.Timber

class EditBirthDateFragment : Fragment(), DateInputMask.DateInputMaskListener {

    private val viewModel: AccountViewModel by activityViewModels()
    private val args: EditBirthDateFragmentArgs by navArgs()

    /**
     * This is inflated on first access and kept for the fragment's lifetime, so onCreateView
     * returns the same root every time.
     */
    private val binding by lazy { FragmentEditBirthdateBinding.inflate(layoutInflater) }


    /**
     * Stays null until onViewCreated runs setupDateInputMask; updateSaveButtonState's !! depends
     * on that.
     */
    private var dateInputMask : DateInputMask? = null

    private fun onSaveClick(view: View) {
        saveBirthDate()
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDateInputMask()
        setupClickListeners()
    }

    private fun populateBirthDate(){
        args.birthDate?.let {
            binding.editBirthDateEditText.setText(
                StringUtils.getFrenchFormatDatePretty(
                    it
                )
            )
            // Puts the cursor after the prefilled text; the !! assumes the text is non-null right
            // after setText.
            binding.editBirthDateEditText.setSelection(binding.editBirthDateEditText.text!!.length)
        }
    }


    private fun setupClickListeners() {
        binding.appbar.toolbar.toolbar.setNavigationOnClickListener { navigateBack(it) }
        binding.editBirthDateSaveButton.setOnClickListener { onSaveClick(it) }
    }


    private fun setupDateInputMask(){
        populateBirthDate()

        dateInputMask = DateInputMask(this, binding.editBirthDateEditText)
        dateInputMask?.listen()
    }

    override fun onResume() {
        super.onResume()

        // The coroutine runs only while resumed, and each onResume launches a new one.
        lifecycleScope.launchWhenResumed {
            delay(UserActivity.SET_KEYBOARD_DELAY)
            binding.editBirthDateEditText.showKeyboard()
        }
    }

    private fun disableSaveButton(){
        binding.editBirthDateSaveButton.isEnabled = false
    }

    private fun updateSaveButtonState(){
        // Throws NullPointerException if the mask has not been created yet.
        val isDateValid = dateInputMask?.dateIsValid()!!

        // This only enables the button; dateIsValid(false) and saveBirthDate do the disabling.
        if (isDateValid) {
            binding.editBirthDateSaveButton.isEnabled = true
        }
    }

    private fun saveBirthDate() {
        val frenchFormatDate = StringUtils.getFrenchFormatDate(binding.editBirthDateEditText.text.toString())
        Timber.i("frenchFormatDate $frenchFormatDate")

        // When conversion yields null, nothing is sent and the button stays as it was.
        if (frenchFormatDate != null) {
            // Further taps do nothing until dateIsValid(true) enables the button again.
            disableSaveButton()

            viewModel.setBirthDate(frenchFormatDate)
        }
    }

    /**
     * Called by DateInputMask; on true, validity is re-read from the mask before enabling Save.
     */
    override fun dateIsValid(isValid: Boolean) {
        if (isValid){
            updateSaveButtonState()
        } else {
            disableSaveButton()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }
}
