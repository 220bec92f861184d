/*
 * Shows a trip estimate in a bottom sheet over the map and lets the user book it, scan a bike
 * without booking, edit or swap the addresses, or tap another pickup on the map to re-estimate.
 * onViewCreated initialises the view model with the navigation arguments, requests an estimate for
 * args.pickup and observes liveDataState; handleState then turns each EstimateState into a UI
 * update or a navigation. Booking goes through checkBookingAllowed, bookTrip and the view model,
 * and its outcome comes back as states; a Stripe confirmation returns through onActivityResult,
 * which books again with the payment intent id. The binding is valid only between onCreateView and
 * onDestroyView, and the single loading dialog is shared by every booking path, each of which
 * cancels it when it ends.
 */
package io.quabevan.zoov.view.map.estimate

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.toCameraOptions
import com.mapbox.turf.TurfMeasurement
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.StripeIntentResult
import com.stripe.android.model.StripeIntent
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.api.trip.model.getArrival
import io.quabevan.zoov.api.trip.model.getDeparture
import io.quabevan.zoov.api.trip.model.response.BookResponse
import io.quabevan.zoov.api.trip.model.response.EstimateResponse
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ErrorCode.TripErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentEstimateBinding
import io.quabevan.zoov.databinding.LayoutBaseMapActionsBinding
import io.quabevan.zoov.databinding.ViewEstimateExpandableBinding
import io.quabevan.zoov.map.MapInsets
import io.quabevan.zoov.map.MapManager
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.user.canPay
import io.quabevan.zoov.network.model.user.isSubscribedToSharing
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoov.map.location.LocationUpdate
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.utils.extension.confirmPayment
import io.quabevan.zoov.core.utils.context
import io.quabevan.zoov.utils.extension.getStripe
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseBottomFragment
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoov.view.search_address.OpenMode
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import splitties.init.appCtx

/**
 * Registered as a map click and camera listener only between onResume and onPause, so map events
 * reach it only while the fragment is resumed.
 */
class EstimateFragment :
    BaseBottomFragment<BaseBottomFragment.BaseBottomFragmentListener>(),
    OnMapClickListener,
    OnCameraChangeListener {

    /**
     * Non-null only from onCreateView to onDestroyView; every binding!! use below assumes it runs
     * inside that window.
     */
    private var binding: FragmentEstimateBinding? = null
    /**
     * Gives the base class the included map action bar; it is null once the view is destroyed.
     */
    override val _baseMapActionsBinding: LayoutBaseMapActionsBinding? get() = binding?.includeMapActionsPreTrip
    override val baseContainerMainHeight: Int?
        get() = binding?.baseBottomSheet?.height

    /**
     * Created once per fragment instance but attached to a new sheet in each onCreateView;
     * onDestroyView detaches it so it can be re-added, since a view can only have one parent.
     */
    private val estimateExpandableView by lazy { EstimateExpandableView(layoutInflater.context) }

    private val args by navArgs<EstimateFragmentArgs>()
    private val viewModel: EstimateViewModel by viewModels()

    /**
     * The single blocking loading modal shared by booking, error and payment handling; each path
     * that ends a booking attempt cancels it.
     */
    var alertDialogBookLoading: AlertDialog? = null

    // Map manager of the main activity, only once it is initialized
    private val mapManager: MapManager?
        get() = (activity as MainActivity?)?.mapManager

    /**
     * The top inset is the bottom edge of the action bar (top + height) and the bottom inset is
     * the sheet peek height; e.g. top 24 and height 56 give a top inset of 80. Needs a live
     * binding.
     */
    private val mapInsets: MapInsets
        get() {
            val actionsRoot = binding!!.includeMapActionsPreTrip.root
            val top = actionsRoot.height + actionsRoot.top
            // Falls back to 0 when the sheet reports no peek height.
            val bottom = binding!!.baseBottomSheet.peekHeight ?: 0
            return MapInsets(top, bottom)
        }

    /**
     * An Estimation with a null value draws nothing, and any state not listed here is ignored.
     */
    private fun handleState(state: EstimateState) {
        when (state) {
            is EstimateState.Estimation -> state.estimateValue?.let { showEstimate(it) }
            is EstimateState.Error -> handleError(state)
            is EstimateState.ErrorMessage -> {
                handleErrorMessage(state)
            }

            is EstimateState.LoadingEstimate -> showEstimateLoading()
            is EstimateState.LoadingBook -> {
                showBookingLoading()
            }

            is EstimateState.BookSuccess -> handleBookSuccess(state.book)
            is EstimateState.BookError -> {
                handleBookError(state)
            }
            is EstimateState.BookNeedPaymentAuth -> {
                handlePaymentAuth(state)
            }
            else -> Unit // Ignored
        }
    }

    /**
     * Only when the departure follows the user's position: each update reverse-geocodes the
     * location in a coroutine tied to the fragment lifecycle.
     */
    private fun onLocationUpdate(update: LocationUpdate?) {
        if (viewModel.useCurrentLocation && update != null) {
            lifecycleScope.launch {
                viewModel.departure = Geocoder.getPlace(requireContext(), update.location)
            }
        }
    }

    /**
     * Booking starts only if checkBookingAllowed passes; otherwise that check may already have
     * shown a payment dialog.
     */
    private fun onBookClick(view: View) {
        Analytics.logEvent(context, "click_trip_estimate_book")
        if (checkBookingAllowed()) {
            bookTrip()
        }
    }

    /**
     * Declining to book goes to the scan flow, the same as the without-booking button.
     */
    private fun onNegativeClick(view: View) {
        onScanClick()
    }

    private fun onButtonWithoutBookingClick(view: View) {
        onScanClick()
    }

    private fun onDepartureClick(view: View) {
        openSearch(OpenMode.MODIFY_DEPARTURE)
    }

    private fun onDestinationClick(view: View) {
        openSearch(OpenMode.MODIFY_DESTINATION)
    }

    private fun onSwapClick(view: View) {
        viewModel.inverseDepartureDestination()
    }

    /**
     * Leaving the estimate returns to home; onDestroy then clears the estimate from the map.
     */
    private fun onCancelClick(view: View) {
        Analytics.logEvent(context, "click_trip_estimate_cancel")

        findNavController().navigateSafe(
            EstimateFragmentDirections.actionGlobalHomeFragment()
        )
    }

    /**
     * The state is held in LiveData and redelivered when a new view observer attaches. The first
     * delivery shows the error and sets handled; a later delivery of the same state triggers a new
     * booking attempt instead.
     */
    private fun handleBookError(e: EstimateState.BookError) {
        if (e.handled) {
            bookTrip()
        } else {
            e.handled = true
            ZoovLog.TRIP.e(e.error, "Unable to book estimate")
            val error = e.error
            val ctx = appCtx
            val message = when (error) {
                is ServiceError.TripServiceError -> {
                    when (error.code) {
                        // The server says the user cannot start a trip, so the app goes to the
                        // splash loading screen to rebuild the user state; the null message means
                        // no error message is added.
                        TripErrorCode.USER_CANT_START_TRIP -> {
                            ZoovLog.TRIP.w("Inconsistent user status, need recovery")
                            alertDialogBookLoading?.cancel() // Remove modal loading
                            findNavController().navigate(
                                NavigationMainDirections.actionGlobalSplashLoadingFragment()
                            )
                            null
                        }
                        // Both payment codes close the loading modal and open the payment dialog
                        // that matches the user's subscription, with no extra message.
                        TripErrorCode.PAYMENT_METHOD_NEEDED,
                        TripErrorCode.PAYMENT_METHOD_NOT_GIVEN -> {
                            alertDialogBookLoading?.cancel() // Remove modal loading
                            showPaymentRequiredDialog()
                            null
                        }
                        else -> ErrorCode.getUserMessage(ctx, error, 0)
                    }
                }
                is UnknownHostException, is IOException, is SocketTimeoutException ->
                    ctx.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                else ->
                    ctx.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
            }
            // A message exists only for cases that did not navigate away, so the modal is closed
            // here just before the message is shown.
            if (message != null) {
                alertDialogBookLoading?.cancel()
                showErrorMessage(message)
            }
        }
    }

    /**
     * A null user or a user with a sharing subscription gets the missing-payment-method dialog;
     * any other user gets the no-active-plan dialog.
     */
    private fun showPaymentRequiredDialog() {
        val user = SharingUserSession.user
        val dir = if (user == null || user.isSubscribedToSharing()) {
            EstimateFragmentDirections.actionGlobalNoPaymentMethodDialog()
        } else {
            EstimateFragmentDirections.actionGlobalNoActivePlanDialog()
        }
        findNavController().navigateSafe(dir)
    }

    /**
     * Avoids stacking a second modal when one is already showing; it cannot be cancelled, so the
     * user cannot dismiss it while booking is in progress.
     */
    private fun showBookingLoading() {
        val dialog = alertDialogBookLoading
        if (dialog == null || !dialog.isShowing) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage("Loading ...")
            builder.setCancelable(false)
            alertDialogBookLoading = builder.show()
        }
    }

    /**
     * Uses the same handled flag as booking errors: a redelivered state books again, for example
     * after returning from the checkout page.
     */
    private fun handlePaymentAuth(state: EstimateState.BookNeedPaymentAuth) {
        if (state.handled) {
            // Payment auth already processed, book again
            bookTrip()
        } else {
            state.handled = true
            when (state.info.status) {
                // The result of the Stripe confirmation arrives later in onActivityResult, which
                // then books again with the intent id.
                PaymentInfo.Status.PAYMENT_NEEDS_ACTION -> {
                    // Trigger stripe payment confirmation from sdk
                    confirmPayment(this@EstimateFragment, state.info)
                }
                PaymentInfo.Status.PAYMENT_NEEDS_METHOD -> {
                    // Show payment checkout page
                    alertDialogBookLoading?.cancel()
                    findNavController().navigateSafe(
                        EstimateFragmentDirections
                            .actionGlobalPaymentCheckoutFragment(state.info)
                    )
                }
                // No navigation happens here; the modal is closed and the user is asked to contact
                // support.
                PaymentInfo.Status.PAYMENT_CANNOT_BE_USED -> {
                    alertDialogBookLoading?.cancel()
                    listener?.showErrorMessage(getString(R.string.error_payment_need_contact_support))
                }
                else -> Unit
            }
        }
    }

    /**
     * paymentId stays null for a normal booking and is the Stripe payment intent id when booking
     * again after a successful confirmation.
     */
    fun bookTrip(paymentId: String? = null) = viewModel.bookEstimation(paymentId)

    /**
     * If the response carries no estimation, the modal is closed but the user stays on this
     * screen.
     */
    private fun handleBookSuccess(book: BookResponse) {
        alertDialogBookLoading?.cancel()
        val estimation = book.estimation
        if (estimation != null) {
            val dir = EstimateFragmentDirections.actionBookedFragment(book.booking, estimation)

            // The main view model learns of the booking before navigating to the booked screen.
            mainViewModel.onBooked(estimation, navigation = true)
            findNavController().navigateSafe(dir)
        }
    }

    /**
     * Arrival-area errors open a dedicated error page built from the original arguments. Other
     * errors show a message; the screen then keeps the last valid estimate, or returns home if
     * there is none.
     */
    @Suppress("MoveVariableDeclarationIntoWhen")
    private fun handleError(state: EstimateState.Error) {
        ZoovLog.TRIP.e(state.error)
        val ctx = appCtx
        val error = state.error
        val message = when (error) {
            is ServiceError.TripServiceError -> {
                when (error.code) {
                    TripErrorCode.ARRIVAL_OUTSIDE_SERVICEABLE_AREA,
                    TripErrorCode.ARRIVAL_INSIDE_FORBIDDEN_AREA -> {
                        // Show the error on a dedicated page
                        val dir = EstimateFragmentDirections.actionEstimateErrorFragment(
                            args.selectedDeparture,
                            args.selectedDestination
                        )
                        findNavController().navigateSafe(dir)

                        null // No message on top of the error page
                    }
                    else -> ErrorCode.getUserMessage(ctx, error, 0)
                }
            }
            is UnknownHostException, is IOException, is SocketTimeoutException ->
                ctx.getString(io.quabevan.zoov.core.R.string.error_no_internet)
            else ->
                ctx.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
        }
        if (message != null) {
            listener?.showErrorMessage(message)
            // Keep the last valid estimate if there is one
            val estimation = viewModel.liveDataEstimate.value
            if (estimation == null) {
                ZoovLog.APP_NAV.i("Error while getting a estimation, close booking view")
                findNavController().navigateSafe(
                    EstimateFragmentDirections.actionGlobalHomeFragment()
                )
            } else {
                showEstimate(estimation)
            }
        }
    }

    /**
     * A plain error message always ends the estimate flow by returning home.
     */
    private fun handleErrorMessage(state: EstimateState.ErrorMessage) {
        ZoovLog.TRIP.e(state.toString())
        listener?.showErrorMessage(state.message)
        findNavController().navigateSafe(
            EstimateFragmentDirections.actionGlobalHomeFragment()
        )
    }

    /**
     * Bound to viewLifecycleOwner, so the current state is redelivered on every view recreation;
     * this is why the booking states carry handled flags.
     */
    private fun observeState() {
        viewModel.liveDataState.observe(viewLifecycleOwner, ::handleState)
    }

    /**
     * The departure comes from the main view model's current estimate and may be null. The
     * destination falls back to args.selectedDestination when there is no current estimate.
     */
    private fun openSearch(openMode: OpenMode) {
        val currentEstimate = mainViewModel.currentEstimate.value
        val departure = currentEstimate?.estimate?.let { it.getDeparture() }
        val destination = currentEstimate?.estimate?.let { it.getArrival() }

        val dir = EstimateFragmentDirections.actionSearchFragment(
            openMode,
            departure,
            destination ?: args.selectedDestination
        )

        // An IllegalArgumentException from navigation is logged instead of crashing the tap.
        try {
            findNavController().navigateSafe(dir)
        } catch (e: IllegalArgumentException) {
            ZoovLog.UI.w(e)
        }
    }

    /**
     * scanBike is called before the permission check, so the view model is told even when
     * navigation to the scanner is refused.
     */
    private fun onScanClick() {
        Analytics.logEvent(context, "click_trip_estimate_scan")
        viewModel.scanBike()
        if (checkBookingAllowed()) {
            navigateToScan()
        }
    }

    /**
     * Does nothing until an estimate has loaded, because the scan screen needs the estimate
     * feature.
     */
    private fun navigateToScan() {
        viewModel.liveDataEstimate.value?.let { estimation ->
            findNavController().navigateSafe(
                EstimateFragmentDirections.actionDirectScanFragment(estimation.estimate)
            )
        }
    }

    /**
     * Needs both the binding and the expandable view, so it runs from onViewCreated.
     */
    private fun setupListeners() {
        binding!!.estimatePositive.setOnClickListener { onBookClick(it) }
        binding!!.estimateNegative.setOnClickListener { onNegativeClick(it) }
        binding!!.estimateButtonWithoutBooking.setOnClickListener { onButtonWithoutBookingClick(it) }

        estimateExpandableView.setOnAddressStartClickListener { onDepartureClick(it) }
        estimateExpandableView.setOnAddressEndClickListener { onDestinationClick(it) }
        estimateExpandableView.setOnAddressSwapClickListener { onSwapClick(it) }

        binding!!.includeMapActionsPreTrip.baseFabDrawer.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Hides the loader and shows either the book/decline pair or the single without-booking
     * button, depending on isBookingAvailable, then draws the addresses and prices in the
     * expandable view.
     */
    private fun showEstimate(data: EstimateResponse) {
        binding!!.run {
            loader.visibility = View.GONE
            estimateNegative.visibility = View.VISIBLE
            estimatePositive.visibility = View.VISIBLE
            if (viewModel.isBookingAvailable()) {
                estimateNegative.visibility = View.VISIBLE
                estimatePositive.visibility = View.VISIBLE
                estimateButtonWithoutBooking.visibility = View.GONE
            } else {
                estimateNegative.visibility = View.GONE
                estimatePositive.visibility = View.GONE
                estimateButtonWithoutBooking.visibility = View.VISIBLE
            }
        }

        estimateExpandableView.setViewAddress(
            startPlace = data.estimate.getDeparture(),
            endPlace = data.estimate.getArrival(),
            useCurrentLocation = viewModel.useCurrentLocation
        )
        estimateExpandableView.showEstimate(
            data,
            isFreeFloating = mainViewModel.isMidTermSubscriptionAndNoMaintenance
        )
    }

    /**
     * While loading, all three action buttons are hidden so no action can start on a stale
     * estimate.
     */
    private fun showEstimateLoading() {
        binding!!.run {
            estimateButtonWithoutBooking.visibility = View.GONE
            estimatePositive.visibility = View.GONE
            estimateNegative.visibility = View.GONE
            loader.visibility = View.VISIBLE
        }
    }

    /**
     * A null customer is treated as not connected and the click is ignored silently. A customer
     * who cannot pay is refused and shown the payment dialog unless the remote config sets
     * skipPayment to true; a missing config counts as not skipping.
     */
    private fun checkBookingAllowed(): Boolean {
        var allowed = true
        val user = SharingUserSession.customer
        if (user == null) {
            allowed = false // ignore click, user not connected
        } else if (!user.canPay && RemoteConfigHelper.configuration?.skipPayment != true) {
            showPaymentRequiredDialog()
            allowed = false
        }
        return allowed
    }

    /**
     * Stripe routes the confirmation result here. A success with status RequiresCapture means only
     * a pre-authorization was placed, which shows its own message. Both success cases book again
     * with the intent id, while failure, cancellation and errors close the modal.
     */
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handle the result of stripe.confirmPayment
        getStripe(this).onPaymentResult(
            requestCode,
            data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    val status = result.intent.status
                    ZoovLog.PAYMENT.i("Pre-payment result: $status")
                    when (result.outcome) {
                        StripeIntentResult.Outcome.SUCCEEDED -> {
                            if (status == StripeIntent.Status.RequiresCapture) {
                                // Pre-authorization succeeded
                                listener?.showSuccessMessage(
                                    getString(R.string.payment_message_pre_auth_success)
                                )
                            } else {
                                listener?.showSuccessMessage(
                                    getString(R.string.payment_message_success)
                                )
                            }

                            bookTrip(result.intent.id)
                        }
                        StripeIntentResult.Outcome.FAILED -> {
                            listener?.showErrorMessage(
                                getString(R.string.error_payment_could_not_be_processed)
                            )
                            alertDialogBookLoading?.cancel()
                        }
                        else -> {
                            // Canceled, timed out or unknown outcome
                            listener?.showErrorMessage(getString(R.string.error_payment_canceled))
                            alertDialogBookLoading?.cancel()
                        }
                    }
                }

                override fun onError(e: Exception) {
                    alertDialogBookLoading?.cancel()
                    ZoovLog.PAYMENT.e(e, "Pre-payment result with error")

                    listener?.showErrorMessage(
                        getString(R.string.payment_message_method_action_canceled)
                    )
                }
            }
        )
    }

    /**
     * Clears any previous estimate from the map but keeps the deposit pickups shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // We clear the map from current estimate
        mainViewModel.onEstimate(
            estimate = null,
            pickups = mainViewModel.liveDataDeposits.value,
            navigation = false
        )
    }

    /**
     * Adds the expandable view to the sheet, aligned to the bottom at full width. The sheet
     * padding needs measured heights, so it is computed now if the root is already laid out,
     * otherwise once after the first layout pass.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEstimateBinding.inflate(inflater, container, false)

        return binding!!.run {
            estimateExpandableView.fitsSystemWindows = true
            baseBottomSheet.addView(estimateExpandableView)
            // The cast needs the FrameLayout params that addView produced for this container.
            estimateExpandableView.layoutParams =
                (estimateExpandableView.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.BOTTOM
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            estimateExpandableView.requestLayout()

            baseBottomSheet.forceMatchParentOfBottomSheet = false

            if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                updateSheetPadding(estimateExpandableView.binding)
            } else {
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes the padding update run only once per
                        // view.
                        root.removeOnLayoutChangeListener(this)
                        updateSheetPadding(estimateExpandableView.binding)
                    }
                })
            }
            root
        }
    }

    /**
     * collapsed = header height minus its extra bottom padding, and the CTA padding is the CTA
     * height minus its own bottom padding; e.g. header 200 and extra 20 give 180, CTA 100 with
     * padding 16 gives 84, and a summary of 150 gives a peek height of 414.
     */
    private fun updateSheetPadding(estimateBinding: ViewEstimateExpandableBinding) {
        val collapsedHeight = estimateBinding.layoutHeader.height -
            estimateBinding.viewHeaderExtraPaddingBottom.height
        val paddingBottom = binding!!.layoutBottomCta.height -
            binding!!.layoutBottomCta.paddingBottom
        val expandedHeight =
            collapsedHeight + estimateBinding.layoutEstimateSummary.height + paddingBottom

        // Layout
        estimateBinding.scrollViewDoublePanel.setPadding(
            0,
            collapsedHeight -
                ((estimateBinding.cardViewEstimateSummary.layoutParams as? MarginLayoutParams)
                    ?.topMargin ?: 0),
            0,
            paddingBottom
        )

        // CTA
        binding!!.layoutBottomCta.setPadding(
            0,
            0,
            0,
            binding!!.baseBottomSheet.paddingBottom
        )

        // Bottom sheet
        binding!!.baseBottomSheet.peekHeight = expandedHeight

        // The peek height just changed, so the map insets are pushed again to keep map content
        // clear of the sheet.
        mainViewModel.onMapInsetsChanged(mapInsets)
    }

    /**
     * Shows loading and wires the listeners before the view model is initialised with args. An
     * estimate is requested before observing, so the first state the observer sees may already be
     * a loading or result state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showEstimateLoading()
        setupListeners()

        binding!!.includeMapActionsPreTrip.baseFabDrawer
            .setImageResource(R.drawable.ic_arrow_back_24dp)

        viewModel.init(mainViewModel, args)
        // Starts the estimate for the pickup given in the arguments.
        viewModel.requestEstimateChange(args.pickup)

        observeState()
        // Shows the view model's addresses straight away, before any estimate has arrived.
        estimateExpandableView.setViewAddress(
            startPlace = viewModel.departure,
            endPlace = viewModel.destination,
            useCurrentLocation = viewModel.useCurrentLocation
        )

        mainViewModel.liveDataLocation.observe(viewLifecycleOwner, ::onLocationUpdate)
    }

    /**
     * mapManager is null until the activity has created it; in that case no map listener is
     * registered.
     */
    override fun onResume() {
        super.onResume()

        mapManager?.mapboxMap?.let {
            it.addOnMapClickListener(this)
            it.addOnCameraChangeListener(this)
        }
    }

    override fun onPause() {
        super.onPause()

        mapManager?.mapboxMap?.let {
            it.removeOnMapClickListener(this)
            it.removeOnCameraChangeListener(this)
        }
    }

    /**
     * Detaches the reused expandable view while the binding still exists, so the next onCreateView
     * can add it again.
     */
    override fun onDestroyView() {
        binding!!.baseBottomSheet.removeView(estimateExpandableView)

        super.onDestroyView()
        binding = null
    }

    /**
     * Unlike onCreate, this also clears the pickups passed to the map.
     */
    override fun onDestroy() {
        super.onDestroy()

        // We clear the map from current estimate
        mainViewModel.onEstimate(
            estimate = null,
            pickups = null,
            navigation = false
        )
    }

    /**
     * Queries the pickup features drawn at the tapped point and sorts them by distance to it. Only
     * the nearest one is handled, because the loop returns after its first element. The listener
     * itself returns true to the map.
     */
    override fun onMapClick(point: Point): Boolean {
        lifecycleScope.async {
            mapManager?.queryPickupsRenderedFeatures(point)?.toMutableList()?.run {
                sortBy { TurfMeasurement.distance(it.geometry() as Point, point) }
                forEach { feature ->
                    feature.properties()?.let { properties ->
                        val pickupJson = properties.get("extra")
                        // The feature's "extra" property holds the pickup serialised as JSON.
                        val pickup = Gson().fromJson(pickupJson.asString, Pickup::class.java)
                        ZoovLog.MAP.i(
                            "Click on map detected " +
                                "with ${pickup.productType} ${pickup.id} - $pickup"
                        )
                        // A fastener stack with zero bikes is ignored; any other pickup triggers a
                        // new estimate.
                        if (pickup.productType == Pickup.ProductType.FASTENER && pickup.info?.numberOfBikes == 0) {
                            ZoovLog.MAP.i("Ignore click on empty stack")
                        } else {
                            viewModel.requestEstimateChange(pickup)
                        }
                    }
                    return@async true // Consume action
                }
            }
            false // Action not handled in current module
        }
        return true
    }

    /**
     * Does nothing until the map and an estimate exist. Otherwise it computes the coordinate
     * bounds of the current camera and lets the map manager redraw the estimate annotations for
     * that visible area.
     */
    override fun onCameraChanged(eventData: CameraChangedEventData) {
        val map = mapManager?.mapboxMap ?: return
        val estimationFeature = viewModel.liveDataEstimate.value?.estimate ?: return
        mapManager?.mapboxMap?.cameraState?.toCameraOptions()?.let { cameraOptions ->
            val coordinateBounds = map.coordinateBoundsForCamera(cameraOptions)
            mapManager?.updateEstimateAnnotationsMapCameraChanged(
                context = binding!!.context,
                estimate = estimationFeature,
                cameraBound = coordinateBounds
            )
        }
    }
}
