package io.quabevan.zoov.view.tutorial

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
 * Every action here only forwards to NavigationMainDirections, so each destination, argument and
 * default follows the global action defined for the whole navigation graph, not this screen.
 */
class TutorialSlideFragmentDirections private constructor() {
  companion object {
    /**
     * withConfirmation defaults to true, so callers that omit it still get the confirmation step
     * on the booked screen.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      withConfirmation: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, withConfirmation)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * fromRestitution tells the stack-full error screen whether the trip was on its way to being
     * returned, so the same screen can serve both start and return flows.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, fromRestitution: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        fromRestitution)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location may be null when no position is known; the trip and report type are always
     * required.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * type and attempts are passed through as plain integers; whatever range they carry is set by
     * the caller.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(type: Int, attempts: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(type, attempts)

    /**
     * Only the destination is required; departure and pickup default to null when the estimate
     * starts from the current context.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      departure: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        departure, pickup)

    public fun actionGlobalHelpMenuFragment(startingSection: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(startingSection)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a bare call opens the payment method list without
     * checkout, selection or a create action.
     */
    public fun actionGlobalListPaymentMethodFragment(
      isFromCheckout: Boolean = false,
      isSelectable: Boolean = false,
      showCreateAction: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(isFromCheckout,
        isSelectable, showCreateAction)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * pricing and replaceTag default to null, so checkout can open from payment info alone.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      pricing: TripEnded? = null,
      replaceTag: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        pricing, replaceTag)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * isReroute defaults to false; it is set only when the return flow is being sent to another
     * spot.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      isRestitution: Boolean,
      isReroute: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        isRestitution, isReroute)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required; departure, destination and prefill default to null, so search can
     * start empty.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      destination: Place? = null,
      prefill: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        destination, prefill)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only state and isFreeFloating are required; every other argument has a default, with
     * maintenanceState set to MaintenanceState.NOT_SET when the caller passes nothing.
     */
    public fun actionGlobalStartAndConnectFragment(
      state: Int,
      isFreeFloating: Boolean,
      bikeId: String? = null,
      serial: String? = null,
      autoStart: Boolean = false,
      restReason: String? = null,
      toEndTrip: Boolean = false,
      skipTutorial: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(state,
        isFreeFloating, bikeId, serial, autoStart, restReason, toEndTrip, skipTutorial,
        maintenanceState)

    public fun actionGlobalStartOnBoardingDialogFragment(isAutoStart: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isAutoStart)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so a tutorial can be shown without an ongoing trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * fromRental defaults to false; proximityWarning has no default and must always be given.
     */
    public fun endRFID(
      startedTrip: Trip,
      proximityWarning: Boolean,
      fromRental: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, proximityWarning, fromRental)
  }
}
