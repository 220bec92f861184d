/*
 * Holds the nav host, the map view and the drawer, and sits between MainViewModel and navigation.
 * onCreate wires the drawer, starts location when allowed, publishes each destination to the view
 * model and starts trip observation at once. The map observers wait until the style has loaded and
 * the MapManager exists. Trip status, trip results and product events each turn into a navigation;
 * the many listener methods mostly forward to the map manager or the drawer.
 */
package io.quabevan.zoov.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.CardMessage
import io.libraries.actions.Actions
import io.quabevan.trip.TripOrchestrator
import io.quabevan.ui.LogoutDialogFragment
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.hasPermission
import io.quabevan.zoov.databinding.ActivityMainContentBinding
import io.quabevan.zoov.databinding.LayoutDrawerBinding
import io.quabevan.zoov.map.MapManager
import io.quabevan.zoov.map.base.BaseMapActivity
import io.quabevan.zoov.model.trip.PauseMode
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.utils.report.ReportType
import io.quabevan.zoov.utils.ui.MessageUtils
import io.quabevan.zoov.view._modal.InAppCardMessageDialogFragment
import io.quabevan.zoov.view.auth.splash_screen.SplashLoadingFragment
import io.quabevan.zoov.view.map.TripSummaryFragment
import io.quabevan.zoov.view.map._loader.pauseAndLock.PauseAndLockFragmentDirections
import io.quabevan.zoov.view.map._loader.resumeAndConnect.ResumeAndConnectFragmentDirections
import io.quabevan.zoov.view.map._loader.startAndConnect.StartAndConnectFragmentDirections
import io.quabevan.zoov.view.map._loader.restitution.RestitutionRerouteFragment
import io.quabevan.zoov.view.map.booked.BookedFragment
import io.quabevan.zoov.view.map.estimate_error.EstimateErrorFragment
import io.quabevan.zoov.view.map.home.HomeFragment
import io.quabevan.zoov.view.map.report_outcome.ReportOutcomeInTripFragment
import io.quabevan.zoov.view.map.pin_on_map.BasePinOnMapFragment
import io.quabevan.zoov.view.trip.NavigationFragment
import io.quabevan.zoov.view.support.emergency_end.EmergencyEndFragment
import io.quabevan.zoov.viewmodel.MainViewModel
import io.quabevan.zoov.viewmodel.MainViewModel.TripEndResult
import io.quabevan.zoov.viewmodel.MainViewModel.TripPauseResult
import io.quabevan.zoov.viewmodel.MainViewModel.TripStartResult
import io.quabevan.zoov.viewmodel.NavigationData
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The launcher: hosts the map and the main graph (start SplashLoadingFragment), draws the view
 * model's map data and moves the trip screens on as the trip state and results come in.
 */
class MainActivity : BaseMapActivity(),
    BaseBottomSheetFragment.BaseBottomSheetFragmentListener,
    SplashLoadingFragment.Listener,
    TripSummaryFragment.Listener,
    RestitutionRerouteFragment.Listener,
    BookedFragment.Listener,
    EstimateErrorFragment.Listener,
    ReportOutcomeInTripFragment.ReportOutcomeListener,
    BasePinOnMapFragment.PinOnMapListener,
    HomeFragment.HomeListener,
    NavigationFragment.Listener,
    EmergencyEndFragment.Listener {

    companion object {
        /** The account activity, opened for its RESULT_DELETE. */
        private const val REQUEST_ACCOUNT = 112
    }

    /**
     * Both are set in onCreate; any use before that throws.
     */
    private lateinit var binding: ActivityMainContentBinding
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Activity-scoped, so it survives a configuration change.
     */
    private val viewModel: MainViewModel by viewModels()

    /** Null until the map style has loaded. */
    override var mapManager: MapManager? = null
        /**
         * Assigned only in the style-load callback below.
         */
        private set

    /**
     * Looked up on every access; the fragment exists only after setContentView, and the cast fails
     * if that id holds another fragment type.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawerLayout)
        // The content is already inflated by setContentView, so it is bound in place rather than
        // inflated again.
        binding = ActivityMainContentBinding.bind(findViewById(R.id.mainContent))
        setupDrawer(LayoutDrawerBinding.bind(findViewById(R.id.mainNavView)))

        viewModel.init(this)
        // The device's location runs from the start when allowed, so that a screen the splash opens
        // directly (launcher shortcut, map link) finds it as the home screen does
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) viewModel.initLocationListener(true, this)
        // The navigation library calls this at once for the current destination, if there is one,
        // as well as for each later change.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.liveDataCurrentScreen.postValue(NavigationData(destination))
            // Before the map loads this does nothing; observeMapData applies the content for
            // whichever destination has been reached by then.
            showMapContent(destination.id)
        }
        // Map work starts only when the style has loaded, since the MapManager is built from it.
        binding.mainMapView.getMapboxMap().loadStyleUri("mapbox://styles/example-user/ck52yg2m715uw1ct8l7u3vnw3") { style ->
            mapManager = MapManager.Builder(this, binding.mainMapView, style).build(this)
            observeMapData()
        }
        // Trip observation does not wait for the map.
        observeTrip()
    }

    override fun onResume() {
        // Only card messages get a dialog; other kinds of message are passed over without display.
        super.onResume()
        // In-app messaging cards show over this activity while it is in front.
        FirebaseInAppMessaging.getInstance().setMessageDisplayComponent { message, callbacks ->
            if (message is CardMessage) InAppCardMessageDialogFragment.newInstance(message, callbacks)
                .show(supportFragmentManager, "inAppCardMessage")
        }
    }

    override fun onPause() {
        // Cleared before super, pairing with onResume, so no card dialog is shown over another
        // activity.
        FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(null)
        super.onPause()
    }

    private fun setupDrawer(drawer: LayoutDrawerBinding) {
        drawer.drawerTextViewFooterAccount.setOnClickListener {
            // Started for a result so that onActivityResult can react to the account being
            // deleted.
            startActivityForResult(Actions.openUserIntent(this), REQUEST_ACCOUNT)
        }
        drawer.drawerTextViewFooterLogout.setOnClickListener {
            // Confirming disconnects the session and then returns to the splash; the drawer closes
            // at once, without waiting for the dialog.
            LogoutDialogFragment().apply {
                onLogoutConfirmListener = {
                    Session.disconnect()
                    navController.navigate(NavigationMainDirections.actionGlobalSplashLoadingFragment())
                }
            }.show(supportFragmentManager, "logout")
            drawerLayout.closeDrawers()
        }
        // Returning true marks the item as selected; an id with no branch does nothing but still
        // closes the drawer.
        drawer.root.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.drawer_paymentMethods -> navigate(NavigationMainDirections.actionGlobalListPaymentMethodFragment())
                R.id.drawer_subscriptions -> navigate(NavigationMainDirections.actionGlobalListSubscriptionFragment())
                R.id.drawer_rfidPasses -> navigate(NavigationMainDirections.actionGlobalListRfidFragment())
                // The help menu gets the current destination id, or 0 when there is none.
                R.id.drawer_help ->
                    navigate(NavigationMainDirections.actionGlobalHelpMenuFragment(navController.currentDestination?.id ?: 0))
                R.id.drawer_referral -> navigate(NavigationMainDirections.actionGlobalReferralFragment())
                // History shows prices as the trip summary does: hidden only when skip_payment is on
                R.id.drawer_tripHistory ->
                    startActivity(Actions.openHistoryIntent(this, RemoteConfigHelper.configuration?.skipPayment != true))
            }
            drawerLayout.closeDrawers()
            true
        }
    }

    private fun observeMapData() {
        // These observers start only after mapManager is set, so each update reaches the map.
        viewModel.liveDataServiceAreas.observe(this) { mapManager?.updateServiceAreas(it) }
        viewModel.liveDataMapInsets.observe(this) { mapManager?.updateInsets(it) }
        viewModel.liveDataLocation.observe(this) { mapManager?.onLocationChanged(it?.location) }
        viewModel.liveDataDirection.observe(this) { mapManager?.updateNavigationRoute(it) }
        viewModel.liveDataDeposits.observe(this) { mapManager?.drawVirtualPickupsAreas(it) }
        viewModel.currentEstimationOnMap.observe(this) { mapManager?.updateEstimatedRoute(this, it) }
        viewModel.currentTrip.observe(this) { trip -> trip?.let { mapManager?.updateDepositNavigation(it) } }
        // Collected in lifecycleScope, so pickups keep being drawn until the activity is
        // destroyed, including while it is stopped.
        lifecycleScope.launch {
            viewModel.pickupsFlow.collect { pickups ->
                pickups?.let { mapManager?.drawPickupUI(it, showBatteryLevel = true, showPickupReward = true) }
            }
        }
        // Catches up with the destination that was shown while the map was still loading.
        navController.currentDestination?.let { showMapContent(it.id) }
    }

    /**
     * Any destination not listed leaves the map content as it was.
     */
    private fun showMapContent(destinationId: Int) {
        val manager = mapManager ?: return
        when (destinationId) {
            R.id.homeFragment -> manager.showMapBaseContent()
            R.id.estimateFragment -> manager.showMapEstimateContent()
            R.id.bookedFragment -> manager.showMapBookedContent()
            R.id.navigationFragment -> manager.showMapNavigationContent()
            R.id.pickupSelectionFragment -> manager.showMapPickupSelectionContent()
            R.id.restitutionRerouteFragment, R.id.estimateErrorFragment -> manager.showMapRerouteContent()
        }
    }

    /**
     * Each status moves on only from its matching loader screen. For example, Ongoing while
     * startAndConnect is shown opens the navigation screen, while the same Ongoing on any other
     * screen does nothing. That check also keeps each directions object on the screen whose
     * actions it holds, since an action that cannot be reached from the current destination makes
     * navigate throw.
     */
    private fun observeTrip() {
        lifecycleScope.launch {
            viewModel.tripStatus.collect { state ->
                val current = navController.currentDestination?.id
                when {
                    state is TripOrchestrator.State.Ongoing && current == R.id.startAndConnectFragment ->
                        navigate(StartAndConnectFragmentDirections.actionNavigationFragment(state.trip))
                    state is TripOrchestrator.State.Ongoing && current == R.id.resumeAndConnectFragment ->
                        navigate(ResumeAndConnectFragmentDirections.actionNavigationFragment(state.trip))
                    // The pause mode is read at the moment the pause screen opens.
                    state is TripOrchestrator.State.Paused && current == R.id.pauseAndLockFragment ->
                        navigate(PauseAndLockFragmentDirections.actionPauseFragment(state.trip, pauseMode()))
                }
            }
        }
        // Branch order matters: the specific results come before the catch-all TripStartResult and
        // TripPauseResult/TripEndResult branches. For example, TripStartPaymentError opens the
        // payment checkout, while any other start result not listed above gets the error screen.
        viewModel.tripResults.observe(this) { result ->
            when (result) {
                is TripEndResult.Success -> navigate(NavigationMainDirections.actionGlobalTripSummaryFragment(result.tripEnded))
                is TripEndResult.Reroute -> navigate(NavigationMainDirections.actionGlobalRestitutionRerouteFragment(result.response))
                is TripEndResult.ErrorStackFull ->
                    navigate(NavigationMainDirections.actionGlobalErrorStackFullFragment(result.tripId, result.isMaintenance))
                // These results are single objects, so they are matched by equality rather than by
                // type.
                TripEndResult.DoStateRecovery -> navigate(NavigationMainDirections.actionGlobalSplashLoadingFragment())
                TripEndResult.UnlockDockingFailed -> navigate(NavigationMainDirections.actionGlobalErrorProductDockingFragment())
                is TripStartResult.TripStartPaymentError ->
                    navigate(NavigationMainDirections.actionGlobalPaymentCheckoutFragment(result.paymentInfo))
                // Listed so that this result does not fall into the refused-start branch below.
                TripStartResult.ShowUnStackTutorial -> Unit
                // A refused start takes the start screen (which would start again) off the stack: the
                // error screen goes back to where the start began.
                is TripStartResult -> navController.navigate(NavigationMainDirections.actionGlobalErrorProductFragment(),
                    NavOptions.Builder().setPopUpTo(R.id.startAndConnectFragment, true).build())
                is TripPauseResult, is TripEndResult ->
                    navigate(NavigationMainDirections.actionGlobalErrorProductFragment())
            }
        }
        lifecycleScope.launch {
            // Product errors come as a separate stream from trip results and may open the same
            // stack-full screen.
            viewModel.productEvents.collect { event ->
                when (event) {
                    is TripOrchestrator.ProductErrorEvent.ErrorStackFull ->
                        navigate(NavigationMainDirections.actionGlobalErrorStackFullFragment(event.tripId, event.isMaintenance))
                    is TripOrchestrator.ProductErrorEvent.ErrorInOrderStack ->
                        navigate(NavigationMainDirections.actionGlobalErrorStackInOrderFragment(event.tripId))
                    is TripOrchestrator.ProductErrorEvent.ErrorMaintenanceStack ->
                        navigate(NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(
                            event.trip, viewModel.liveDataLocation.value?.location, ReportType.MECHANICAL))
                    // Navigated by destination id, with no arguments.
                    TripOrchestrator.ProductErrorEvent.ErrorStackBikeAlone ->
                        navController.navigate(R.id.errorStackedFOSBikeAlone)
                    is TripOrchestrator.ProductErrorEvent.Error ->
                        navigate(NavigationMainDirections.actionGlobalErrorProductFragment())
                }
            }
        }
    }

    /**
     * Mid-term subscribers get the lock mode; everyone else gets the pause mode.
     */
    private fun pauseMode() = if (viewModel.isMidTermSubscription()) PauseMode.LOCK_MODE else PauseMode.PAUSE_MODE

    /**
     * Actions are resolved from the current destination; global actions work from anywhere in the
     * graph.
     */
    private fun navigate(directions: NavDirections) = navController.navigate(directions)

    /** Called before the pickup activity opens for a maintenance report (request code 111). */
    fun setOutOfOrder(date: Date) = viewModel.setOutOfOrder(date)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111: the pickup activity returns the deposit chosen for the running trip.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra(Actions.EXTRA_PICKUP) as? Pickup)?.let { viewModel.updateArrival(it) }
        }
        // The account activity ends with RESULT_DELETE once the account is deleted (its session is
        // already cleared): the splash then opens the login screen.
        if (requestCode == REQUEST_ACCOUNT && resultCode == Actions.RESULT_DELETE) {
            navigate(NavigationMainDirections.actionGlobalSplashLoadingFragment())
        }
    }

    override fun showErrorMessage(message: String) = MessageUtils.showErrorMessage(this, message, viewModel)

    override fun showSuccessMessage(message: String) = MessageUtils.showSuccessMessage(this, message, viewModel)

    override fun showBluetoothMessage(deviceName: String) =
        MessageUtils.showBluetoothMessage(this, deviceName, viewModel)

    /**
     * Neither splash callback needs anything from this activity.
     */
    override fun splashScreenLoaded() = Unit

    override fun splashScreenEndedWithNoModal() = Unit

    /**
     * Opens the drawer from the start edge, which is left or right depending on the layout
     * direction.
     */
    override fun onDrawerPressed() = drawerLayout.openDrawer(GravityCompat.START)

    /**
     * Pops within the graph first and falls back to the default only when nothing was popped.
     */
    override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()

    /**
     * Always reports the press as handled, whether it was long or not.
     */
    override fun onSupportPressed(fromLongPress: Boolean): Boolean {
        navigate(NavigationMainDirections.actionGlobalHelpMenuFragment(navController.currentDestination?.id ?: 0))
        return true
    }

    override fun onCenterLocationPressed(animate: Boolean) {
        // Before the map loads, the camera buttons do nothing.
        mapManager?.centerCamera(animate)
    }

    override fun onCompassPressed() {
        mapManager?.faceNorth()
    }

    override fun pauseMap() = binding.mainMapView.onStop()

    override fun resumeMap() = binding.mainMapView.onStart()

    /**
     * Mode changes, like the camera buttons, are dropped until the map exists.
     */
    override fun onSetNormalMapMode() {
        mapManager?.setNormalMode(this)
    }

    override fun onSetNavigationMode() {
        mapManager?.setNavigationMode()
    }
}
