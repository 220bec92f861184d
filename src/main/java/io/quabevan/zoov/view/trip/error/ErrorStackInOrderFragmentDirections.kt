package io.quabevan.zoov.view.trip.error

import android.location.Location

import androidx.navigation.NavDirections

import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.core.utils.tutorial.AvailableTutorials
import io.quabevan.zoov.model.trip.PauseMode
import io.quabevan.zoov.network.api.socket.model.EndVerifyResponse
import io.quabevan.zoov.network.model.bike.MaintenanceState
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.trip.Booking
import io.quabevan.zoov.network.model.trip.Estimate
import io.quabevan.zoov.network.model.trip.TripEnded
import io.quabevan.zoov.utils.report.ReportType
import io.quabevan.zoov.view.search_address.OpenMode

/**
 * Every action here only forwards to NavigationMainDirections with the same arguments in the same
 * order, so each global destination can be reached from this screen's directions too. Defaults
 * match the forwarded call, for example displayTutorial true or maintenanceState NOT_SET.
 */
public class ErrorStackInOrderFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      displayTutorial: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        displayTutorial)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalErrorStackFullFragment(tripId: String, fromRide: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        fromRide)

    /**
     * Leads to this same screen; tripId must be non-null, as fromBundle requires.
     */
    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      fromLocation: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        fromLocation, reportType)

    /**
     * Here tripId is an Int, while the stack error screens take it as a String.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(tripId: Int, title: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(tripId, title)

    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      departure: Place? = null,
      prefilledRecovery: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        departure, prefilledRecovery)

    public fun actionGlobalHelpMenuFragment(startDestination: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(startDestination)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags are false by default, so the list opens with no extra section unless a
     * caller asks for one.
     */
    public fun actionGlobalListPaymentMethodFragment(
      displayTierPayAccount: Boolean = false,
      displayRecovery: Boolean = false,
      backToRestitution: Boolean = false,
    ): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(displayTierPayAccount,
        displayRecovery, backToRestitution)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(`data`)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * tripReceipt and orderId may both be null; only paymentInfo is required.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      tripReceipt: TripEnded? = null,
      orderId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        tripReceipt, orderId)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      productErrorState: Boolean,
      isPaymentError: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        productErrorState, isPaymentError)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required; departure, arrival and returnDeparture are left null unless given.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      returnDeparture: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, returnDeparture)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only step and deviceActivated are required; the other arguments fall back to null, false or
     * NOT_SET.
     */
    public fun actionGlobalStartAndConnectFragment(
      step: Int,
      deviceActivated: Boolean,
      code: String? = null,
      bikeId: String? = null,
      openAssistant: Boolean = false,
      originalCode: String? = null,
      fromDocking: Boolean = false,
      showDvrButton: Boolean = false,
      maintenanceState: MaintenanceState = io.quabevan.zoov.network.model.bike.MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(step,
        deviceActivated, code, bikeId, openAssistant, originalCode, fromDocking, showDvrButton,
        maintenanceState)

    public fun actionGlobalStartOnBoardingDialogFragment(fromScratch: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(fromScratch)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials,
        startedTrip: Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, startedTrip)

    /**
     * Takes the same arguments as actionGlobalRestitutionFragment, with isPaymentError false by
     * default.
     */
    public fun endRFID(
      startedTrip: Trip,
      productErrorState: Boolean,
      isPaymentError: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, productErrorState,
        isPaymentError)
  }
}
