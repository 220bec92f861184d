/*
 * Lets a rider end a trip in an emergency by filing a report that needs photos, a comment and
 * three ticked checkboxes. onCreate builds the view model's report form from the navigation args.
 * The image list adapter is bound to the form's images, and each pick or remove updates the view
 * model first and then pushes the new list to the adapter. Send checks the checkboxes and the form
 * locally before asking the view model to send the report. The view model's state LiveData then
 * drives the loader, the send button and the move to the outcome screen.
 */
package io.quabevan.zoov.view.support.emergency_end

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.CustomTabs
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentEmergencyEndBinding
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.model.support.ReportItem
import io.quabevan.zoov.service.report.ZendeskRequestFactory
import io.quabevan.zoov.utils.EasyImageHelper
import io.quabevan.zoov.utils.extension.appendUnderline
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view._recycler_adapter.ImagesRecyclerAdapter
import io.quabevan.zoov.view.support.ReportZendeskViewModel
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the adapter listener so that add and remove taps on the image list come back here,
 * and it is passed to the adapter as its listener in setupViews.
 */
class EmergencyEndFragment : BaseFragment<EmergencyEndFragment.Listener>(),
    ImagesRecyclerAdapter.ImagesRecyclerAdapterListener {

    interface Listener : BaseFragment.BaseFragmentListener

    /**
     * Carries the trip and an optional location, which are read only by setupForm to fill in the
     * report's bike, trip, area and location.
     */
    private val args: EmergencyEndFragmentArgs by navArgs()
    /**
     * Scoped to this fragment with viewModels(), so the form and its picked images outlive
     * configuration changes while the view is rebuilt around them.
     */
    private val viewModel: ReportZendeskViewModel by viewModels()

    /**
     * Both lateinit fields are assigned in onCreate, and reading either before then throws.
     */
    lateinit var rxPermissions: RxPermissions
    lateinit var easyImage: EasyImage
    /**
     * Holds a value only between onCreateView and onDestroyView; outside that window the binding
     * getter throws on the null.
     */
    private var _binding: FragmentEmergencyEndBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form is built in onCreate, so it exists before setupViews reads
        // viewModel.form.images. It is built again each time the fragment is recreated, keeping
        // the photos already picked.
        setupForm()
        rxPermissions = RxPermissions(this)
        // The chooser title set here is what the system picker shows when openChooser runs in
        // pickImages.
        easyImage = EasyImageHelper.getDefaultBuilder(requireContext())
            .setChooserTitle(getString(R.string.report_parking_add_pictures_title))
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmergencyEndBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold on to the destroyed view hierarchy while it stays
        // alive on the back stack.
        _binding = null
    }


    override fun onAddImageClicked() {
        ZoovLog.UI.i("Emergency end trip: add photo")
        pickImages()
    }

    override fun onRemoveImageClicked(position: Int) {
        ZoovLog.UI.i("Emergency end trip: remove photo")
        // The view model's list is changed first, so the adapter is refreshed from the form's
        // images and not from its own copy.
        viewModel.removeImageAt(position)
        // If the adapter is missing or of another type, as? yields null and the refresh is
        // skipped.
        val adapter = binding.emergencyEndRecyclerViewImage.adapter as? ImagesRecyclerAdapter
        adapter?.updateImages(viewModel.form.images)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupViews creates the adapter and the text before listeners and
        // observers can touch them.
        setupViews()
        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView. If the LiveData
        // already holds a value, it is delivered as soon as the view is created.
        viewModel.liveDataState.observe(viewLifecycleOwner) { handleStateChange(it) }
        viewModel.liveDataMessageError.observe(viewLifecycleOwner) { handleErrorMessage(it) }
        viewModel.liveDataMessageSuccess.observe(viewLifecycleOwner) { handleSuccessMessage(it) }
    }

    override fun showErrorMessage(message: String) {
        // The error text stays visible until pickImages hides it again; sending or succeeding does
        // not clear it.
        binding.emergencyEndTextViewError.visibility = View.VISIBLE
        binding.emergencyEndTextViewError.text = message
    }

    private fun setupViews() {

        // GCU text
        binding.emergencyEndTextViewThree.text = SpannableStringBuilder()
            .append(getString(R.string.emergency_end_confirm_conditions_base))
            .append(" ")
            .appendUnderline(getString(R.string.emergency_end_confirm_conditions_underlined))

        // The adapter starts from the form's current images, so photos kept from a recreated form
        // show again at once.
        val adapter = ImagesRecyclerAdapter(viewModel.form.images)
        adapter.listener = this
        binding.emergencyEndRecyclerViewImage.adapter = adapter
        binding.emergencyEndRecyclerViewImage.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.emergencyEndRecyclerViewImage.isNestedScrollingEnabled = true

    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage checks the request code itself, so results of other requests fall through. A
        // pick error shows a message, and picked files are added to the form.
        easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(),
            object : EasyImage.Callbacks {

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    showImagePickError()
                }

                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    addPickedImages(imageFiles)
                }

                override fun onCanceled(source: MediaSource) {
                    // Nothing to do
                }
            })
    }

    private fun showImagePickError() {
        showErrorMessage(getString(R.string.report_error_picking_photo))
    }

    private fun addPickedImages(imageFiles: Array<MediaFile>) {
        // Files are added to the view model before the adapter is handed the updated list, the
        // same order as in removal.
        viewModel.addImages(imageFiles)
        val adapter = binding.emergencyEndRecyclerViewImage.adapter as? ImagesRecyclerAdapter
        adapter?.updateImages(viewModel.form.images)
    }


    private fun setupForm() {
        // Both items share a label and an icon and are preselected, so the form's tags become
        // ["other", "emergency_end_trip"] with no user choice.
        val tags = listOf(
            ReportItem(
                R.string.report_issue_other,
                R.drawable.icon_support_more,
                "other",
                false
            ).apply {
                isSelected = true
            },
            ReportItem(
                R.string.report_issue_other,
                R.drawable.icon_support_more,
                "emergency_end_trip",
                false
            ).apply {
                isSelected = true
            }
        )
        // The right-hand side is evaluated before the assignment, so images is read from the form
        // that is being replaced.
        viewModel.form =
            ReportForm(
                bikeId = args.trip.bikeSerialNumber,
                tripId = args.trip.id,
                areaId = args.trip.areaId,
                location = args.location?.toPoint(),
                items = tags.toMutableList(),
                tags = tags.map { it.tag }.toMutableList(),
                requirePhoto = true,
                images = viewModel.form.images
            )
    }

    private fun submitReport() {
        ZoovLog.UI.i("Button send emergency end triggered")

        // All three boxes must be ticked before any form check runs; otherwise only the checkbox
        // error is shown.
        if (binding.emergencyEndCheckBoxOne.isChecked && binding.emergencyEndCheckBoxTwo.isChecked && binding.emergencyEndCheckBoxThree.isChecked) {
            // The trimmed text is written back from the form, so the field shows exactly the
            // comment the view model stored.
            val description = binding.commentEditText.text.toString().trim()
            viewModel.updateComment(description)
            binding.commentEditText.setText(viewModel.form.comment)

            // Branches are tried in order and only the first match shows a message. For example,
            // with no photo and a blank comment, only the missing-photo message appears.
            when {
                viewModel.form.isValid() -> {
                    ZoovLog.UI.i("Emergency end trip: ok")
                    binding.emergencyEndButtonSend.hideKeyBoard()
                    viewModel.sendReport(
                        type = ZendeskRequestFactory.Type.EMERGENCY_END_TRIP,
                        context = requireContext()
                    )
                }
                (viewModel.form.requirePhoto && !viewModel.form.containsPhoto()) -> {
                    ZoovLog.UI.i("Emergency end trip error: need photo - ${viewModel.form.images}")
                    showErrorMessage(
                        message = getString(R.string.report_field_missing_photos)
                    )
                }
                (viewModel.form.requireComment && viewModel.form.comment.isBlank()) -> {
                    ZoovLog.UI.i("Emergency end trip error: no comment")
                    showErrorMessage(
                        message = getString(R.string.report_field_missing_description)
                    )
                }
                (viewModel.form.comment.isBlank()) -> {
                    ZoovLog.UI.i("Emergency end trip error: blank comment")
                    showErrorMessage(
                        message = getString(R.string.report_field_missing_description)
                    )
                }
                else -> {
                    ZoovLog.UI.i("Emergency end trip error: other problem")
                    showErrorMessage(
                        message = getString(R.string.report_field_missing)
                    )
                }
            }

            return
        } else {
            ZoovLog.UI.i("Emergency end trip error: need 3 checkbox")
            showErrorMessage(getString(R.string.emergency_end_need_check_error))
        }
    }


    private fun handleStateChange(state: ReportZendeskViewModel.State) {
        handleUiState(state)
    }

    private fun handleUiState(state: ReportZendeskViewModel.State) {
        // Both the loader and the button are reset first, and each state turns back on only what
        // it needs. Loading shows the loader with the button disabled. FinishOnSuccess navigates
        // away and leaves the button disabled.
        binding.emergencyEndLayoutLoader.root.isGone = true
        binding.emergencyEndButtonSend.isEnabled = false

        when (state) {
            is ReportZendeskViewModel.State.Normal -> {
                binding.emergencyEndButtonSend.isEnabled = true
            }
            is ReportZendeskViewModel.State.Loading -> {
                binding.emergencyEndLayoutLoader.root.isVisible = true
            }
            is ReportZendeskViewModel.State.FinishOnSuccess -> navigateToOutcome()
            else -> {
                // No-op
            }
        }
    }

    private fun handleErrorMessage(errorText: String) {
        showErrorMessage(errorText)
    }

    private fun handleSuccessMessage(successText: String) {
        showSuccessMessage(successText)
    }

    private fun setupListeners() {
        binding.emergencyEndTextViewThree.setOnClickListener { onGcuClicked(it) }
        binding.emergencyEndButtonSend.setOnClickListener { onSendClicked(it) }
        binding.emergencyEndButtonBack.backButton.setOnClickListener { handleBackClick(it) }
    }

    private fun onGcuClicked(view: View) {
        CustomTabs.openGCU(view.context)
    }

    private fun onSendClicked(view: View) {
        submitReport()
    }

    private fun handleBackClick(view: View) {
        // Goes back one step in the navigation graph without sending anything.
        findNavController().navigateUp()
    }

    private fun navigateToOutcome() {
        val directions =
            EmergencyEndFragmentDirections.actionReportOutcomeInTripFragment()
        // Reached only from the FinishOnSuccess state, after the view model reports that sending
        // succeeded.
        findNavController().navigate(directions)
    }

    private fun pickImages() {
        // Any earlier error is cleared before each new attempt to pick photos.
        binding.emergencyEndTextViewError.isGone = true
        binding.emergencyEndTextViewError.text = null

        val readWritePermission = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        // hasPermission is true only when both permissions are granted. hasCamera and hasWrite are
        // used only for the log line.
        val hasPermission = EasyPermissions.hasPermissions(requireContext(), *readWritePermission)
        val hasCamera = EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)
        val hasWrite = EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (hasPermission) {
            ZoovLog.UI.i("Emergency end trip: has permissions")
            easyImage.openChooser(fragment = this)

        } else {
            ZoovLog.UI.i("Emergency end trip - current permissions: CAMERA: $hasCamera - WRITE_EXTERNAL_STORAGE: $hasWrite")
            ZoovLog.UI.i("Emergency end trip: request permissions")

            // requestEachCombined emits a single combined result for both permissions, and the
            // subscriber reads binding and context when that result arrives.
            rxPermissions.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe { permission ->
                val cameraPermission = Manifest.permission.CAMERA
                val hasCameraPermissions = EasyPermissions.hasPermissions(requireContext(), cameraPermission)

                ZoovLog.UI.i("Emergency end trip: request permissions result: $permission")
                ZoovLog.UI.i("Emergency end trip: request permissions result: CAMERA: $hasCameraPermissions")

                // When both are granted, the function calls itself again; this time hasPermission
                // passes and the chooser opens.
                if (permission.granted) {
                    pickImages()
                } else if (permission.shouldShowRequestPermissionRationale.not() && hasCameraPermissions) {
                    ZoovLog.UI.i("Emergency end trip: has CAMERA permissions")
                    easyImage.openCameraForImage(this)
                } else {
                    ZoovLog.UI.i("Emergency end trip: show need permissions explanation")
                    showPhotoPermissionError()
                }
            }
        }
    }

    private fun showPhotoPermissionError() {
        showErrorMessage(getString(R.string.error_permission_photo_picker))
    }
}
