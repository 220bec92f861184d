/*
 * Runs the last step of an issue report: the report form from the navigation arguments is handed
 * to a view model, button taps become report choices or a send request, and the view model's state
 * and one-off events are rendered. State decides which choice cards are visible and which one gets
 * the primary stroke. Events decide whether to leave the report screens, open the pickup activity,
 * show a message or go to the start-trip screen. The form and the in-trip flag are passed to the
 * view model before the observers are attached.
 */
package io.quabevan.zoov.view.support.report

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentReportLastStepBinding
import io.quabevan.zoov.network.model.bike.MaintenanceState
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.core.utils.context
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoov.view.support.report.ReportLastStepViewModel.Event
import io.quabevan.zoov.view.support.report.ReportLastStepViewModel.ReportChoice
import io.libraries.actions.Actions
import java.util.Date

class ReportLastStepFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    private val viewModel by viewModels<ReportLastStepViewModel>()
    private val navArgs by navArgs<ReportLastStepFragmentArgs>()
    /**
     * Kotlin's lazy inflates the binding once per fragment instance, so a recreated view returns
     * this same root from onCreateView.
     */
    private val binding by lazy { FragmentReportLastStepBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The form is set again on every view creation, so the view model has it before any tap on
        // positive can send the report.
        viewModel.setForm(navArgs.reportForm)

        binding.appbar.toolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.positive.setOnClickListener {
            // The report type comes from the navigation arguments, and the tapped view's context
            // is passed along.
            viewModel.sendReport(navArgs.reportType, it.context)
        }

        binding.negative.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.takeAnotherBike.setOnClickListener {
            viewModel.updateReportChoice(ReportChoice.ANOTHER_BIKE)
        }

        binding.continueTrip.setOnClickListener {
            viewModel.updateReportChoice(ReportChoice.KEEP_BIKE)
        }

        binding.maintenanceDeposit.setOnClickListener {
            viewModel.updateReportChoice(ReportChoice.RESTITUTION_MAINTENANCE)
        }

        // A trip counts as active only when the form carries a tripId. For example, a null tripId
        // shows takeAnotherBike and maintenanceDeposit and hides continueTrip.
        viewModel.setInTrip(navArgs.reportForm.tripId != null)

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.liveDataState.observe(viewLifecycleOwner) { state ->
            with(binding) {
                includeLoader.isVisible = state.isLoading

                // maintenanceDeposit is shown in both branches, while takeAnotherBike and
                // continueTrip are shown in turn: one appears only outside a trip, the other only
                // inside one.
                when {
                    state.isInTrip -> {
                        takeAnotherBike.isVisible = false
                        maintenanceDeposit.isVisible = true
                        continueTrip.isVisible = true
                    }
                    else -> {
                        takeAnotherBike.isVisible = true
                        maintenanceDeposit.isVisible = true
                        continueTrip.isVisible = false
                    }
                }

                // Reset every choice to the neutral stroke, then highlight the selected one
                takeAnotherBike.setStrokeColor(neutralStrokeColor(binding.context))
                continueTrip.setStrokeColor(neutralStrokeColor(binding.context))
                maintenanceDeposit.setStrokeColor(neutralStrokeColor(binding.context))

                // Any other selected value matches else and leaves all three cards neutral.
                when (state.selected) {
                    ReportChoice.ANOTHER_BIKE -> takeAnotherBike.setStrokeColor(primaryStrokeColor(binding.context))
                    ReportChoice.KEEP_BIKE -> continueTrip.setStrokeColor(primaryStrokeColor(binding.context))
                    ReportChoice.RESTITUTION_MAINTENANCE ->
                        maintenanceDeposit.setStrokeColor(primaryStrokeColor(binding.context))
                    else -> {}
                }
            }
        }

        // Each event maps to exactly one action.
        viewModel.liveDataEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Event.Error -> showErrorMessage(event.message)
                is Event.FinishAndComeBackToMap -> finishFlow()
                is Event.FinishAndFindPickup -> openPickupScreen(event.date)
                is Event.Success -> showSuccessMessage(event.message)
                is Event.StartTripSoftUnlock -> navigateToStartTrip(event.bikeId)
            }
        }
    }

    private fun navigateToStartTrip(bikeId: Int) {
        // Start and connect sends the start request itself (not from the socket), so the bike
        // starts in the field-maintenance state.
        val action = ReportLastStepFragmentDirections.actionStartAndConnectFragment(
            bikeId = bikeId,
            comesFromSocketStart = false,
            maintenanceState = MaintenanceState.NEED_FIELD_MAINTENANCE,
        )
        findNavController().navigate(action)
    }

    private fun openPickupScreen(date: Date) {
        // The report screens are popped and the success message is shown before the pickup
        // activity starts.
        finishFlow()

        val activity = activity as? MainActivity
        // If the host is not MainActivity, the error is logged and neither the out-of-order date
        // nor the pickup screen is applied.
        if (activity == null) {
            ZoovLog.TRIP.e("MaintenanceStateChanged -> main activity is null")
        } else {
            activity.setOutOfOrder(date)
            val intent = Actions.openPickupIntent(
                context = activity,
                pickup = Pickup.Availability.SHARING.value,
                tripId = navArgs.reportForm.tripId,
                alreadyInTrip = true,
                isMaintenance = true,
                restitution = true,
            )

            // The activity's startActivityForResult is used, so the result comes back to the
            // activity rather than to this fragment.
            activity.startActivityForResult(intent, 111)
        }
    }

    private fun finishFlow() {
        // The message needs an attached activity, so it is skipped when the fragment is detached.
        if (activity != null) showSuccessMessage(getString(R.string.success_report_issue_send))

        // Each pop is inclusive, so it removes that destination and everything above it. A
        // destination that is not on the back stack leaves the stack unchanged, which lets one of
        // these two calls handle either entry screen.
        findNavController().popBackStack(R.id.reportSelectFragment, true)
        findNavController().popBackStack(R.id.reportSelectAssistFragment, true)
    }

    /**
     * The color is resolved with a null theme on every state emission. The card is given this
     * value even when the lookup returns null.
     */
    private fun neutralStrokeColor(context: Context): ColorStateList? = ResourcesCompat.getColorStateList(
        context.resources,
        R.color.neutral_light_04,
        null,
    )

    private fun primaryStrokeColor(context: Context): ColorStateList? = ResourcesCompat.getColorStateList(
        context.resources,
        R.color.primary,
        null,
    )
}
