/*
 * Fills a bottom sheet with the refused destination's full address. It asks the host's map manager
 * to draw the departure, the destination and the rider's last known position. The search button
 * sends both places to the search screen in destination-editing mode. The binding is created in
 * getViewContent and dropped in onDestroyView, so it is read only in between.
 */
package io.quabevan.zoov.view.map.estimate_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.databinding.FragmentEstimateErrorBinding
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseBottomContentFragment
import io.quabevan.zoov.view.BaseBottomFragment
import io.quabevan.zoov.view.search_address.OpenMode

/**
 * Shown by the estimate when the backend refuses the destination (outside the service area or in
 * a forbidden area): the map shows the asked trip, the button goes back to the search to pick
 * another destination.
 */
class EstimateErrorFragment : BaseBottomContentFragment<EstimateErrorFragment.Listener>() {

    private var _binding: FragmentEstimateErrorBinding? = null
    private val binding get() = _binding!!
    private val args by navArgs<EstimateErrorFragmentArgs>()

    interface Listener : BaseBottomFragment.BaseBottomFragmentListener,
        BaseBottomFragment.BaseMapManagerListener

    override fun getViewContent(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): View {
        _binding = FragmentEstimateErrorBinding.inflate(inflater, container, attachToParent)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A place without a postal address leaves the text empty.
        binding.estimateErrorTextViewDestination.text = args.destination.postalAddress?.addressFull
        // With no listener attached the map is left as it is; a missing location passes null as
        // the third point.
        listener?.mapManager?.updateEstimateErrorContent(
            args.departure,
            args.destination,
            mainViewModel.liveDataLocation.value?.location?.toPoint()
        )
        binding.estimateErrorButtonSearch.setOnClickListener {
            // Passes the departure back unchanged, so a null departure stays null in the search.
            findNavController().navigateSafe(
                EstimateErrorFragmentDirections.actionSearchFragment(
                    OpenMode.MODIFY_DESTINATION,
                    args.departure,
                    args.destination
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
