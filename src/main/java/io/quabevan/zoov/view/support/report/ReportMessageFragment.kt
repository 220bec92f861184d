/*
 * Collects a report's comment and pictures and decides where a complete form goes. The
 * ReportViewModel owns the form: onCreate seeds it from the arguments, the picture slots and
 * loader redraw from its LiveData, and its events report how sending went. Pictures come through
 * EasyImage, which onActivityResult forwards to the view model. submit stores the trimmed comment
 * before checking the form.
 */
package io.quabevan.zoov.view.support.report

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.FragmentReportMessageBinding
import io.quabevan.zoov.utils.EasyImageHelper
import io.quabevan.zoov.view.BaseFragment
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

/**
 * Second step of a report: a comment and pictures (four shown) for the items chosen before. A
 * complete form goes on to the last step, or straight to the support desk when the last step is
 * hidden; an incomplete one is refused with what it lacks.
 */
class ReportMessageFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    private val binding by lazy { FragmentReportMessageBinding.inflate(layoutInflater) }

    private val navArgs: ReportMessageFragmentArgs by navArgs()

    private val viewModel: ReportViewModel by viewModels()

    private lateinit var easyImage: EasyImage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        easyImage = EasyImageHelper.getDefaultBuilder(requireContext())
            .setChooserTitle(getString(R.string.report_parking_add_pictures_title))
            .build()
        // The form starts from the arguments once; the view model keeps it afterwards
        if (viewModel.form.value?.bikeId == 0) {
            // Runs only while the bike id is 0, the value for no bike yet. A form with no value
            // skips seeding, since null == 0 is false.
            viewModel.addBikeId(navArgs.bikeId)
            navArgs.trip?.let { viewModel.addTripId(it.id) }
            navArgs.location?.let { viewModel.addLocation(it) }
            viewModel.changeReportItems(navArgs.reportItems.reportItems)
            viewModel.setPictureMandatory(navArgs.reportType.isPictureMandatory)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar(binding.appbar.toolbar, navArgs.reportType.title)
        binding.isCommentaryRequired.isVisible = viewModel.form.value?.requireComment == true
        // The tapped slot is not passed on, so where a picture appears depends only on its place
        // in form.images.
        listOf(binding.image1, binding.image2, binding.image3, binding.image4).forEach { image ->
            image.root.setOnClickListener { easyImage.openChooser(this) }
        }
        binding.button.setOnClickListener { submit() }

        viewModel.form.observe(viewLifecycleOwner) { form ->
            listOf(binding.image1, binding.image2, binding.image3, binding.image4).forEachIndexed { index, image ->
                val file = form.images.getOrNull(index)
                image.placeholder.isVisible = file == null
                if (file == null) image.imagesListImageView.setImageDrawable(null)
                else image.imagesListImageView.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
            }
        }
        viewModel.liveDataState.observe(viewLifecycleOwner) { binding.includeLoader.isVisible = it.isLoading }
        viewModel.liveDataEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ReportViewModel.Event.Error -> showErrorMessage(event.message)
                // Each popBackStack removes that destination and everything above it when it is on
                // the back stack, and does nothing otherwise, so the flow closes whichever first
                // step opened it.
                ReportViewModel.Event.Success -> {
                    showSuccessMessage(getString(R.string.success_report_issue_send))
                    findNavController().popBackStack(R.id.reportSelectFragment, true)
                    findNavController().popBackStack(R.id.reportSelectAssistFragment, true)
                }
            }
        }
    }

    private fun submit() {
        viewModel.addComment(binding.editText.text.toString().trim())
        // The comment is stored before the form is read, so the checks below see it; with no form
        // value, nothing happens.
        val form = viewModel.form.value ?: return
        // The first thing missing is named, a photo before the comment
        val missing = when {
            form.isValid() -> null
            // For example, a form that requires a photo and a comment and has neither names the
            // photo. An invalid form that passes both specific checks gets the generic message.
            form.requirePhoto && !form.containsPhoto() -> R.string.report_field_missing_photos
            form.requireComment && form.comment.isBlank() -> R.string.report_field_missing_description
            else -> R.string.report_field_missing
        }
        // Showing the view only when something is missing also clears an error left by an earlier
        // attempt.
        binding.textViewError.isVisible = missing != null
        when {
            missing != null -> binding.textViewError.setText(missing)
            // With the last step hidden, the report is sent from here and the Success event closes
            // the flow; otherwise the checked form goes on to the last step with the report type.
            viewModel.hasToHideReportLastStep() -> viewModel.sendReport(requireContext(), navArgs.reportType)
            else -> findNavController().navigate(
                ReportMessageFragmentDirections.actionReportLastStepFragment(form, navArgs.reportType)
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picking error shows a message, picked files are added to the form, and a cancel
        // changes nothing.
        easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : EasyImage.Callbacks {
            override fun onImagePickerError(error: Throwable, source: MediaSource) =
                showErrorMessage(getString(R.string.report_error_picking_photo))

            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) =
                viewModel.addPictures(imageFiles)

            override fun onCanceled(source: MediaSource) = Unit
        })
    }
}
