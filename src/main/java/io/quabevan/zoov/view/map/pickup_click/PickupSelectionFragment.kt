/*
 * Shows a station bottom sheet over the map, opened from a map click or from the navigation
 * argument, where the user books or cancels a pickup and watches its remaining time. A map click
 * finds the rendered feature, looks it up in the shared pickups list and fills the sheet. The
 * sheet's button either asks the view model to book or opens a cancel confirmation. View-model
 * events return through handleEvent, which updates currentBooking, informs mainViewModel and
 * switches the sheet between the address card and the booking card. A CountDownTimer drives the
 * time text and is cancelled on pause, on view destruction, on return, when the sheet is hidden
 * and whenever the sheet leaves the booked state.
 */
package io.quabevan.zoov.view.map.pickup_click

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import io.quabevan.zoov.R
import io.quabevan.zoov.api.trip.model.response.BookResponse
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.PickupUI
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.model.StationUI
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentPickupSelectionBinding
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.trip.Booking
import io.quabevan.zoov.network.model.user.isSubscribedToSharing
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.utils.StringUtils
import io.quabevan.zoov.utils.extension.confirmPayment
import io.quabevan.zoov.core.utils.context
import io.quabevan.zoov.utils.extension.getStripe
import io.quabevan.zoov.core.utils.mapDistinct
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.core.utils.observeNotNull
import io.quabevan.zoov.utils.ui.ModalError
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.MainActivity
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import kotlinx.coroutines.launch
import splitties.init.appCtx
import io.quabevan.zoov.core.R as CoreR

/**
 * The map click listener is added in onResume and removed in onPause, so clicks reach this
 * fragment only while it is resumed.
 */
class PickupSelectionFragment : BaseFragment<BaseFragment.BaseFragmentListener>(), OnMapClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws while it is null, but
     * updateTimeText reads it null-safely, so a tick with no view does nothing.
     */
    private var binding: FragmentPickupSelectionBinding? = null
    @get:JvmName("viewModelDelegate") private val viewModel: PickupSelectionViewModel by viewModels()
    @get:JvmName("argsDelegate") private val args: PickupSelectionFragmentArgs by navArgs()
    /**
     * Holds the cancel confirmation from showCancelDialog so that both cancel result handlers can
     * dismiss it.
     */
    private var modalError: ModalError? = null

    /**
     * Taken from mainViewModel when the view is created and replaced on book success, cancel
     * success or expiry; onResume restarts the countdown from its expiresAt.
     */
    private var currentBooking: Booking? = null

    /**
     * startCountdown cancels the previous timer before creating a new one, and every stop path
     * sets this back to null.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    /**
     * Default sheet callback: hiding the sheet stops the countdown and leaves the screen by
     * popping the back stack. displayStationBottomSheet swaps it out while it hides the sheet to
     * switch stations.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    countdownTimer?.cancel()
                    countdownTimer = null
                    findNavController().popBackStack()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Exposes the default callback so that the one-shot callback in displayStationBottomSheet can
     * add it back after it restores the sheet.
     */
    val callbackDefault: BottomSheetBehavior.BottomSheetCallback
        get() = bottomSheetCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentPickupSelectionBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Keeps the binding for later calls; the root view is returned as the fragment's view.
            binding = this
        }.root

    /**
     * The timer is stopped before the binding is dropped, so no later tick refers to the destroyed
     * view.
     */
    override fun onDestroyView() {
        countdownTimer?.cancel()
        countdownTimer = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Queries rendered pickup features at the point on the lifecycle scope and opens the sheet for
     * the first match. It returns true in every case, so the click is consumed whether or not a
     * pickup is found.
     */
    override fun onMapClick(point: Point): Boolean {
        lifecycleScope.launch {
            var success = false

            getMapManager()?.queryPickupsRenderedFeatures(point)?.firstOrNull()?.let { feature ->
                ZoovLog.MAP.i("User clicked on ${feature.id()}}")
                // The feature id is matched against the ids in the shared list. stationBikes is
                // the pickup whose id equals the station's preferredBikeId, or null when there is
                // no such pickup.
                val stationClicked = getPickups().firstOrNull { feature.id() == it.id }
                val stationBikes = getPickups().firstOrNull { stationClicked?.preferredBikeId == it.id }

                // Set as soon as a feature exists, even if no pickup matches or the match is not a
                // StationUI, so the error log below only covers clicks that hit no feature.
                success = true

                // Only StationUI pickups open the sheet; any other kind is ignored.
                when (stationClicked) {
                    is StationUI -> {
                        displayStationBottomSheet(stationClicked, stationBikes)
                    }
                }
            }

            if (!success)
                ZoovLog.MAP.e("User click but no pickup found")
        }

        return true
    }

    override fun onPause() {
        super.onPause()
        // Removed here and added again in onResume, so the listener is registered once per resume.
        getMapManager()?.mapboxMap?.removeOnMapClickListener(this)
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onResume() {
        super.onResume()

        // Initialize the listener that handles clicks on stations.
        getMapManager()?.mapboxMap?.addOnMapClickListener(this)

        // Restart the countdown timer if we have a current booking.
        currentBooking?.expiresAt?.let { startCountdown(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model receives the navigation arguments and the current pickups before the
        // sheet is opened or observed below.
        viewModel.init(getBinding().context, getArgs().pickupsSelectionArgs, getPickups())

        // Automatically open the station sheet if it was available
        currentBooking = mainViewModel.currentBooking.value
        // The station named by stationIdClicked opens at once; when no pickup has that id, nothing
        // shows until a map click. displayStationBottomSheet gets its behavior through
        // BottomSheetBehavior.from, so it does not depend on sheetBehavior, which is assigned
        // below.
        getPickups().firstOrNull { it -> it.id == getArgs().pickupsSelectionArgs.stationIdClicked }?.let {
            val bikeOfTheStation = getPickups().firstOrNull { bike -> it.preferredBikeId == bike.id }
            displayStationBottomSheet(it, bikeOfTheStation)
        }

        getBinding().apply {
            baseFabReturn.setOnClickListener(::onReturnClicked)
            baseFabSupport.setOnClickListener(::onSupportClicked)
            scan.setOnClickListener(::onScanClicked)

            sheetBehavior = BottomSheetBehavior.from(stationBottomSheet)
            // With the default callback registered, hiding the sheet pops this screen.
            sheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        }

        observeState()
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.liveDataEvents.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    private fun observeState() {
        viewModel.liveDataState.mapDistinct { it?.isLoading }.observeNotNull(viewLifecycleOwner) { loading ->
            getBinding().stationBottomSheet.setLoading(loading)
        }

        viewModel.liveDataState.mapDistinct { it?.isBookingAvailable }.observeNotNull(viewLifecycleOwner) { bookingAvailable ->
            getBinding().stationBottomSheet.setButtonVisibility(bookingAvailable)
        }

        // The route is drawn only when the host is MainActivity; any other host skips it.
        getViewModel().liveDataState.mapDistinct { it?.estimation }.observeNotNull(viewLifecycleOwner) { estimation ->
            val mainActivity = activity as? MainActivity
            mainActivity?.mapManager?.updateEstimatedRoute(mainActivity, estimation)
        }
    }

    /**
     * Dispatches each of the six event types to its handler.
     */
    private fun handleEvent(event: PickupSelectionViewModel.Event) {
        when (event) {
            is PickupSelectionViewModel.Event.BookSuccess -> handleBookSuccess(event.book)
            is PickupSelectionViewModel.Event.CancelBookSuccess -> handleCancelBookSuccess()
            is PickupSelectionViewModel.Event.ShowErrorMessage -> showErrorMessage(event.message)
            is PickupSelectionViewModel.Event.CancelBookError -> handleCancelBookError(event)
            is PickupSelectionViewModel.Event.BookNeedPaymentAuth -> handlePaymentAuth(event)
            is PickupSelectionViewModel.Event.BookError -> handleBookError(event)
        }
    }

    /**
     * The cause type picks the text: trip service errors use ErrorCode, network exceptions use the
     * no-internet string, and anything else uses a generic error. UnknownHostException and
     * SocketTimeoutException are both subclasses of IOException.
     */
    private fun handleCancelBookError(event: PickupSelectionViewModel.Event.CancelBookError) {
        val context = appCtx
        val errorMessage = when (val cause = event.error) {
            is ServiceError.TripServiceError -> ErrorCode.getUserMessage(context, cause, 0)
            is UnknownHostException, is IOException, is SocketTimeoutException ->
                context.getString(CoreR.string.error_no_internet)
            else -> context.getString(CoreR.string.error_message_error_occurred)
        }

        showErrorMessage(errorMessage)
        // Dismissed after the message is shown, whether or not the modal is still visible.
        modalError?.dismiss()
        modalError = null
    }

    /**
     * Clears both the local booking and the shared one through onBooked(null);
     * setBookingState(false) also stops the countdown.
     */
    private fun handleCancelBookSuccess() {
        modalError?.dismiss()
        modalError = null

        showSuccessMessage(R.string.cancel_booking_success)

        currentBooking = null

        mainViewModel.onBooked(null)

        setBookingState(hasBooking = false)
    }

    /**
     * The response's booking becomes current and is shared through mainViewModel before
     * refreshBookingState starts a countdown from its expiresAt.
     */
    private fun handleBookSuccess(response: BookResponse) {
        currentBooking = response.booking

        mainViewModel.onBooked(currentBooking)

        refreshBookingState()

        setBookingState(hasBooking = true)

        showSuccessMessage(R.string.station_bottom_sheet_bike_booked_popup)
    }

    /**
     * Events carry a mutable handled flag. On the first delivery the error is logged and shown and
     * the flag is set. A later delivery of the same event object re-requests the booking with
     * bookPickup() instead.
     */
    private fun handleBookError(event: PickupSelectionViewModel.Event.BookError) {
        if (event.handled) {
            getViewModel().bookPickup()
            return
        }
        event.handled = true
        ZoovLog.TRIP.e(event.error, "Unable to book estimate")

        var message: String? = null
        val context = appCtx
        val error = event.error

        when {
            error is ServiceError.TripServiceError -> {
                when (error.code) {
                    // Both missing-payment codes open a dialog instead, so message stays null and
                    // no text is shown at the end.
                    ErrorCode.TripErrorCode.PAYMENT_METHOD_NEEDED,
                    ErrorCode.TripErrorCode.PAYMENT_METHOD_NOT_GIVEN -> {
                        showPaymentRequiredDialog()
                    }
                    else -> {
                        message = ErrorCode.getUserMessage(context, error, 0)
                    }
                }
            }
            error is UnknownHostException || error is IOException || error is SocketTimeoutException ->
                message = context.getString(CoreR.string.error_no_internet)
            else -> message = context.getString(CoreR.string.error_message_error_occurred)
        }

        message?.let {
            showErrorMessage(it)
        }
    }

    /**
     * Uses the same handled-flag pattern as handleBookError. On the first delivery the payment
     * status picks the path: needs action starts Stripe confirmation, whose result arrives in
     * onActivityResult; needs method navigates to checkout with the payment info; cannot be used
     * shows a contact-support error; successful does nothing.
     */
    private fun handlePaymentAuth(event: PickupSelectionViewModel.Event.BookNeedPaymentAuth) {
        if (event.handled) {
            getViewModel().bookPickup()
            return
        }
        event.handled = true

        when (event.info.status) {
            PaymentInfo.Status.PAYMENT_NEEDS_ACTION -> {
                confirmPayment(this, event.info)
            }
            PaymentInfo.Status.PAYMENT_NEEDS_METHOD -> {
                findNavController().navigateSafe(
                    PickupSelectionFragmentDirections.actionGlobalPaymentCheckoutFragment(
                        paymentInfo = event.info
                    )
                )
            }
            PaymentInfo.Status.PAYMENT_CANNOT_BE_USED -> {
                listener?.showErrorMessage(getString(R.string.error_payment_need_contact_support))
            }
            PaymentInfo.Status.PAYMENT_SUCCESSFUL -> Unit
        }
    }

    /**
     * Hands the activity result to Stripe, which calls back with the payment intent result.
     * Outcome 1 shows a success message, with the pre-authorisation text when the intent awaits
     * capture, then books again with the intent id. Outcome 2 shows a processing error, and any
     * other outcome shows a cancelled message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val paymentResultCallback = object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentIntent = result.intent
                val status = paymentIntent.status
                ZoovLog.PAYMENT.i("Pickup booking Pre-payment result: $status")
                when (result.outcome) {
                    1 -> {
                        when (status) {
                            StripeIntent.Status.RequiresCapture -> {
                                listener?.showSuccessMessage(getString(R.string.payment_message_pre_auth_success))
                            }
                            else -> {
                                listener?.showSuccessMessage(getString(R.string.payment_message_success))
                            }
                        }
                        getViewModel().bookPickup(paymentIntent.id)
                    }
                    2 -> listener?.showErrorMessage(
                        getString(R.string.error_payment_could_not_be_processed)
                    )
                    else -> listener?.showErrorMessage(getString(R.string.error_payment_canceled))
                }
            }

            // A Stripe error is logged and shown as a cancelled payment action; no booking is
            // attempted.
            override fun onError(e: Exception) {
                ZoovLog.PAYMENT.e(e, "Pickup booking Pre-payment result with error")
                listener?.showErrorMessage(getString(R.string.payment_message_method_action_canceled))
            }
        }

        getStripe(this).onPaymentResult(requestCode, data, paymentResultCallback)
    }

    /**
     * Stops the timer before leaving, like the hidden-sheet path, since popping does not pass
     * through that callback.
     */
    private fun onReturnClicked(view: View) {
        countdownTimer?.cancel()
        countdownTimer = null
        findNavController().popBackStack()
    }

    private fun onSupportClicked(view: View) {
        findNavController().navigate(
            PickupSelectionFragmentDirections.actionGlobalHelpMenuFragment(
                currentScreen = R.id.bookedFragment
            )
        )
    }

    private fun onScanClicked(view: View) {
        findNavController().navigate(
            PickupSelectionFragmentDirections.actionDirectScanFragment(null)
        )
    }

    /**
     * A current booking whose expiresAt has not passed starts the countdown and shows the booked
     * layout. An expired booking, or no booking, shows the unbooked layout, which also stops any
     * timer.
     */
    private fun refreshBookingState() {
        currentBooking?.apply {
            val hasBooking = !StringUtils.isPastDate(expiresAt)

            if (hasBooking) {
                // startCountdown cancels any timer already running (reopening the sheet starts one
                // here and one in onResume).
                startCountdown(currentBooking?.expiresAt)
            }

            setBookingState(hasBooking)
        } ?: setBookingState(hasBooking = false)
    }

    /**
     * A null end time does nothing. The remaining time is read once from the clock. For example,
     * an expiresAt 90,500 ms ahead shows 90 s, "01:30", at once, then updates every second until
     * onFinish calls handleBookingExpired. A past end time expires the booking silently.
     */
    private fun startCountdown(endTime: Date?) {
        if (endTime == null) return
        countdownTimer?.cancel()

        if (!StringUtils.isPastDate(endTime)) {
            val millisInFuture = endTime.time - Date().time
            updateTimeText(millisInFuture / 1000)

            countdownTimer = object : CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    updateTimeText(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    handleBookingExpired()
                }
            }.start()
        } else {
            // Booking has already expired, handle it immediately.
            handleBookingExpired(silent = true)
        }
    }

    /**
     * Splits seconds into minutes and remainder. For example, 125 gives 2 and 5, formatted
     * "02:05"; minutes above 99 print with more digits.
     */
    private fun updateTimeText(timeInSeconds: Long) {
        val minutes = timeInSeconds / 60
        val seconds = timeInSeconds % 60
        binding?.stationBottomSheet?.setTimeText(String.format("%02d:%02d", minutes, seconds))
    }

    /**
     * Called by the timer's onFinish with the expired message and by startCountdown, for an end
     * time already past, without it. It clears currentBooking only; mainViewModel is not called
     * here.
     */
    private fun handleBookingExpired(silent: Boolean = false) {
        // Update UI for booking expiration
        if (!silent) {
            showErrorMessage(getString(R.string.booked_booking_expired))
        }

        // Update the state
        currentBooking = null

        setBookingState(false)
    }

    /**
     * A signed-in user without a sharing subscription gets the no-active-plan dialog. A subscribed
     * user, or no user at all, gets the no-payment-method dialog.
     */
    private fun showPaymentRequiredDialog() {
        val dialogDirection = SharingUserSession.user?.let {
            when {
                !it.isSubscribedToSharing() -> {
                    PickupSelectionFragmentDirections.actionGlobalNoActivePlanDialog()
                }
                else -> {
                    PickupSelectionFragmentDirections.actionGlobalNoPaymentMethodDialog()
                }
            }
        } ?: PickupSelectionFragmentDirections.actionGlobalNoPaymentMethodDialog()

        findNavController().navigateSafe(dialogDirection)
    }

    /**
     * Throws IllegalStateException when there is no view, so it may only be called between
     * onCreateView and onDestroyView.
     */
    private fun getBinding() = checkNotNull(binding)

    private fun getViewModel() = viewModel

    private fun getArgs() = args

    /**
     * Null when the host is not MainActivity, which turns map queries and listener registration
     * into no-ops.
     */
    private fun getMapManager() = (activity as? MainActivity)?.mapManager

    /**
     * Empty when the shared pickups have no value yet, so every lookup by id then finds nothing.
     */
    private fun getPickups(): List<PickupUI> = mainViewModel.pickupsFlow.value ?: emptyList()

    /**
     * Leaving the booked state always stops and drops the timer; entering it leaves the timer to
     * startCountdown. The sheet shows either the address card or the booking card, and the button
     * reads cancel only when booked.
     */
    private fun setBookingState(hasBooking: Boolean) {
        if (!hasBooking) {
            countdownTimer?.cancel()
            countdownTimer = null
        }

        getBinding().stationBottomSheet.apply {
            setAddressCardVisibility(visible = !hasBooking)
            setBookingCardVisibility(visible = hasBooking)
            setButtonText(getString(if (hasBooking) R.string.cancel_booking_title else R.string.booking_station_message))
        }
    }

    /**
     * Each button logs its choice to Analytics, and only yes asks the view model to cancel. The
     * handlers for CancelBookSuccess and CancelBookError dismiss this modal.
     */
    private fun showCancelDialog(bookingId: String) {
        val modalError = ModalError(requireContext(), layoutInflater)
        modalError.setIcon(resId = R.mipmap.icon_question)
        modalError.setTitle(resId = R.string.cancel_booking_popin_title)
        modalError.setRedButton(
            resId = R.string.action_no,
            function = {
                Analytics.logEvent(context, "click_trip_booked_cancel_confirm_false")
            })
        modalError.setGreenButton(
            resId = R.string.action_yes,
            function = {
                Analytics.logEvent(context, "click_trip_booked_cancel_confirm_true")
                getViewModel().cancelBooking(bookingId)
            })

        modalError.show()

        // Stored so the cancel handlers can dismiss it; a newer dialog replaces the reference.
        this.modalError = modalError
    }

    /**
     * If the sheet is already expanded, the default callback is swapped for a one-shot one and the
     * sheet is hidden. Once hidden, the one-shot callback expands it again and restores the
     * default, so switching stations hides and re-shows the sheet instead of popping the screen.
     * The estimation is fetched only in that branch; otherwise the sheet is just expanded.
     */
    private fun displayStationBottomSheet(station: PickupUI, bike: PickupUI?) {
        val stationBottomSheetBehavior = BottomSheetBehavior.from(getBinding().stationBottomSheet).also { behavior ->
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                // Used to restore the state value to expanded in case if the behavior is called multiple times.
                val callback = object : BottomSheetBehavior.BottomSheetCallback() {

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    // Runs once: after expanding, it removes itself and adds the default callback
                    // back.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // Bring back the value of state to expanded.
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            behavior.removeBottomSheetCallback(this)
                            behavior.addBottomSheetCallback(callbackDefault)
                        }
                    }
                }

                // The default is removed first, so the hide requested next does not pop the back
                // stack.
                behavior.removeBottomSheetCallback(bottomSheetCallback)
                behavior.addBottomSheetCallback(callback)
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                getViewModel().fetchEstimation(requireContext(), station)
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        stationBottomSheetBehavior.let {
            getBinding().stationBottomSheet.bind(station, bike)
            // The listener is replaced on each display. A tap cancels only when the current
            // booking's pickup parent is this station and has not expired; otherwise it asks to
            // book this station.
            getBinding().stationBottomSheet.setButtonListener {
                val booking = currentBooking
                if (booking != null && booking.pickup?.parentId == station.id && !StringUtils.isPastDate(booking.expiresAt)) {
                    showCancelDialog(booking.id)
                } else {
                    getViewModel().bookPickup(
                        pickupUI = station
                    )
                }
            }

            // Estimation updates rebind the sheet's estimate; a new observer is added each time
            // the sheet is displayed.
            getViewModel()
                .liveDataState.mapDistinct { it?.estimation }
                .observeNotNull(viewLifecycleOwner) {
                    getBinding().stationBottomSheet.bind(it)
                }

            // Refresh booking state in case of reopening bottom sheet
            val bookedPickupId = currentBooking?.pickup?.parentId
            // The booked layout shows only for the station that holds the current booking. Other
            // stations get the unbooked layout, and their button is disabled while any booking
            // exists.
            if (bookedPickupId == station.id)
                refreshBookingState()
            else {
                setBookingState(false)
                if (currentBooking != null)
                    getBinding().stationBottomSheet.disableButton()
            }
        }
    }
}
