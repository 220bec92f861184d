/*
 * Shows one finished trip passed in through navigation arguments. It fills the summary views with
 * the date, duration, CO2, distance, calories and, optionally, the price, and draws the trip's
 * route on a map. onViewCreated binds the summary first, then takes the map view from the binding
 * and starts loading a map style. Once the style has loaded, it builds a MapManagerLight that
 * draws the route. Map view lifecycle events are forwarded from onStart, onStop, onLowMemory and
 * onDestroy, and the price flag comes from a view model shared across the activity.
 */
package io.quabevan.zoov.history.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import io.quabevan.zoov.core.base.BaseFragment
import io.quabevan.zoov.core.utils.StringUtils
import io.quabevan.zoov.history.R
import io.quabevan.zoov.history.databinding.FragmentTripHistoryItemBinding
import io.quabevan.zoov.history.viewModel.TripHistoryViewModel
import io.quabevan.zoov.map.MapManagerLight
import io.quabevan.zoov.map.utils.UnitSplittedUtils
import io.quabevan.zoov.network.model.pricing.prettyPrint

class TripHistoryItemFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the displayPrices flag read here is shared with other fragments
     * of the same activity.
     */
    private val viewModelDelegate =  activityViewModels<TripHistoryViewModel>()
    private val argsDelegate = navArgs<TripHistoryItemFragmentArgs>()

    private val args : TripHistoryItemFragmentArgs get() = argsDelegate.value
    private val viewModel : TripHistoryViewModel get() = viewModelDelegate.value

    private var mapManager : MapManagerLight? = null
    private var binding : FragmentTripHistoryItemBinding?=null
    /**
     * Throws if read before onCreateView has assigned binding.
     */
    private val safeBinding : FragmentTripHistoryItemBinding get() = binding!!
    /**
     * Assigned in onViewCreated, so every lifecycle forward below relies on the view having been
     * created first.
     */
    private lateinit var mapView : MapView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripHistoryItemBinding.inflate(inflater)
        return safeBinding.root
    }



    override fun onDestroy() {
        super.onDestroy()
        // Guarded because onDestroy can run without onViewCreated ever having assigned mapView.
        if(::mapView.isInitialized) mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    /**
     * Called only after the style finishes loading, because MapManagerLight needs the loaded
     * Style, so the route cannot be drawn earlier.
     */
    private fun onStyleLoaded(style: Style) {
        mapManager = MapManagerLight(requireContext(), mapView, style)
        mapManager?.updateRoute(args.trip)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSummary()
        // Must be assigned here, before onStart forwards to mapView.
        mapView = safeBinding.tripSummaryActivityMap
        mapView.getMapboxMap().loadStyleUri("mapbox://styles/example-user/ck52yg2m715uw1ct8l7u3vnw3") {
            onStyleLoaded(it)
        }

        safeBinding.appbar.toolbar.toolbar.setNavigationOnClickListener {
            this.onBackClicked(it)
        }
    }

    private fun onBackClicked(it: View) {
        findNavController().popBackStack()
    }

    private fun bindSummary() {
        // A null startedAt yields null, which leaves the date text empty; otherwise the text is
        // the long date, a space, then the at_time string filled with the formatted time.
        val dateWording = args.trip.startedAt?.run {
            StringUtils.getLongFormatDatePretty(requireContext(), this) + " ${getString(R.string.at_time, StringUtils.getFormatTimePretty(requireContext(), this))}"
        }
        safeBinding.tripSummary.tripSummaryBottomTextViewDateTime.text = dateWording

        // Each metric is written only when present, and a null value leaves its value and unit
        // views as inflated.
        args.trip.duration?.run {
            UnitSplittedUtils.fillDurationView(
                duration = this.toLong(),
                valueView = safeBinding.tripSummary.tripSummaryBottomDurationValue,
                unitView = safeBinding.tripSummary.tripSummaryBottomDurationUnity
            )
        }

        args.trip.carbon?.run {
            UnitSplittedUtils.fillCo2View(
                gramsCO2 = this.toDouble(),
                valueView = safeBinding.tripSummary.tripSummaryBottomCarbonValue,
                unitView = safeBinding.tripSummary.tripSummaryBottomCarbonUnity
            )
        }

        args.trip.distance?.run {
            UnitSplittedUtils.fillDistanceView(
                meters = this.toDouble(),
                valueView = safeBinding.tripSummary.tripSummaryBottomDistanceValue,
                unitView = safeBinding.tripSummary.tripSummaryBottomDistanceUnity
            )
        }

        args.trip.calories?.run {
            UnitSplittedUtils.fillCalView(
                calorie = this.toDouble(),
                valueView = safeBinding.tripSummary.tripSummaryBottomCaloriesValue,
                unitView = safeBinding.tripSummary.tripSummaryBottomCaloriesUnity
            )
        }

        args.trip.pricing?.run {
            this.total?.run {
                // The price is shown only when the flag is exactly true, so a false or not-yet-set
                // flag leaves the price view untouched, as does a missing pricing or total.
                if (viewModel.displayPrices.value == true) {
                    safeBinding.tripSummary.tripHistoryResultPrice.text = this.prettyPrint()
                }
            }
        }


    }
}
