/*
 * Runs a two-button error screen for a bike start, reading a bike id and an error code from its
 * navigation arguments. onViewCreated swaps in a low-battery title for the two low-battery codes
 * and wires the buttons. The negative button pops the back stack, and the positive button
 * navigates to start-and-connect with soft unlock on.
 */
package io.quabevan.zoov.view.trip.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.databinding.FragmentErrorStartSoftUnlockBinding
import io.quabevan.zoov.network.model.bike.MaintenanceState
import io.quabevan.zoov.view.BaseFragment

class ErrorStartSoftUnlockFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {
    val args by navArgs<ErrorStartSoftUnlockFragmentArgs>()

    /**
     * The binding is inflated lazily on first access with no parent, so onCreateView simply
     * returns its root.
     */
    val binding by lazy { FragmentErrorStartSoftUnlockBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Any code other than the two low-battery values leaves the layout's title untouched.
        when (args.errorCode) {
            ErrorCode.TripErrorCode.STACKED_BIKE_LOW_BATTERY.value,
            ErrorCode.TripErrorCode.DEPRECATED_STACKED_BIKE_LOW_BATTERY.value -> {
                binding.title.text = getString(R.string.error_start_soft_unlock_low_battery_title)
            }
        }

        binding.negative.setOnClickListener { goBack(it) }
        binding.positive.setOnClickListener { startAndConnect(it) }
    }

    private fun goBack(view: View) {
        findNavController().popBackStack()
    }

    private fun startAndConnect(view: View) {
        // The second argument is false and softUnlock is true. This when mirrors the one in
        // onViewCreated: a low-battery code gives NEED_FIELD_MAINTENANCE and any other code gives
        // NOT_SET. Adding a code to one when without the other makes the title and the state
        // disagree.
        findNavController().navigate(
            ErrorStartSoftUnlockFragmentDirections.actionStartAndConnectFragment(
                args.bikeId,
                false,
                softUnlock = true,
                maintenanceState = when (args.errorCode) {
                    ErrorCode.TripErrorCode.STACKED_BIKE_LOW_BATTERY.value,
                    ErrorCode.TripErrorCode.DEPRECATED_STACKED_BIKE_LOW_BATTERY.value -> MaintenanceState.NEED_FIELD_MAINTENANCE
                    else -> MaintenanceState.NOT_SET
                }
            )
        )
    }
}
