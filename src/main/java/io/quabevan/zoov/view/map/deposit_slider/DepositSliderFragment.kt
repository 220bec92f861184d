/*
 * Shows the pickups from DepositSliderViewModel as a horizontal, snapping list of cards and draws
 * the estimated route on the host activity's map. Three state observers drive the loader, the card
 * list and the route. An events observer shows errors and scrolls the list. Snapping to a card
 * asks the view model for a new estimation, and choosing a card returns it to the previous screen.
 * In the alpha environment, tapping a pickup on the map also requests an estimation. The binding
 * exists only between onCreateView and onDestroyView, so every observer is tied to
 * viewLifecycleOwner.
 */
package io.quabevan.zoov.view.map.deposit_slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.PagerSnapHelper

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener

import eu.sylazo.pickup_cards.adapter.MarginItemDecoration
import eu.sylazo.pickup_cards.adapter.PickupAdapter
import eu.sylazo.pickup_cards.snap.OnSnapPositionChangeListener
import eu.sylazo.pickup_cards.snap.attachSnapHelperWithListener

import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.log.getEnvName
import io.quabevan.zoov.databinding.FragmentDepositSliderBinding
import io.quabevan.zoov.map.MapManager
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.core.utils.context
import io.quabevan.zoov.core.utils.mapDistinct
import io.quabevan.zoov.core.utils.observeNotNull
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.MainActivity

import kotlinx.coroutines.launch

class DepositSliderFragment :
    BaseFragment<BaseFragment.BaseFragmentListener>(),
    OnMapClickListener {
    companion object {
        /**
         * The chosen Pickup is stored under this key in the previous back stack entry's
         * savedStateHandle.
         */
        const val PICKUP = "pickup"
    }

    private var _binding: FragmentDepositSliderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<DepositSliderViewModel>()
    private val args: DepositSliderFragmentArgs by navArgs()

    // The pickup list is only set up once per view, on its first emission
    private var pickupsShown = false

    /**
     * Null when the host is not a MainActivity, so every map call is skipped.
     */
    private val mapManager: MapManager?
        get() = (activity as? MainActivity)?.mapManager

    /**
     * Because of the guard, later pickup emissions only change visibility in observeState and
     * never replace the adapter's list.
     */
    private fun showPickups(list: List<Pickup>) {
        if (pickupsShown) {
            return
        }
        pickupsShown = true
        // A non-null tripId means the user is in a trip: cards show as return stations with their
        // call to action visible; otherwise the call to action is hidden.
        val isDuringTrip = args.depositsSliderArgs.tripId != null
        val adapter =
            PickupAdapter(
                pickups = list,
                returnStation = isDuringTrip,
                ctaHidden = !isDuringTrip,
            )
        // Hands the clicked pickup back to the caller, then pops. With no previous entry nothing
        // is stored, but the pop still runs.
        adapter.onPickupClickListener = {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(PICKUP, it)
            findNavController().popBackStack()
        }
        binding.bikeList.adapter = adapter
        // Adding the decoration again would stack the margins; the pickupsShown guard adds it only
        // once per view.
        binding.bikeList.addItemDecoration(MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_3)))

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.bikeList)
        binding.bikeList.attachSnapHelperWithListener(
            snapHelper,
            object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    viewModel.fetchNewEstimation(binding.context, position)
                    adapter.cursor = position
                    // Rebinds the snapped card and its two neighbours so the cursor change
                    // redraws; for example, position 4 rebinds items 3 to 5.
                    adapter.notifyItemRangeChanged(position - 1, 3)
                }
            },
        )
    }

    private fun observeEvents() {
        viewModel.liveDataEvents.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun handleEvent(event: DepositSliderViewModel.Event) {
        when (event) {
            is DepositSliderViewModel.Event.ShowErrorMessage -> {
                showErrorMessage(event.message)
            }

            is DepositSliderViewModel.Event.TurnCard -> {
                // Moves the list to the card at the event's index.
                binding.bikeList.smoothScrollToPosition(event.index)
            }
        }
    }

    private fun observeState() {
        // mapDistinct limits updates to changes in isLoading, and observeNotNull drops a null
        // state.
        viewModel.liveDataState.mapDistinct { it?.isLoading }.observeNotNull(viewLifecycleOwner) { isLoading ->
            binding.includeLoader.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.liveDataState.mapDistinct { it?.pickups }.observeNotNull(viewLifecycleOwner) { pickups ->
            val inTrip = viewModel.liveDataState.value?.isInTrip ?: false
            binding.noPickup.visibility = if (pickups.isEmpty()) View.VISIBLE else View.GONE
            binding.bikeList.visibility = if (pickups.isNotEmpty()) View.VISIBLE else View.GONE
            // Scan is offered only when there are pickups and the user is not in a trip.
            binding.scan.visibility = if (pickups.isNotEmpty() && !inTrip) View.VISIBLE else View.GONE
            showPickups(pickups)
        }

        // Redraws the route on every new estimation, using the pickups current at that moment;
        // nothing is drawn until pickups are loaded.
        viewModel.liveDataState.mapDistinct { it?.estimation }.observeNotNull(viewLifecycleOwner) { estimation ->
            val pickups = viewModel.liveDataState.value?.pickups
            val mainActivity = activity as? MainActivity
            val mapManager = mainActivity?.mapManager
            val inTrip = viewModel.liveDataState.value?.isInTrip ?: false
            if (pickups != null) {
                mapManager?.updateEstimatedRoute(mainActivity, pickups, estimation, false, inTrip)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDepositSliderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Reset so that a recreated view builds its adapter again on the next pickup emission.
        pickupsShown = false
    }

    /**
     * The rendered features are queried in a coroutine, and the first feature's id is sent to the
     * view model. The tap is always reported as consumed.
     */
    override fun onMapClick(point: Point): Boolean {
        lifecycleScope.launch {
            val feature = mapManager?.queryPickupsRenderedFeatures(point)?.firstOrNull()
            var shown = false
            feature?.let {
                ZoovLog.MAP.e("User clicked on ${feature.id()}}")
                viewModel.fetchNewEstimationFromClick(feature.id()!!)
                shown = true
            } ?: run {
                shown = false
            }
            if (!shown) {
                ZoovLog.MAP.e("User click but no pickup found")
            }
        }
        return true
    }

    // Map click selection is only enabled in the alpha environment
    override fun onPause() {
        super.onPause()
        // Removed on pause so that map taps are not handled while this screen is in the
        // background.
        if (getEnvName() == "alpha") {
            mapManager?.mapboxMap?.removeOnMapClickListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (getEnvName() == "alpha") {
            mapManager?.mapboxMap?.addOnMapClickListener(this)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers attach, so they receive whatever state init has produced.
        viewModel.init(binding.context, args.depositsSliderArgs)

        binding.baseFabReturn.setOnClickListener(::onBackClick)
        binding.baseFabSupport.setOnClickListener(::onHelpClick)
        binding.scan.setOnClickListener(::onScanClick)
        observeState()
        observeEvents()
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onHelpClick(view: View) {
        // Opens the help menu, passing the bookedFragment destination id.
        findNavController().navigate(
            DepositSliderFragmentDirections.actionGlobalHelpMenuFragment(R.id.bookedFragment),
        )
    }

    private fun onScanClick(view: View) {
        // Opens the scanner with a null argument.
        findNavController().navigate(
            DepositSliderFragmentDirections.actionDirectScanFragment(null),
        )
    }
}
