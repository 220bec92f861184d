/*
 * Shows the trip estimate for a chosen destination in a bottom sheet and lets the user confirm it
 * as the current trip's arrival. onCreateView puts a reused EstimateExpandableView into the bottom
 * sheet and sizes the sheet once the root is laid out. onViewCreated wires the buttons, asks
 * confirmViewModel for an estimate and observes its state. handleState then switches between
 * loading, estimate, success and error displays. While resumed, the fragment listens to map camera
 * changes and, in the Normal state, redraws estimate annotations for the visible bounds.
 */
package io.quabevan.zoov.view.trip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.toCameraOptions
import io.quabevan.zoov.R
import io.quabevan.zoov.api.trip.model.response.EstimateResponse
import io.quabevan.zoov.databinding.FragmentNavigationConfirmNewDestinationBinding
import io.quabevan.zoov.databinding.ViewEstimateExpandableBinding
import io.quabevan.zoov.map.MapManager
import io.quabevan.zoov.core.utils.context
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoov.view.map.estimate.EstimateExpandableView

/**
 * Asks the user to confirm the newly selected destination of the current trip,
 * showing the trip estimate before the new arrival is set.
 */
class NavigationConfirmNewDestinationFragment : BaseTripFragment(), OnCameraChangeListener {

    /**
     * Its liveDataState drives both handleState and onCameraChanged; both of its calls here read
     * viewModel.currentTrip with !!, so a trip must be set before this screen opens.
     */
    val confirmViewModel: NavigationConfirmNewDestinationViewModel by viewModels()

    val args:
            NavigationConfirmNewDestinationFragmentArgs by navArgs()

    /**
     * A lazy property is built once per fragment instance, so a recreated view reuses this same
     * binding and root rather than inflating a new one.
     */
    private val bindingLazy by lazy { FragmentNavigationConfirmNewDestinationBinding.inflate(layoutInflater) }
    val binding get() = bindingLazy

    /**
     * Also built once per fragment instance; onDestroyView detaches it so the next onCreateView
     * can add the same view again, since a view that already has a parent cannot be added.
     */
    private val estimateViewLazy by lazy {
        val context = layoutInflater.context
        EstimateExpandableView(context)
    }

    val estimateView get() = estimateViewLazy

    /**
     * Returns the activity's map manager, or null while it is not initialized.
     */
    fun getMapManager(): MapManager? = (activity as MainActivity?)?.mapManager

    fun navigateBack(v: View?) {
        findNavController().popBackStack()
    }

    /**
     * The !! throws if currentTrip has no value; the outcome comes back through liveDataState as
     * handled in handleState.
     */
    fun confirmArrival(v: View?) {
        confirmViewModel.setArrival(
            viewModel,
            viewModel.currentTrip.value!!.id,
            args.selectedDestination
        )
    }

    /**
     * Pops this screen and every entry above navigationChangeDestinationFragment, including that
     * fragment itself, whereas navigateBack pops only this screen.
     */
    fun returnToChangeDestination(v: View?) {
        findNavController().popBackStack(R.id.navigationChangeDestinationFragment, true)
    }

    fun updateButtonLabels() {
        binding.apply {
            // An existing arrival makes the positive button read as a replacement; with none it
            // reads as a first confirmation.
            val isArrivalExist: Boolean = viewModel.currentTrip.value?.arrival != null
            if (isArrivalExist) {
                estimatePositive.text = getString(R.string.in_trip_set_arrival_replace_btn)
            } else {
                estimatePositive.text = getString(R.string.reroute_estimate_confirm_button)
            }
            estimateNegative.text = getString(R.string.reroute_estimate_cancel_button)
        }
    }

    private fun handleState(
        binding: FragmentNavigationConfirmNewDestinationBinding,
        state: NavigationConfirmNewDestinationViewModel.State
    ) {
        binding.apply {
            // The two loading states differ only in their label; Success leaves the flow the same
            // way returnToChangeDestination does, while Error pops only this screen after showing
            // the message.
            when (state) {
                is NavigationConfirmNewDestinationViewModel.State.Normal -> {
                    showEstimate(state.estimate)
                }
                NavigationConfirmNewDestinationViewModel.State.LoadingEstimate -> {
                    textLoading.text = getString(R.string.loader_estimate_label)
                    showLoading()
                }
                NavigationConfirmNewDestinationViewModel.State.LoadingSetArrival -> {
                    textLoading.text = getString(R.string.loader_set_arrival_label)
                    showLoading()
                }
                NavigationConfirmNewDestinationViewModel.State.Success -> {
                    findNavController().popBackStack(R.id.navigationChangeDestinationFragment, true)
                }
                is NavigationConfirmNewDestinationViewModel.State.Error -> {
                    showErrorMessage(state.message)
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Hides the estimate panel and both buttons while the loader and its label are shown.
     */
    fun showLoading() {
        estimateView.hideView()
        binding.apply {
            textLoading.visibility = View.VISIBLE
            estimatePositive.visibility = View.GONE
            estimateNegative.visibility = View.GONE
            loader.visibility = View.VISIBLE
        }
    }

    fun showEstimate(estimateResponse: EstimateResponse) {
        binding.loader.visibility = View.GONE
        binding.estimateNegative.visibility = View.VISIBLE
        binding.estimatePositive.visibility = View.VISIBLE

        estimateView.showView()
        // The boolean from mainViewModel is passed through unchanged to the view's own rendering.
        estimateView.showEstimate(estimateResponse, mainViewModel.isMidTermSubscriptionAndNoMaintenance)
    }

    fun adjustBottomSheetPadding(binding: ViewEstimateExpandableBinding) {
        // Programmatically adjusting the bottomSheet padding and
        // peek height based on the items contained in it.
        val headerHeight = binding.layoutHeader.height
        // The header minus its extra bottom padding is the part that overlaps the top of the
        // scroll content; for example, a 120 px header with 20 px extra padding gives 100.
        val topHiddenPart =
            headerHeight - binding.viewHeaderExtraPaddingBottom.height

        // Here this.binding is the fragment's binding, while the binding parameter belongs to the
        // estimate view; a 90 px CTA with 10 px bottom padding gives 80.
        val bottomHiddenPart = this.binding.layoutBottomCta.height -
                this.binding.layoutBottomCta.paddingBottom

        // Continuing the example, a 150 px summary gives a peek height of 150 + 100 + 80 = 330 px,
        // so the summary stays fully visible between header and CTA.
        val minPeekHeight = binding.layoutEstimateSummary.height +
                topHiddenPart +
                bottomHiddenPart

        // The top padding subtracts the summary card's top margin, or 0 when its layout params
        // carry no margins, so the card sits directly below the header.
        binding.scrollViewDoublePanel.setPadding(
            0,
            topHiddenPart - ((binding.cardViewEstimateSummary.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
            0,
            bottomHiddenPart
        )
        // Moves the bottom sheet's bottom padding onto the CTA layout.
        this.binding.layoutBottomCta.setPadding(
            0,
            0,
            0,
            this.binding.baseBottomSheet.paddingBottom
        )
        this.binding.baseBottomSheet.peekHeight = minPeekHeight
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        estimateView.fitsSystemWindows = true

        // Added first so the parent assigns it FrameLayout.LayoutParams; updateLayoutParams casts
        // to that type and would fail on missing or other params.
        binding.baseBottomSheet.addView(estimateView)

        estimateView.updateLayoutParams<FrameLayout.LayoutParams> {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }

        estimateView.requestLayout()

        binding.baseBottomSheet.forceMatchParentOfBottomSheet = false

        // The bottom sheet can only be adjusted once the root view has been laid out
        val rootView = binding.root
        // Heights read 0 before layout, so the adjustment waits until measured; a recreated view
        // may already be laid out because the binding is reused.
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            // View is already laid out
            val estimateViewBinding = estimateView.binding
            adjustBottomSheetPadding(estimateViewBinding)
        } else {
            // View is not yet laid out
            // Attach onLayoutChange listener to know when it is laid out
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so the adjustment runs only once; later layout changes do not
                    // recompute the padding.
                    v.removeOnLayoutChangeListener(this)
                    val binding  = estimateView.binding
                    adjustBottomSheetPadding(binding)
                }
            })
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        enableNavigationMode = false
        initMapActions(binding.includeMapActionsInTrip)

        binding.includeMapActionsInTrip
            .search.setOnClickListener { navigateBack(it) }

        updateButtonLabels()

        estimateView.hideDeparture()

        // The result reaches handleState through liveDataState; registering the observer after
        // this call still delivers the latest value, as LiveData does on observe.
        confirmViewModel.estimate(
            viewModel,
            viewModel.currentTrip.value!!.id, args.selectedDestination
        )

        binding.apply {
            estimatePositive.setOnClickListener { confirmArrival(it) }
            estimateNegative.setOnClickListener { returnToChangeDestination(it) }

            // Tied to viewLifecycleOwner so the observer stops when the view is destroyed, even
            // though the binding outlives it.
            confirmViewModel.liveDataState.observe(viewLifecycleOwner) { state ->
                handleState(this, state)
            }
        }
        estimateView.setViewDestination(args.selectedDestination)
    }

    override fun onCameraChanged(eventData: CameraChangedEventData) {
        // Does nothing until the map exists and the view model has emitted a state.
        val mapboxMap = getMapManager()?.mapboxMap
            ?: return

        val modelState = confirmViewModel.liveDataState.value
            ?: return

        // Only Normal carries an estimate; the annotations are recomputed for the bounds the
        // current camera shows.
        if (modelState is NavigationConfirmNewDestinationViewModel.State.Normal) {
            val cameraOptions = getMapManager()
                ?.mapboxMap?.cameraState?.toCameraOptions()
                ?: return
            val newCoordinateBounds: CoordinateBounds =
                mapboxMap
                    .coordinateBoundsForCamera(cameraOptions)

            getMapManager()?.updateEstimateAnnotationsMapCameraChanged(
                context = binding.context,
                estimate = modelState.estimate.estimate,
                cameraBound = newCoordinateBounds
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed and removed again in onPause, so the map never calls back
        // into a paused fragment.
        getMapManager()?.mapboxMap?.addOnCameraChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        getMapManager()?.mapboxMap?.removeOnCameraChangeListener(this)
    }

    override fun onDestroyView() {
        binding.baseBottomSheet.removeView(estimateView)
        super.onDestroyView()
    }



}
