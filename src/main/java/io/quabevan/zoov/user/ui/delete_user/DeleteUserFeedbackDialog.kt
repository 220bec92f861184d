/*
 * Collects an optional comment and then asks a view model, shared at activity scope, to anonymize
 * the user. The dialog reacts to that view model's state LiveData. onCreateDialog builds the
 * binding that onCreateView later returns, so the dialog must be created before the view. Loading
 * shows a loader. Success opens the deleted-user dialog. An error is reported through the host
 * activity, and then this dialog is popped.
 */
package io.quabevan.zoov.user.ui.delete_user

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.user.R
import io.quabevan.zoov.user.UserActivity
import io.quabevan.zoov.user.databinding.DialogDeleteUserFeedbackBinding

class DeleteUserFeedbackDialog : DialogFragment() {

    private val viewModel by activityViewModels<DeleteUserViewModel>()
    /**
     * firstName fills the title, and both values are passed to anonymizeUser.
     */
    private val args by navArgs<DeleteUserFeedbackDialogArgs>()
    private lateinit var binding: DialogDeleteUserFeedbackBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogDeleteUserFeedbackBinding.inflate(LayoutInflater.from(context))
        // Called on every dialog creation, including recreation after a configuration change,
        // unless a request is still loading.
        if (viewModel.liveDataState.value != DeleteUserViewModel.State.Loading) {
            viewModel.init()
        }
        binding.negative.setOnClickListener { onNegativeClick(it) }
        binding.positive.setOnClickListener { onPositiveClick(it) }
        // A null first name is formatted into the title as an empty string.
        binding.warningTitle.text = getString(
            R.string.delete_account_zendesk_popup_title,
            args.firstName ?: ""
        )

        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This returns the root inflated in onCreateDialog rather than inflating again. The
        // listeners and title set there therefore apply to the view that is shown.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers the current value to a new observer, so a recreated dialog shows the
        // loader again while a request is pending. Tying the observer to viewLifecycleOwner stops
        // delivery once the view is destroyed.
        viewModel.liveDataState.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(state: DeleteUserViewModel.State) {
        // The loader is hidden first and only shown again while loading
        binding.loader.root.isVisible = false
        when (state) {
            // The Normal state leaves the loader hidden and does nothing else.
            DeleteUserViewModel.State.Normal -> Unit
            DeleteUserViewModel.State.Loading -> binding.loader.root.isVisible = true
            DeleteUserViewModel.State.FinishOnSuccess -> {
                // Unlike the error branch, this dialog is not popped before moving to the
                // deleted-user dialog.
                findNavController().navigate(
                    DeleteUserFeedbackDialogDirections.actionGlobalDeletedUserDialog()
                )
            }
            is DeleteUserViewModel.State.Error -> {
                (activity as UserActivity?)?.showErrorMessage(state.error)
                // Popping the dialog after reporting the error returns the user to the screen
                // beneath it.
                findNavController().navigateUp()
            }
        }
    }

    private fun onNegativeClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onPositiveClick(view: View) {
        // The typed comment is stored on the shared form just before the request starts.
        // anonymizeUser receives only the context, first name and email.
        viewModel.form.comment = binding.editText.text.toString()
        viewModel.anonymizeUser(view.context, args.firstName, args.email)
    }
}
