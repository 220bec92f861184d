/*
 * Shows the reroute panel when a trip end check answers with an error: the error code picks the
 * description text, and the deposit's entity type decides whether the map draws the reroute or
 * hides route navigation. The view binding exists only between getViewContent and onDestroyView,
 * and the accept button leaves by popping the back stack to the navigation screen.
 */
package io.quabevan.zoov.view.map._loader.restitution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.databinding.FragmentRestitutionRerouteBinding
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.view.BaseBottomContentFragment
import io.quabevan.zoov.view.BaseBottomFragment

class RestitutionRerouteFragment :
    BaseBottomContentFragment<RestitutionRerouteFragment.Listener>() {

    // region Attributes
    private var _binding: FragmentRestitutionRerouteBinding? = null
    /**
     * Throws NullPointerException if read before getViewContent or after onDestroyView, so it must
     * only be touched while the view exists.
     */
    private val binding get() = _binding!!
    private val args by navArgs<RestitutionRerouteFragmentArgs>()
    // endregion

    // region Interface methods
    interface Listener : BaseBottomFragment.BaseBottomFragmentListener,
        BaseBottomFragment.BaseMapManagerListener
    // endregion

    // region Internal methods
    override fun getViewContent(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): View {
        _binding = FragmentRestitutionRerouteBinding.inflate(inflater, parent, attachToRoot)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    // endregion

    // region Helpers
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resource id 0 marks an error code that is null or unrecognised, so an unmatched
        // code never falls into one of the known messages; the description is then left empty.
        val descriptionRes =
            when (args.response.error?.code) {
                ErrorCode.TripErrorCode.NEED_REROUTE_STACK_FULL ->
                    R.string.error_trip_end_stack_full
                ErrorCode.TripErrorCode.NEED_REROUTE_FORBIDDEN_AREA ->
                    R.string.error_trip_end_forbidden_area
                // A reroute to a critical zone picks its text from the deposit type; a missing
                // reroute, deposit or entity type gives null, which differs from VIRTUAL and so
                // selects the plain critical-zone message.
                ErrorCode.TripErrorCode.REROUTE_CRITICAL_ZONE -> {
                    args.response.reroute?.deposit?.entityType.let { entityType ->
                        if (entityType != Pickup.EntityType.VIRTUAL) {
                            R.string.error_trip_end_critical_zone
                        } else {
                            R.string.error_trip_end_critical_zone_virtual_station
                        }
                    }

                }
                else -> 0
            }
        // Passing 0 to setText would look up a resource that does not exist, so the unmatched case
        // clears the text instead.
        if (descriptionRes != 0) {
            binding.restitutionRerouteTextViewErrorDescription.setText(descriptionRes)
        } else {
            binding.restitutionRerouteTextViewErrorDescription.text = null
        }

        // The same null-counts-as-non-virtual rule holds here, so a response without deposit data
        // still updates the reroute content; the location is passed as a point, or null when
        // liveDataLocation holds no location.
        if (args.response.reroute?.deposit?.entityType != Pickup.EntityType.VIRTUAL) {
            listener?.mapManager?.updateRerouteContent(
                args.response,
                mainViewModel.liveDataLocation.value?.location?.toPoint()
            )
        } else {
            listener?.mapManager?.hideRouteNavigation()
        }

        binding.restitutionRerouteButtonAction.setOnClickListener {
            onAcceptRerouteClicked(it)
        }
    }

    private fun onAcceptRerouteClicked(view: View) {
        Analytics.logEvent(context, "click_trip_navigation_accept_reroute")
        // With inclusive false, destinations above navigationFragment are removed and it stays on
        // top; if it is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.navigationFragment, false)
    }

    // endregion
}
