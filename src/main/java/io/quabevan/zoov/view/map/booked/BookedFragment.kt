/*
 * Shows a booked trip's departure and arrival addresses, its pickup details and a mm:ss countdown
 * to the booking's expiry, and lets the user open the scan screen or cancel the booking. The
 * booking and estimation come from navigation arguments. onViewCreated fills the card and
 * setupButtons wires the clicks. The countdown runs only between onResume and onPause, and both
 * expiry and a successful cancellation navigate home. The cancel request is an Rx subscription
 * kept in cancelDisposable and disposed in onDestroyView, and the binding is only valid between
 * getViewContent and onDestroyView.
 */
package io.quabevan.zoov.view.map.booked

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.quabevan.zoov.R
import io.quabevan.zoov.api.trip.TripService
import io.quabevan.zoov.api.trip.model.getArrival
import io.quabevan.zoov.api.trip.model.getDeparture
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.databinding.FragmentBookedBinding
import io.quabevan.zoov.databinding.ModalBookingMenuBinding
import io.quabevan.zoov.network.model.place.location
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.utils.StringUtils
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.utils.ui.ModalError
import io.quabevan.zoov.view.BaseBottomContentFragment
import io.quabevan.zoov.view.BaseBottomFragment
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import splitties.init.appCtx
import io.quabevan.zoov.core.R as CoreR

class BookedFragment : BaseBottomContentFragment<BookedFragment.Listener>() {

    private val navArgsLazy by navArgs<BookedFragmentArgs>()
    /**
     * Reads the lazily resolved navigation arguments (booking, estimation,
     * departureUseCurrentLocation) on each access.
     */
    private val args get() = navArgsLazy
    private var _binding: FragmentBookedBinding? = null
    /**
     * Throws if touched before getViewContent or after onDestroyView, so timer ticks and async
     * callbacks must not outlive the view.
     */
    private val binding get() = _binding!!

    private var countdownTimer: CountDownTimer? = null
    private var menuDialog: Dialog? = null
    private var cancelDisposable: Disposable? = null

    /**
     * A null date does nothing. A date that isStringUtils.isPastDate treats as past expires the
     * booking at once. Otherwise the text is shown right away and a timer refreshes it every
     * second.
     */
    private fun startCountdown(date: Date?) {
        date ?: return

        if (!StringUtils.isPastDate(date)) {
            // Remaining milliseconds until expiry. Integer division truncates to whole seconds, so
            // 90500 ms shows as 90 s, which is "01:30".
            val timeToAccept = date.time - Date().time
            updateCountdownText(timeToAccept / 1000)

            // Kept in a field so onPause can cancel it. A fresh timer is built on every resume.
            countdownTimer = object : CountDownTimer(timeToAccept, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    updateCountdownText(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    handleExpiredBooking()
                }
            }.start()
        } else {
            handleExpiredBooking()
        }
    }

    /**
     * Shows the expiry message and dismisses the overflow menu if it is open before leaving for
     * the home screen.
     */
    private fun handleExpiredBooking() {
        val message = getString(R.string.booked_booking_expired)
        showErrorMessage(message)

        menuDialog?.dismiss()
        findNavController().navigate(BookedFragmentDirections.actionGlobalHomeFragment())
    }

    /**
     * For example, 125 gives seconds 5 and minutes 2, so the text is "02:05". Minutes are not
     * capped, so 3700 gives "61:40".
     */
    private fun updateCountdownText(secondsTotal: Long) {
        val seconds: Long = secondsTotal % 60
        val minutes: Long = (secondsTotal - seconds) / 60
        binding.bookedInclude.mapCardTextViewFooterSimpleTimeout.text = String.format(
            "%02d:%02d",
            minutes,
            seconds
        )
    }

    override fun getViewContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        _binding = FragmentBookedBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disable back button
        super.backButtonIsAllowed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the pending cancel request runs its doOnDispose, which closes the confirmation
        // modal and the loading dialog.
        cancelDisposable?.dispose()
        cancelDisposable = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Stops ticks and the expiry navigation while the fragment is paused.
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onResume() {
        super.onResume()

        // Recomputes the remaining time from expiresAt, so the time spent paused is taken into
        // account.
        startCountdown(args.booking.expiresAt)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        with(binding.bookedInclude) {
            // Set overlines
            mapCardIncludeStart.layoutAddressTextViewOverline.text =
                requireContext().getString(R.string.booked_departure_overline)

            mapCardIncludeEnd.layoutAddressTextViewOverline.text =
                requireContext().getString(R.string.booked_destination_overline)

            // Set primary and secondary address line
            mapCardLayoutFooterSimple.visibility = View.GONE
            // The footer and swap-button visibility set here are reversed further down this block,
            // so the final state is footer visible and swap hidden.
            mapCardImageButtonSwap.visibility = View.VISIBLE

            val departure = args.estimation.getDeparture()
            // The departure's postal address is preferred. Failing that, when the trip starts at
            // the user's position, the line is labelled as the user's location and geocoded. If
            // neither applies, the start lines keep their layout defaults.
            if (departure.postalAddress?.addressPrimary != null) {
                mapCardIncludeStart.layoutAddressTextViewPrimary.text =
                    departure.postalAddress?.addressPrimary
                mapCardIncludeStart.layoutAddressTextViewSecondary.text =
                    departure.postalAddress?.addressSecondary
            } else if (args.departureUseCurrentLocation) {
                // Runs in lifecycleScope because Geocoder.getAddressPrimary is called from a
                // coroutine. A null result leaves an empty secondary line.
                lifecycleScope.launch {
                    mapCardIncludeStart.layoutAddressTextViewPrimary.text =
                        getString(R.string.booked_my_location)

                    mapCardIncludeStart.layoutAddressTextViewSecondary.text = Geocoder.getAddressPrimary(
                        requireContext(), args.estimation.getDeparture().location
                    ) ?: ""
                }
            }

            mapCardIncludeEnd.layoutAddressTextViewPrimary.text =
                args.estimation.getArrival().postalAddress?.addressPrimary

            mapCardIncludeEnd.layoutAddressTextViewSecondary.text =
                args.estimation.getArrival().postalAddress?.addressSecondary

            // Set booked details
            mapCardImageButtonSwap.visibility = View.GONE
            mapCardLayoutFooterSimple.visibility = View.VISIBLE

            mapCardTextViewFooterSimpleChip.text =
                getString(R.string.booked_label_trip_is_booked).uppercase(Locale.getDefault())
            mapCardTextViewFooterSimpleChip.setChipBackgroundColorResource(R.color.colorChipBooking)

            // Set booked details
            mapCardTextViewFooterSimpleBikeId.visibility = View.VISIBLE
            // FASTENER pickups show the stack label with no icon. Any other product type shows the
            // pickup id with a rider icon.
            if (args.booking.pickup!!.productType == Pickup.ProductType.FASTENER) {
                mapCardTextViewFooterSimpleBikeId.text = getString(R.string.booked_type_stack)
                mapCardTextViewFooterSimpleBikeId.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )

            } else {
                mapCardTextViewFooterSimpleBikeId.text = args.booking.pickup!!.id
                mapCardTextViewFooterSimpleBikeId.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_rider,
                    0,
                    0,
                    0
                )
            }
        }

        setupButtons()
    }

    private fun setupButtons() {
        val binding: FragmentBookedBinding = binding

        binding.bookedButtonScan.setOnClickListener {
            Analytics.logEvent(
                this.context,
                "click_trip_booked_scan"
            )

            val action = BookedFragmentDirections.actionBookedScanFragment(args.booking)
            findNavController().navigateSafe(action)
        }

        // Each tap builds a new bottom sheet and replaces the menuDialog reference, which
        // handleExpiredBooking dismisses.
        binding.bookedImageButtonOverflow.setOnClickListener { view: View ->
            menuDialog =
                BottomSheetDialog(requireContext(), R.style.AppTheme_CustomBottomSheetDialogTheme)
            val dialogBinding = ModalBookingMenuBinding.inflate(layoutInflater)

            dialogBinding.modalBookingNavigationView
                .setNavigationItemSelectedListener { menuItem ->
                    menuDialog?.dismiss()

                    // The sheet is dismissed for any item, but only the cancel item does anything.
                    // Returning true marks the item as handled.
                    when (menuItem.itemId) {
                        R.id.menu_booking_cancel -> {
                            Analytics.logEvent(
                                this.context,
                                "click_trip_booked_cancel"
                            )
                            showCancelDialog()
                        }
                    }
                    return@setNavigationItemSelectedListener true
                }

            menuDialog?.setContentView(dialogBinding.root)
            menuDialog?.show()
        }

        // The close button skips the overflow menu and goes straight to the same confirmation.
        binding.bookedFabClose.setOnClickListener {
            showCancelDialog()
        }
    }

    /**
     * The "No" button only logs an event. "Yes" shows a non-cancelable loading dialog and asks
     * TripService to cancel the booking by id.
     */
    private fun showCancelDialog() {
        val modalError = ModalError(requireContext(), layoutInflater)

        modalError.setIcon(R.mipmap.icon_question)
        modalError.setTitle(R.string.cancel_booking_title)
        modalError.setRedButton(R.string.action_no) {
            Analytics.logEvent(
                this.context,
                "click_trip_booked_cancel_confirm_false"
            )
        }

        modalError.setGreenButton(R.string.action_yes) {
            Analytics.logEvent(
                this.context,
                "click_trip_booked_cancel_confirm_true"
            )

            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(R.string.cancel_booking_loading)
            builder.setCancelable(false)
            // show() both displays the loading dialog and returns it, so the callbacks below can
            // dismiss it.
            val alertDialog = builder.show()

            // Stored so onDestroyView can dispose it. On success, both dialogs close, a success
            // message shows and navigation goes home. On failure, an error message is picked,
            // shown, and both dialogs close.
            cancelDisposable = TripService
                .cancel(args.booking.id)
                .doOnDispose {
                    modalError.dismiss()
                    alertDialog.dismiss()
                }
                .subscribeBy(
                    onComplete = {
                        Analytics.logEvent(
                            appCtx,
                            "trip_cancel_success"
                        )

                        modalError.dismiss()
                        alertDialog.dismiss()

                        showSuccessMessage(R.string.cancel_booking_success)

                        findNavController().navigate(BookedFragmentDirections.actionGlobalHomeFragment())
                    },
                    onError = { error ->
                        Analytics.logEvent(
                            appCtx,
                            "trip_cancel_fail"
                        )

                        val errorString = if (error is ServiceError.TripServiceError) {
                            // Service errors get a user message from ErrorCode. The trailing 0 is
                            // passed as given.
                            ErrorCode.getUserMessage(appCtx, error, 0)
                        } else if (error is UnknownHostException || error is IOException || error is SocketTimeoutException) {
                            // Unknown host, timeout and other I/O failures all map to the
                            // no-internet message.
                            appCtx.getString(CoreR.string.error_no_internet)
                        } else {
                            // Any other throwable falls back to a generic error message.
                            appCtx.getString(CoreR.string.error_message_error_occurred)
                        }

                        showErrorMessage(errorString)

                        modalError.dismiss()
                        alertDialog.dismiss()
                    }
                )
        }
        // The modal is shown only after both buttons and their handlers are set.
        modalError.show()
    }

    /**
     * Adds no members beyond the base bottom-fragment listener.
     */
    interface Listener : BaseBottomFragment.BaseBottomFragmentListener
}
