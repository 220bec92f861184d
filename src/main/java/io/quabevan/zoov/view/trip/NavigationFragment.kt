/*
 * Shows the live dashboard for an ongoing trip: battery, speed, elapsed time, and either the
 * distance ridden or the distance left to a chosen arrival, all driven by LiveData from the trip
 * and navigation view models. onViewCreated wires the map actions, then the observers and click
 * handlers. It also starts listening for a Pickup handed back through the back stack's saved
 * state, which becomes the trip's arrival and switches the distance display. The end and pause
 * buttons first check Bluetooth, then open a single confirmation modal that leads to the
 * restitution or pause-and-lock screens. In one environment, tapping a pickup on the map opens a
 * deposit slider; that map listener is attached in onResume and removed in onPause.
 */
package io.quabevan.zoov.view.trip

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import b2pp.info.Info
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import io.quabevan.zoov.R
import io.quabevan.zoov.app.EnvType
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.getColorFromAttr
import io.quabevan.zoov.core.utils.hasBLEActivatedAndAuthorized
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.log.getEnvName
import io.quabevan.zoov.core.utils.tutorial.AvailableTutorials
import io.quabevan.zoov.databinding.FragmentNavigationDestinationBinding
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.recovery.isMaintenance
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.utils.ui.ModalError
import io.quabevan.zoov.view.BaseBottomSheetFragment
import io.quabevan.zoov.view.SettingsDebugActivity
import io.quabevan.zoov.view.map.deposit_slider.DepositSliderArgs
import io.quabevan.zoovble.util.extension.getBatteryCommunityComputed
import kotlinx.coroutines.launch
import kotlin.math.max
import pub.devrel.easypermissions.EasyPermissions

class NavigationFragment : BaseTripFragment(), OnMapClickListener {
    companion object {
        /**
         * Request code for the system Bluetooth-enable prompt; onActivityResult compares against
         * it to tell that prompt's result apart from others.
         */
        private const val RESULT_REQUEST_BLUETOOTH = 103
    }

    /**
     * Callbacks for the host that extend the base bottom-sheet listener, with one method for a
     * normal map mode and one for a navigation mode.
     */
    interface Listener : BaseBottomSheetFragment.BaseBottomSheetFragmentListener {
        fun onSetNormalMapMode()
        fun onSetNavigationMode()
    }

    /**
     * Set in onCreateView; getBinding asserts it is non-null, so any view access must happen only
     * after inflation.
     */
    private var _binding: FragmentNavigationDestinationBinding? = null
    /**
     * Keeps the last confirmation modal so a second tap is ignored while it shows, and so a
     * declined Bluetooth prompt can dismiss it.
     */
    private var modalError: ModalError? = null
    /**
     * Cached in onResume and cleared in onPause, so the click listener is removed from the same
     * map instance it was added to.
     */
    private var mapboxMap: MapboxMap? = null

    private val args by navArgs<NavigationFragmentArgs>()

    private fun getBinding(): FragmentNavigationDestinationBinding = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNavigationDestinationBinding.inflate(inflater)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupMapActions also calls observeViewModel, so all observers and click handlers are
        // wired here once per view creation.
        setupMapActions(args.data.arrival)
        // Must run after the view exists because the observer is bound to viewLifecycleOwner.
        observePickupResult()
    }

    private fun observeViewModel() {
        viewModel.bikeData.observe(viewLifecycleOwner) { bikeData ->
            if (bikeData == null) return@observe

            bikeData.apply {
                // The computed battery value depends on the bike's assist cutoff; it is null when
                // no community battery data is present.
                val batteryCommunityComputed = batteryCommunity?.let {
                    it.getBatteryCommunityComputed(
                        this.assistCutoffSoc
                    )
                }
                // The number is shown only while the community battery status is STARTED; in any
                // other state, two dashes are shown instead.
                val batteryCommunityValue =
                    if (batteryCommunity?.status == Info.battery_status.STARTED) {
                        batteryCommunityComputed
                    } else {
                        null
                    }
                getBinding().dataNavigation.battery.text =
                    if (batteryCommunityValue != null) "$batteryCommunityValue" else "\u2013\u2013"

                // While disconnected the speed reads 0, so a stale value is not displayed; a
                // connected raw value is divided by 10 before display.
                val speed = if (bikeData.isConnected) bikeData.speed / 10 else 0
                getBinding().bikeDashboardView.speed = speed
                getBinding().includeThumbnail.speedThumbnail.text = speed.toString()
            }
        }

        // Shows the distance ridden only while the trip has no arrival; once an arrival is set,
        // the progression observer below takes over the same label and value.
        viewModel.totalDistance.observe(viewLifecycleOwner) {
            if (viewModel.currentTrip.value?.arrival == null) {
                getBinding().dataNavigation.distUnit
                    .text = getString(R.string.in_trip_distance_traveled_label)
                // Adds the live distance to the stored trip distance, both in metres; for example
                // 1200 + 340 = 1540 gives 1.54 km, formatted as "1.5" with the default locale's
                // decimal separator.
                val totalDistanceKilometers =
                    ((viewModel.currentTrip.value?.distance ?: 0.0) + it) / 1000f
                getBinding().dataNavigation.distance.text =
                    String.format("%.1f", totalDistanceKilometers)
            }
        }

        // Takes effect only when an arrival exists, so the two distance observers never both
        // update the label for the same trip state.
        viewModelNavigation.liveDataProgression.observe(viewLifecycleOwner) { progression ->
            if (progression != null && viewModel.currentTrip.value?.arrival != null) {
                getBinding().dataNavigation.distUnit.text =
                    getString(R.string.in_trip_distance_label)
                // Clamped at zero so overshooting the route never shows a negative value; for
                // example a total of 5000 m with 1700 m travelled gives 3300 m, shown as "3.3".
                val distanceLeft =
                    max(0f, progression.totalDistance - progression.traveledDistance) / 1000.0f
                getBinding().dataNavigation.distance.text = String.format("%.1f", distanceLeft)
            }
        }

        getBinding().dataNavigation.endButton.setOnClickListener {
            showEndDialog()
        }

        // Relabels pause for mid-term subscriptions; showPauseDialog also picks different modal
        // texts for that case.
        if (viewModel.isMidTermSubscription()) {
            getBinding().dataNavigation.pauseButton.text =
                getString(R.string.in_trip_pause_button_mid_term_subscription)
        }

        viewModel.currentTrip.observe(viewLifecycleOwner) { trip ->
            if (trip == null) return@observe

            val colorPrimary = requireContext().getColorFromAttr(R.attr.colorPrimary)
            val colorOnPrimary = requireContext().getColorFromAttr(R.attr.colorOnPrimary)

            // Maintenance trips read a separate remote flag and also control the soft-unlock end
            // button. In both branches the end button is hidden only when the flag is explicitly
            // false, and a missing config leaves it visible. Pause is then styled as the main
            // action, with the primary colour as background, whenever end is hidden.
            if (trip.isMaintenance) {
                val showCtaEndTrip = RemoteConfigHelper.tripConfig?.enableEndTripMaintenanceCta == false
                getBinding().includeMaintenanceSoftUnlock.endSoftUnlockTrip.visibility = when (showCtaEndTrip) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
                getBinding().dataNavigation.endButton.visibility = when (showCtaEndTrip) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }

                getBinding().dataNavigation.pauseButton.setBackgroundColor(if (showCtaEndTrip) colorPrimary else colorOnPrimary)
                getBinding().dataNavigation.pauseButton.setTextColor(if (showCtaEndTrip) colorOnPrimary else colorPrimary)
            } else {
                val showEndTrip = RemoteConfigHelper.tripConfig?.enableEndTripCta == false
                getBinding().dataNavigation.endButton.visibility = when (showEndTrip) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }

                getBinding().dataNavigation.pauseButton.setBackgroundColor(if (showEndTrip) colorPrimary else colorOnPrimary)
                getBinding().dataNavigation.pauseButton.setTextColor(if (showEndTrip) colorOnPrimary else colorPrimary)
            }
        }

        getBinding().dataNavigation.pauseButton.setOnClickListener {
            showPauseDialog()
        }

        // A hidden long press on the timer opens the debug screen only outside production and for
        // users holding the named privilege; returning true consumes the long press.
        getBinding().dataNavigation.time.setOnLongClickListener {
            if (getEnvName() != EnvType.PROD.type && SharingUserSession.hasPrivilege("apps.debug.ble_view")) {
                context?.startActivity(Intent(context, SettingsDebugActivity::class.java))
                true
            } else {
                false
            }
        }
        // The maintenance soft-unlock end goes straight to restitution with the soft-unlock flag
        // and skips the confirmation modal.
        getBinding().includeMaintenanceSoftUnlock.endSoftUnlockTrip.setOnClickListener {
            navigateToRestitution(true)
        }

        // The timer counts from the trip's start time, which may be null.
        initChronometer(
            getBinding().dataNavigation.time,
            args.data.startedAt?.time
        )
        initDashboard(
            getBinding().bikeDashboardView,
            getBinding().includeThumbnail,
            getBinding().includeMapActions,
            getBinding().bottomNavigation,
            getBinding().includeMaintenanceSoftUnlock,
        )
    }

    private fun observePickupResult() {
        val navController = findNavController()

        // Get the current back stack entry (the current fragment's own entry)
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Pickup>("pickup")
            ?.observe(viewLifecycleOwner) { pickup ->
                onPickupArrived(pickup)
            }
    }

    override fun onPause() {
        super.onPause()
        // The map click listener is used only when the environment name equals this specific
        // value, and removal is checked against the same condition as the add in onResume.
        if (getEnvName() == "alphasharing") {
            mapboxMap?.removeOnMapClickListener(this)
        }
        mapboxMap = null
    }

    override fun onResume() {
        super.onResume()

        // Local copies let the smart cast work on the listener's map; nothing is registered when
        // no map is available yet.
        val listener = listener
        val mapboxMap = listener?.mapManager?.mapboxMap
        if (mapboxMap != null) {
            this.mapboxMap = mapboxMap
            if (getEnvName() == "alphasharing") {
                mapboxMap.addOnMapClickListener(this)
            }
        }
    }

    private fun setupMapActions(
        destinationLocation: Point?,
        withSoftUnlock: Boolean = false
    ) {
        initMapActions(
            getBinding().includeMapActions,
            getBinding().includeMaintenanceSoftUnlock.navLayoutDestination
        )
        observeViewModel()
    }

    private fun navigateToRestitution(softUnlock: Boolean = false) {
        val bikeData = viewModel.bikeData.value
        // A connected bike with a speed above zero blocks ending the trip and shows an error; a
        // disconnected bike is allowed through whatever its last speed was.
        if (bikeData?.isConnected == true && (bikeData.speed ?: 0) > 0) {
            val errorMessage = getString(R.string.error_lock_too_fast_to_end_trip)
            showErrorMessage(errorMessage)
        } else {
            // Navigation failures are logged and swallowed, so the user stays on this screen
            // without a crash.
            try {
                findNavController().navigateSafe(
                    NavigationFragmentDirections.actionRestitutionFragment(
                        args.data,
                        false,
                        softUnlock,
                    )
                )
            } catch (e: Exception) {
                ZoovLog.APP_NAV.e(e, "Failed to navigate to restitution")
            }
        }
    }

    private fun showEndDialog() {
        ZoovLog.UI_CLICK.d("Navigation -> end")
        Analytics.logEvent(context, "click_trip_navigation_end")
        
        // When this returns false, the user is sent to the free-floating tutorial instead of the
        // end confirmation.
        val tripAllowed = viewModel.isFreeFloatingNotAllowed()
        
        // A missing context counts as Bluetooth being ready, so the flow goes on rather than
        // asking for it.
        val checkBleActivatedAndAuthorized = context?.hasBLEActivatedAndAuthorized() ?: true
        if (!checkBleActivatedAndAuthorized) {
            requestBluetoothEnable()
        } else {
            if (!tripAllowed) {
                findNavController().navigateSafe(
                    NavigationFragmentDirections.actionTutorialFragment(
                        AvailableTutorials.FREE_FLOATING,
                        viewModel.currentTrip.value
                    )
                )
            } else {
                // Prevents stacking a second modal on fast repeated taps; a new ModalError is
                // built for each opening that passes this check.
                if (modalError?.isShowing == true) {
                    ZoovLog.UI.d("Confirmation modal already opened, skip this click")
                    return
                }

                modalError = ModalError(requireContext(), layoutInflater)
                modalError?.apply {
                    setIcon(null)
                    setTitle(R.string.navigation_end_trip_body)
                    setMessage(null)
                    // The cancel button only logs; it is the green confirm button that calls
                    // navigateToRestitution, which may still refuse if the bike is moving.
                    setRedButton(R.string.navigation_cta_cancel_end_trip) {
                        ZoovLog.UI_CLICK.d("Navigation -> end_dismiss")
                        Analytics.logEvent(modalError?.context, "click_trip_navigation_end_confirm_false")
                    }
                    setGreenButton(R.string.navigation_cta_confirm_end_trip) {
                        ZoovLog.UI_CLICK.d("Navigation -> end_confirm")
                        Analytics.logEvent(modalError?.context, "click_trip_navigation_end_confirm_true")
                        navigateToRestitution()
                    }
                    show()
                }
            }
        }
    }

    private fun showPauseDialog() {
        ZoovLog.UI_CLICK.d("Navigation -> pause")
        Analytics.logEvent(context, "click_trip_navigation_pause")
        
        // Same Bluetooth precondition as ending a trip: without it, the user is asked to enable
        // Bluetooth and no modal opens.
        val checkBleActivatedAndAuthorized = context?.hasBLEActivatedAndAuthorized() ?: true
        if (!checkBleActivatedAndAuthorized) {
            requestBluetoothEnable()
        } else {
            if (modalError?.isShowing == true) {
                ZoovLog.UI.d("Confirmation modal already opened, skip this click")
                return
            }

            modalError = ModalError(requireContext(), layoutInflater)
            modalError?.apply {
                setIcon(null)
                // Both the title and the body switch to the mid-term subscription texts, in line
                // with the pause button label set in observeViewModel.
                setTitle(if (viewModel.isMidTermSubscription()) R.string.navigation_pause_trip_title_temp_mid_term_sub else R.string.navigation_pause_trip_title_temp)
                setMessage(if (viewModel.isMidTermSubscription()) R.string.navigation_pause_trip_body_temp_mid_term_sub else R.string.navigation_pause_trip_body_temp)
                setRedButton(R.string.navigation_cta_cancel_pause_trip) {
                    ZoovLog.UI_CLICK.d("Navigation -> pause_dismiss")
                    Analytics.logEvent(modalError?.context, "click_trip_navigation_pause_confirm_no")
                }
                setGreenButton(R.string.navigation_cta_confirm_pause_trip) {
                    ZoovLog.UI_CLICK.d("Navigation -> pause_confirm")
                    Analytics.logEvent(modalError?.context, "click_trip_navigation_pause_confirm_yes")
                    // Passes the same trip data the fragment received to the pause-and-lock
                    // screen.
                    val navigationDirection = NavigationFragmentDirections.actionPauseAndLockFragment(
                        args.data
                    )
                    findNavController().navigateSafe(navigationDirection)
                }
                show()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-OK result from the Bluetooth prompt dismisses the modal; a successful enable
        // leaves any open modal in place.
        if (requestCode == RESULT_REQUEST_BLUETOOTH && resultCode != Activity.RESULT_OK) {
            modalError?.dismiss()
        }
    }
    private fun requestBluetoothEnable() {
        // Starting an activity for a result needs a displayed fragment, so a request made while
        // not resumed is logged and dropped.
        if (!isResumed) {
            ZoovLog.BLE
                .e("Requested to ask for Bluetooth enabling but the fragment is not displayed")
            return
        }

        ZoovLog.BLE.i("Asking user to enable Bluetooth [NavigationFragment]")
        val rxPermissions = RxPermissions(this)
        // From Android 12 (API S), the app must hold the connect and scan runtime permissions
        // before the enable prompt; older versions go straight to the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasPermissions = EasyPermissions.hasPermissions(
                requireContext(),
                BLUETOOTH_CONNECT,
                BLUETOOTH_SCAN,
            )
            if (hasPermissions) {
                startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    RESULT_REQUEST_BLUETOOTH
                )
            } else {
                // requestEachCombined emits one combined result, and the enable prompt starts only
                // if every permission is granted; on denial nothing further happens.
                rxPermissions
                    .requestEachCombined(BLUETOOTH_CONNECT, BLUETOOTH_SCAN)
                    .subscribe { permission ->
                        if (permission.granted) {
                            startActivityForResult(
                                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                RESULT_REQUEST_BLUETOOTH
                            )
                        }
                    }
            }
        } else {
            startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                RESULT_REQUEST_BLUETOOTH
            )
        }
    }

    /**
     * Returns true at once, which consumes the click, while the rendered-feature query runs in a
     * coroutine; only the first matching pickup is used.
     */
    override fun onMapClick(point: Point): Boolean {
        lifecycleScope.launch {
            val pickup = listener?.mapManager?.queryPickupsRenderedFeatures(point)?.firstOrNull()
            if (pickup != null) {
                ZoovLog.MAP.i("NavigationFragment: User clicked on ${pickup.id()}}")
                openDepositSlider(pickup.id())
            } else {
                ZoovLog.MAP.i("NavigationFragment: User click but no pickup found")
            }
        }
        return true
    }

    /**
     * Needs the last known location as the slider's reference point; without one it logs an error
     * and does not navigate. The maintenance flag is null when there is no current trip.
     */
    private fun openDepositSlider(depositId: String?) {
        mainViewModel.liveDataLocation.value?.let {
            findNavController().navigateSafe(
                NavigationFragmentDirections.actionDepositSliderFragment(
                    DepositSliderArgs(
                        mainViewModel.liveDataDeposits.value,
                        mainViewModel.currentTrip.value?.id,
                        it.location.toPoint(),
                        depositId,
                        mainViewModel.currentTrip.value?.let { trip -> trip.isMaintenance }
                    )
                )
            )
        } ?: ZoovLog.UI.e("trying to launch picker slider without location should never happen")
    }


    /**
     * Setting the arrival changes currentTrip, which makes the distance display switch from
     * distance ridden to distance remaining.
     */
    private fun onPickupArrived(pickup: Pickup) {
        viewModel.updateArrival(pickup)
    }

}
