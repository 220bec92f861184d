/*
 * Offers two ways out of the maintenance-stack error, both using the running trip from the
 * arguments. Finding a deposit starts the pickup activity for that trip and drops this screen.
 * Reporting opens the report choice with the trip, location and report type, so the report's bike
 * is the trip's own.
 */
package io.quabevan.zoov.view.trip.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.libraries.actions.Actions
import io.quabevan.zoov.databinding.FragmentErrorStackMaintenanceBinding
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.view.BaseFragment

/**
 * Shown when the bike was stacked in a maintenance stack though it needs no repair: the rider
 * finds another station for the same trip, or reports a problem with the bike.
 */
class ErrorStackMaintenanceFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    val binding by lazy { FragmentErrorStackMaintenanceBinding.inflate(layoutInflater) }

    private val args: ErrorStackMaintenanceFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener { findNavController().popBackStack() }
        binding.findDeposit.setOnClickListener { onFindDepositClicked() }
        binding.report.setOnClickListener {
            findNavController().navigate(
                ErrorStackMaintenanceFragmentDirections.actionReportSelectFragment(args.trip, args.location, args.reportType)
            )
        }
    }

    /** As on the in-order stack error: the pickup activity answers the running trip's new deposit (111). */
    private fun onFindDepositClicked() {
        // Without an attached activity nothing happens, not even the pop. The activity, not this
        // fragment, starts the pickup, so the result comes back to the activity.
        activity?.let { activity ->
            activity.startActivityForResult(
                Actions.openPickupIntent(
                    context = activity,
                    pickup = Pickup.Availability.SHARING.value,
                    tripId = args.trip.id,
                    restitution = true,
                    alreadyInTrip = true,
                ),
                111
            )
            // Popped right after the launch, so the rider does not come back to this error.
            findNavController().popBackStack()
        }
    }
}
