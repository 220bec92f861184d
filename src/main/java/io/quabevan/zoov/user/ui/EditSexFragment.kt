/*
 * Shows a choice between male, female and undefined, starts from the sex passed in the navigation
 * arguments, and hands the chosen value to the AccountViewModel when the user saves. The current
 * choice is stored only in the isSelected flags of the three container views. updateSelection sets
 * those flags once from args in onViewCreated, each click handler rewrites all three, and
 * getSelectedSex reads them back. A tap on an icon goes to the same handler as its container. Any
 * option tap enables the save button and each save disables it, so saving again needs a new tap
 * first.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.network.model.user.Sex
import io.quabevan.zoov.user.databinding.FragmentEditSexBinding
import io.quabevan.zoov.user.viewmodel.AccountViewModel

class EditSexFragment : Fragment() {

    /**
     * Scoped to the host activity, so other fragments of the same activity share this
     * AccountViewModel instance.
     */
    private val viewModel: AccountViewModel by activityViewModels()
    private val args: EditSexFragmentArgs by navArgs()

    /**
     * Created on first access, which is onCreateView, and cached after that; no parent is passed,
     * so the root comes back unattached.
     */
    private val binding: FragmentEditSexBinding by lazy {
        FragmentEditSexBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The initial selection comes from args and no click is simulated, so the save button keeps
     * whatever enabled state the layout gives it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSelection()
        bindListeners()
    }

    private fun bindListeners() {
        binding.apply {
            appbar.toolbar.toolbar.setNavigationOnClickListener(::onNavigationClicked)

            editSexMaleButtonContainer.setOnClickListener(::onMaleButtonClicked)
            editSexMaleButtonIcon.setOnClickListener(::onMaleIconClicked)

            editSexFemaleButtonContainer.setOnClickListener(::onFemaleButtonClicked)
            editSexFemaleButtonIcon.setOnClickListener(::onFemaleIconClicked)

            editSexUndefinedButtonContainer.setOnClickListener(::onUndefinedButtonClicked)
            editSexUndefinedButtonIcon.setOnClickListener(::onUndefinedIconClicked)

            editSexSaveButton.setOnClickListener(::onSaveClicked)
        }
    }

    /**
     * Maps the incoming argument onto one selected container through the matching select* method.
     */
    private fun updateSelection() {
        when (args.sex) {
            Sex.UNDEFINED -> {
                selectUndefined()
            }
            Sex.MALE -> {
                selectMale()
            }
            Sex.FEMALE -> {
                selectFemale()
            }
        }
    }

    /**
     * Each select* method writes all three flags, so exactly one container is selected afterwards;
     * getSelectedSex relies on this.
     */
    private fun selectUndefined() {
        binding.apply {
            editSexMaleButtonContainer.isSelected = false
            editSexFemaleButtonContainer.isSelected = false
            editSexUndefinedButtonContainer.isSelected = true
        }
    }

    private fun selectFemale() {
        binding.apply {
            editSexMaleButtonContainer.isSelected = false
            editSexFemaleButtonContainer.isSelected = true
            editSexUndefinedButtonContainer.isSelected = false
        }
    }

    private fun selectMale() {
        binding.apply {
            editSexMaleButtonContainer.isSelected = true
            editSexFemaleButtonContainer.isSelected = false
            editSexUndefinedButtonContainer.isSelected = false
        }
    }

    /**
     * Leaves without saving, so the current selection is dropped.
     */
    private fun onNavigationClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onSaveClicked(view: View) {
        saveSex()
    }

    /**
     * The button is disabled before setSex is called, so another tap cannot send the value again
     * until an option is tapped.
     */
    private fun saveSex() {
        disableSaveButton()
        viewModel.setSex(getSelectedSex())
    }

    /**
     * Checks the flags in a fixed order: male first, then female, and anything else, including no
     * flag set, gives UNDEFINED. For example, if only the female container is selected, the male
     * check fails and FEMALE is returned.
     */
    private fun getSelectedSex(): Sex {
        binding.apply {
            return when {
                editSexMaleButtonContainer.isSelected -> {
                    Sex.MALE
                }
                editSexFemaleButtonContainer.isSelected -> {
                    Sex.FEMALE
                }
                else -> {
                    Sex.UNDEFINED
                }
            }
        }
    }

    private fun enableSaveButton() {
        binding.editSexSaveButton.isEnabled = true
    }

    private fun disableSaveButton() {
        binding.editSexSaveButton.isEnabled = false
    }

    private fun onMaleButtonClicked(view: View) {
        selectMale()
        enableSaveButton()
    }

    /**
     * Icon taps act exactly like taps on their container.
     */
    private fun onMaleIconClicked(view: View) {
        onMaleButtonClicked(view)
    }

    private fun onFemaleButtonClicked(view: View) {
        selectFemale()
        enableSaveButton()
    }

    private fun onFemaleIconClicked(view: View) {
        onFemaleButtonClicked(view)
    }

    private fun onUndefinedButtonClicked(view: View) {
        selectUndefined()
        enableSaveButton()
    }

    private fun onUndefinedIconClicked(view: View) {
        onUndefinedButtonClicked(view)
    }
}
