/*
 * Lets the user pick an address by panning the map under a fixed pin in a bottom sheet. In
 * onResume it gets the map from the listener's map manager and registers for camera changes,
 * clicks and long clicks; onPause removes them. A click or long click recenters the camera on the
 * tapped point. Each camera change turns the pin's window centre into a map coordinate for the
 * view model, whose state drives the address text and the OK button. OK saves the place to search
 * history and hands it to the subclass through onAddressSelected.
 */
package io.quabevan.zoov.view.map.pin_on_map

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.GesturesUtils
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentPinOnMapBinding
import io.quabevan.zoov.map.MapManager
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.utils.SearchHistoryHelper
import io.quabevan.zoov.view.BaseBottomContentFragment
import io.quabevan.zoov.view.BaseBottomFragment
import io.quabevan.zoov.view.search_address.OpenMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

abstract class BasePinOnMapFragment :
    BaseBottomContentFragment<BasePinOnMapFragment.PinOnMapListener>(),
    OnCameraChangeListener, OnMapClickListener, OnMapLongClickListener {

    private var _binding: FragmentPinOnMapBinding? = null
    /**
     * Valid only between getViewContent and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<PinOnMapViewModel>()

    /**
     * Set in onResume and cleared in onPause, so it is null while paused and onCameraIdle then
     * does nothing.
     */
    var mapboxMap: MapboxMap? = null

    var type: OpenMode = OpenMode.MODIFY_DESTINATION

    var searchHint: String? = null
    var searchBottomHelper: String? = null

    override fun getViewContent(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        attachToRoot: Boolean,
    ): View {
        // The layout is always attached to rootView, whatever attachToRoot is.
        _binding = FragmentPinOnMapBinding.inflate(inflater, rootView, true)
        return binding.root
    }

    /**
     * Returns true, which consumes the click, only when a map manager exists; otherwise returns
     * false.
     */
    override fun onMapClick(point: Point): Boolean = moveCameraToPoint(point)

    override fun onMapLongClick(point: Point): Boolean = moveCameraToPoint(point)

    /**
     * Runs on every camera change, not only when the camera stops, so the address lookup follows
     * the pan continuously.
     */
    override fun onCameraChanged(eventData: CameraChangedEventData) {
        viewModel.onCameraMove()
        onCameraIdle()
    }

    private fun moveCameraToPoint(point: Point): Boolean {
        ZoovLog.MAP.i("PinOnMap: center to location clicked")
        // Returns false when the listener or its map manager is null.
        val manager: MapManager? = listener?.mapManager ?: return false
        // Zoom is fixed at 17 whatever the current zoom is.
        manager?.moveCameraPosition(
            point,
            zoom = 17.0
        )
        return true
    }

    /**
     * Waits 100 ms on the main dispatcher before moving. The scope is not bound to the fragment,
     * so the returned Job is the only way to cancel a pending move.
     */
    fun firstCameraMove(point: Point): Job = CoroutineScope(Dispatchers.Main).launch {
        delay(100)
        moveCameraToPoint(point)
    }

    fun onCameraIdle() {
        ZoovLog.MAP.i("PinOnMap: camera stop moving")
        // getLocationInWindow gives the top-left corner, and adding half the size gives the
        // centre. For example, a corner at (500, 800) on a 48×96 image gives (524.0, 848.0).
        val cord = IntArray(2)
        binding.pinOnMapImageViewPin.getLocationInWindow(cord)
        val pixel = ScreenCoordinate(
            cord[0] + binding.pinOnMapImageViewPin.width / 2.0,
            cord[1] + binding.pinOnMapImageViewPin.height / 2.0
        )
        // Returns without notifying the view model when no map is attached.
        val point = mapboxMap?.coordinateForPixel(pixel) ?: return
        viewModel.locationChanged(requireContext(), point)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The base class runs this block later. It stretches the sheet root to full size and makes
        // the root non-clickable, so touches outside the card reach the map.
        customSettingForChildView = {
            binding.root.layoutParams = (binding.root.layoutParams as CoordinatorLayout.LayoutParams).apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            binding.root.setOnTouchListener(null)
            binding.root.isClickable = false
            binding.pinOnMapLayoutCard.isClickable = true

            val baseBottomRoot = baseBottomBinding.root
            // if the sheet is already laid out, run immediately
            if (ViewCompat.isLaidOut(baseBottomRoot) && !baseBottomRoot.isLayoutRequested) {

                // The bottom inset is reduced by the main layout's top offset. For example, with a
                // bottom of 900 and a top of 300, it becomes 600.
                val mapInsets = super@BasePinOnMapFragment.getBaseMapInsets(binding.pinOnMapLayoutCard)
                val shiftedMapInsets = mapInsets.copy(
                    bottom = mapInsets.bottom - binding.pinOnMapLayoutMain.top
                )
                mainViewModel.onMapInsetsChanged(shiftedMapInsets)

            } else {

                // The sheet has not been laid out yet, so the insets are computed on its next
                // layout.
                baseBottomRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed on the first callback, so the insets are published once.
                        v.removeOnLayoutChangeListener(this)

                        val mapInsets = super@BasePinOnMapFragment.getBaseMapInsets(binding.pinOnMapLayoutCard)
                        val shiftedMapInsets = mapInsets.copy(
                            bottom = mapInsets.bottom - binding.pinOnMapLayoutMain.top
                        )
                        mainViewModel.onMapInsetsChanged(shiftedMapInsets)

                    }
                })
            }
        }


        // The view model is initialised before its state is observed.
        viewModel.init(requireContext())
        viewModel.liveDataViewState.observe(this) { viewState ->
            when (viewState) {
                is PinOnMapViewState.Loading -> {
                    // Disabled while an address resolves, so OK cannot confirm a stale place.
                    binding.pinOnMapButtonOk.isEnabled = false
                }

                is PinOnMapViewState.Address -> {
                    // A null postal address leaves both lines empty.
                    binding.pinOnMapInclude.mapCardIncludeEnd.layoutAddressTextViewPrimary.text =
                        viewState.place.postalAddress?.addressPrimary
                    binding.pinOnMapInclude.mapCardIncludeEnd.layoutAddressTextViewSecondary.text =
                        viewState.place.postalAddress?.addressSecondary
                    binding.pinOnMapButtonOk.isEnabled = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the departure row, swap button and separators, leaving a single destination row.
        // That row shows a placeholder until the first address arrives.
        binding.pinOnMapInclude.apply {

            mapCardIncludeStart.layoutAddressTextViewOverline.text =
                getString(R.string.search_address_departure_overline)
            mapCardIncludeEnd.layoutAddressTextViewOverline.text =
                getString(R.string.search_address_destination_overline)

            mapCardLayoutFooterSimple.visibility = View.GONE
            mapCardIncludeStart.root.visibility = View.GONE
            mapCardImageViewIconStart.visibility = View.GONE
            mapCardImageButtonSwap.visibility = View.GONE
            mapCardViewSeparatorAddress.visibility = View.GONE
            mapCardViewDashBetweenIcon.visibility = View.GONE

            mapCardIncludeEnd.layoutAddressTextViewPrimary.maxLines = 1
            mapCardIncludeEnd.layoutAddressTextViewSecondary.maxLines = 1
            mapCardIncludeEnd.layoutAddressTextViewPrimary.text =
                getString(R.string.pin_on_map_place_holder)
        }
        // These override the default texts only if they were set before the view is created.
        searchHint?.let {
            binding.pinOnMapInclude.mapCardIncludeEnd.layoutAddressTextViewOverline.text = it
        }
        searchBottomHelper?.let {
            binding.pinOnMapTextViewInfo.text = it
        }

        bindButtons()
    }

    private fun bindButtons() {
        binding.pinOnMapButtonOk.setOnClickListener {
            // Taps are ignored unless the current state holds a resolved Address.
            val viewState = viewModel.liveDataViewState.value ?: return@setOnClickListener
            if (viewState !is PinOnMapViewState.Address) return@setOnClickListener
            // The place goes into search history before the subclass acts on it.
            SearchHistoryHelper.add(it.context, viewState.place)
            onAddressSelected(viewState.place)
        }
        binding.pinOnMapFabClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Each subclass decides where the confirmed place goes.
     */
    abstract fun onAddressSelected(place: Place)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Unregisters in onPause, matching the registration in onResume, so no callback reaches a
        // paused fragment.
        mapboxMap?.removeOnCameraChangeListener(this)
        mapboxMap?.let { GesturesUtils.removeOnMapClickListener(it, this) }
        mapboxMap?.let { GesturesUtils.removeOnMapLongClickListener(it, this) }
        mapboxMap = null
    }

    override fun onResume() {
        super.onResume()
        // If no map is available here, nothing is registered and mapboxMap stays null until the
        // next resume.
        listener?.mapManager?.mapboxMap?.let {
            mapboxMap = it
            mapboxMap?.addOnCameraChangeListener(this)
            GesturesUtils.addOnMapClickListener(it, this)
            GesturesUtils.addOnMapLongClickListener(it, this)
        }
    }

    /**
     * Combines the base listener interfaces; moveCameraToPoint and onResume use it for mapManager.
     */
    interface PinOnMapListener : BaseBottomFragment.BaseBottomFragmentListener,
        BaseBottomFragment.BaseMapManagerListener {
    }
}
