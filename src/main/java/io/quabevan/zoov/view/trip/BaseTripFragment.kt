/*
 * Provides the shared behaviour of the in-trip screens. Subclasses call initChronometer,
 * initDashboard and initMapActions during their own view setup to wire up the ride timer, the
 * dashboard/map switch and the destination card. The activity-scoped MainViewModel supplies the
 * current trip and raw locations, and onViewCreated forwards both into NavigationViewModel. That
 * view model emits the states that drive updateDashboardVisibility and the proximity events that
 * onNavigationEvent turns into a tutorial screen. Both trip observers take the trip arrival as the
 * target when isMidTermSubscriptionAndNoMaintenance is true, and the deposit location otherwise.
 */
package io.quabevan.zoov.view.trip

import android.os.Bundle
import android.view.View
import android.widget.Chronometer
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.card.MaterialCardView
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.tutorial.AvailableTutorials
import io.quabevan.zoov.databinding.IncludeMapActionsBinding
import io.quabevan.zoov.databinding.IncludeNavigationMaintenanceBinding
import io.quabevan.zoov.databinding.IncludeNavigationThumbnailBinding
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.recovery.isDepositVirtual
import io.quabevan.zoov.network.model.recovery.isFreeFloating
import io.quabevan.zoov.network.model.recovery.isMaintenance
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.core.utils.observeNotNull
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.BikeDashboardView
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoov.viewmodel.MainViewModel
import io.ui_components.databinding.LayoutAddressNoMarginBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch

abstract class BaseTripFragment : BaseFragment<NavigationFragment.Listener>() {

    /**
     * Both view models are scoped to the activity, so their trip, location and navigation state
     * outlive this fragment and are shared with the activity's other fragments.
     */
    val viewModel: MainViewModel by activityViewModels()
    val viewModelNavigation: NavigationViewModel by activityViewModels()
    /**
     * When false, onResume leaves the map mode untouched and onLocationClick passes false to the
     * activity's recentre call.
     */
    var enableNavigationMode = true


    /**
     * Starts the chronometer and overwrites its text on every tick through updateElapsedTime. When
     * startedAt is null, the time captured here stands in for the start, so the timer counts from
     * this call instead.
     */
    fun initChronometer(chrono: Chronometer, startedAt: Long?) {
        chrono.start()
        val at = System.currentTimeMillis()

        chrono.setOnChronometerTickListener { updateElapsedTime(startedAt, at, it) }
    }

    fun initDashboard(
        bikeDashboardView: BikeDashboardView,
        includeThumbnail: IncludeNavigationThumbnailBinding,
        includeMapActionsBinding: IncludeMapActionsBinding,
        bottomNavigation: MaterialCardView,
        binding: IncludeNavigationMaintenanceBinding? = null
    ) {
        // The observer is bound to the view lifecycle. Each emitted state reapplies the whole
        // visibility set for that state rather than adjusting views incrementally.
        viewModelNavigation.liveDataState.observe(viewLifecycleOwner) {
            updateDashboardVisibility(
                binding, bikeDashboardView, includeMapActionsBinding,
                includeThumbnail, bottomNavigation, it
            )
        }

        // Both thumbnails call the same changeState, so the navigation view model alone decides
        // which state comes next.
        includeThumbnail.speedThumbnailLayout.setOnClickListener { onSpeedThumbnailClick(it) }
        includeThumbnail.mapThumbnail.setOnClickListener { onMapThumbnailClick(it) }
    }

    fun initMapActions(
        include: IncludeMapActionsBinding,
        addressBinding: LayoutAddressNoMarginBinding? = null,
        searchEnabled: Boolean? = true
    ) {
        // Runs again on every non-null trip emission and launches a new geocoding coroutine each
        // time an arrival exists.
        viewModel.currentTrip.observeNotNull(viewLifecycleOwner) { trip ->

            val midTermSubscription =
                mainViewModel.isMidTermSubscriptionAndNoMaintenance
            val arrival = if (midTermSubscription) trip.arrival
            else trip.deposit?.location
            val isFreeFloatingOrVirtualStation = trip.softUnlock == true

            // A null arrival produces no job, and the check below uses that to hide the
            // destination card.
            val adressJob = arrival?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    val address = Geocoder.getAddressPrettyDisplay(
                        include.root.context,
                        arrival
                    )
                    // For a soft-unlocked trip, the address goes into the optional separate
                    // address layout and the map card is hidden. A null addressBinding simply
                    // skips the text update.
                    if (isFreeFloatingOrVirtualStation) {
                        addressBinding?.let {
                            // The flag is read again here, after the geocoding suspension, instead
                            // of reusing the value computed before the launch.
                            setDestinationAddress(
                                it,
                                address,
                                trip,
                                mainViewModel.isMidTermSubscriptionAndNoMaintenance
                            )
                        }
                        include.navCardDestination.visibility = View.GONE
                    } else {
                        setDestinationAddress(
                            include.navLayoutDestination,
                            address,
                            trip,
                            mainViewModel.isMidTermSubscriptionAndNoMaintenance
                        )
                        include.navCardDestination.visibility = View.VISIBLE
                    }
                }
            }
            if (adressJob == null) {
                include.navCardDestination.visibility = View.GONE
            }
        }
        // Only an explicit false hides search; null keeps the search button visible.
        if (searchEnabled == false) {
            include.search.visibility = View.GONE
        }

        include.search.setOnClickListener { onSearchClick(it) }
        include.location.setOnClickListener { onLocationClick(it) }
        include.help.setOnClickListener { onHelpClick(it) }
        include.close.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Chooses the primary and secondary texts by trip kind, trying branches in order so the first
     * match wins. Example: a virtual deposit without maintenance and with midTermSubscription true
     * fails the first three branches and both physical ones. It lands in the midTermSubscription
     * branch, which sets only the primary line and leaves the secondary text as it was.
     */
    fun setDestinationAddress(
        binding: LayoutAddressNoMarginBinding,
        address: String, trip: Trip, midTermSubscription: Boolean
    ) {
        when {

            trip.isFreeFloating -> {
                binding.textViewAddressPrimary.text = address
                binding.textViewAddressSecondary.text =
                    getString(R.string.in_trip_destination_deposit_free_floating)
            }
            // This must come before the next branch so that virtual maintenance trips get the
            // maintenance text even when midTermSubscription is false.
            trip.isDepositVirtual && trip.isMaintenance -> {
                binding.textViewAddressPrimary.text = address
                binding.textViewAddressSecondary.text = getString(
                    R.string.in_trip_destination_deposit_virtual_maintenance
                )
            }
            trip.isDepositVirtual && !midTermSubscription -> {
                binding.textViewAddressPrimary.text = address
                binding.textViewAddressSecondary.text =
                    getString(R.string.in_trip_destination_deposit_virtual)
            }
            !trip.isDepositVirtual && trip.isMaintenance -> {
                binding.textViewAddressPrimary.text =
                    getString(R.string.in_trip_destination_deposit_stack_maintenance)
                binding.textViewAddressSecondary.text = address
            }
            // A deposit without a label is formatted with an empty string in place of the label.
            !trip.isDepositVirtual && !midTermSubscription -> {
                binding.textViewAddressPrimary.text =
                    getString(
                        R.string.in_trip_destination_deposit_physical,
                        trip.deposit?.label ?: ""
                    )
                binding.textViewAddressSecondary.text = address
            }
            midTermSubscription -> {
                binding.textViewAddressPrimary.text = address
            }
            else -> {
                ZoovLog.TRIP.e("should not happen trip = $trip")
            }
        }
    }

    /**
     * Restores normal map mode on every pause, regardless of enableNavigationMode.
     */
    override fun onPause() {
        super.onPause()
        listener?.onSetNormalMapMode()
    }


    override fun onResume() {
        super.onResume()
        if (this.enableNavigationMode) listener?.onSetNavigationMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableBackAction()
        // Unlike the observer in initMapActions, this one also receives null trips and then passes
        // a null arrival to viewModelNavigation.init.
        viewModel.currentTrip.observe(viewLifecycleOwner) {
            val midTermSubscription =
                mainViewModel.isMidTermSubscriptionAndNoMaintenance
            val arrival = if (midTermSubscription) it?.arrival
            else it?.deposit?.location

            viewModelNavigation.init(viewModel, arrival)
        }

        viewModel.liveDataLocation.observeNotNull(viewLifecycleOwner) {

            // While the tutorial screen is the current destination, positions are not forwarded to
            // the navigation view model.
            if (findNavController().currentDestination?.id != R.id.tutorialFragment)
                viewModelNavigation.updateLocation(it.location)
        }
        viewModelNavigation.eventsLiveData.observe(viewLifecycleOwner) { onNavigationEvent(it) }

    }


    /**
     * Returning early while the tutorial is showing keeps a later event from navigating to another
     * tutorial on top of it. Because availableTutorials is a val assigned only inside the when,
     * every event case has to assign it for the code to compile.
     */
    protected fun onNavigationEvent(event: NavigationViewModel.Event) {
        if (findNavController().currentDestination?.id == R.id.tutorialFragment) return
        val availableTutorials: AvailableTutorials
        // Every tutorial gets the current trip, which its end button hands to restitution.
        val trip = viewModel.currentTrip.value
        when (event) {
            NavigationViewModel.Event.NearStack ->
                availableTutorials = AvailableTutorials.STACK_IN

            NavigationViewModel.Event.NearStackMaintenance ->
                availableTutorials = AvailableTutorials.STACK_IN_MAINTENANCE

            NavigationViewModel.Event.NearVirtualStation ->
                availableTutorials = AvailableTutorials.VIRTUAL

            NavigationViewModel.Event.NearVirtualStationMaintenance ->
                availableTutorials = AvailableTutorials.VIRTUAL_MAINTENANCE

            is NavigationViewModel.Event.FreeFloating ->
                availableTutorials = AvailableTutorials.FREE_FLOATING
            NavigationViewModel.Event.NearDock ->
                availableTutorials = AvailableTutorials.DOCK_IN

            NavigationViewModel.Event.NearDockMaintenance ->
                availableTutorials = AvailableTutorials.DOCK_IN_MAINTENANCE
        }

        // Without a current trip, the event is dropped and no navigation happens.
        if (viewModel.currentTrip.value != null) {
            findNavController().navigateSafe(
                NavigationMainDirections.actionGlobalTutorialFragment(availableTutorials, trip)
            )
        }
    }

    companion object {

        // Shows the time elapsed since the trip start as HH:mm:ss
        fun updateElapsedTime(
            startedAt: Long?, at: Long,
            chronometer: Chronometer
        ) {
            // Example: a start at 10:00:00.000 with the clock now at 11:02:05.000 gives 3,725,000
            // ms, shown as 01:02:05. A start later than the device clock gives a negative value,
            // which is clamped to 0 and shown as 00:00:00.
            val elapsedMs = System.currentTimeMillis() - (startedAt ?: at)

            Date(if (elapsedMs < 0) 0 else elapsedMs).apply {
                val sdf = SimpleDateFormat("HH:mm:ss").apply {
                    // Formatting in GMT stops the epoch-based Date from being shifted by the
                    // device's time zone offset, so the text shows pure elapsed time.
                    timeZone = TimeZone.getTimeZone("GMT")
                }
                chronometer.text = sdf.format(this)
            }
        }

        /**
         * A null or unrecognised state leaves every view as it is. OnDashboard is matched by
         * equality, while OnMap and OnSoftUnlock are matched by type. OnSoftUnlock hides the
         * destination card and the whole thumbnail include but leaves the location button as it
         * was last set.
         */
        fun updateDashboardVisibility(
            binding: IncludeNavigationMaintenanceBinding?,
            bikeDashboardView: BikeDashboardView,
            includeMapActionsBinding: IncludeMapActionsBinding,
            includeThumbnail: IncludeNavigationThumbnailBinding,
            bottomNavigation: MaterialCardView,
            it: NavigationViewModel.State?
        ) {
            if (it == NavigationViewModel.State.OnDashboard) {
                binding?.root?.visibility = View.GONE
                bikeDashboardView.visibility = View.VISIBLE
                includeMapActionsBinding.search.visibility = View.VISIBLE
                includeThumbnail.mapThumbnail.visibility = View.VISIBLE
                includeThumbnail.speedThumbnailLayout.visibility = View.GONE
                includeMapActionsBinding.location.visibility = View.GONE
                bottomNavigation.visibility = View.VISIBLE
                includeThumbnail.root.visibility = View.VISIBLE
            } else if (it is NavigationViewModel.State.OnMap) {

                bikeDashboardView.visibility = View.GONE
                binding?.root?.visibility = View.GONE
                includeMapActionsBinding.search.visibility = View.VISIBLE
                includeThumbnail.mapThumbnail.visibility = View.GONE
                includeThumbnail.speedThumbnailLayout.visibility = View.VISIBLE
                includeMapActionsBinding.location.visibility = View.VISIBLE
                bottomNavigation.visibility = View.VISIBLE
                includeThumbnail.root.visibility = View.VISIBLE
            } else if (it is NavigationViewModel.State.OnSoftUnlock) {

                bikeDashboardView.visibility = View.GONE
                binding?.root?.visibility = View.VISIBLE
                includeMapActionsBinding.search.visibility = View.GONE
                includeMapActionsBinding.navCardDestination.visibility = View.GONE
                bottomNavigation.visibility = View.GONE
                includeThumbnail.root.visibility = View.GONE
            }
        }
    }

    private fun onSpeedThumbnailClick(view: View?) {
        viewModelNavigation.changeState()
    }

    private fun onMapThumbnailClick(view: View?) {
        viewModelNavigation.changeState()
    }

    protected fun onCloseClick(view: View?) {
        viewModel.removeArrival()
        findNavController()


    }


    private fun onSearchClick(view: View?) {
        findNavController().navigateSafe(
            NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()
        )
    }

    /**
     * If no activity is attached, the safe call skips the recentre.
     */
    private fun onLocationClick(view: View?) {
        (activity as MainActivity?)?.onCenterLocationPressed(enableNavigationMode)
    }

    private fun onHelpClick(view: View?) {
        val currentDestination =
            viewModel.liveDataCurrentScreen.value

        // Passes the destination id of the screen currently recorded in the main view model, or 0
        // when none is recorded.
        val action = NavigationMainDirections
            .actionGlobalHelpMenuFragment(
                currentDestination?.destination?.id ?: 0
            )
        findNavController().navigateSafe(action)
    }
}
