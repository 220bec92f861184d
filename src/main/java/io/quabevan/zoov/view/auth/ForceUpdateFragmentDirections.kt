package io.quabevan.zoov.view.auth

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
 * Navigation entry points reachable from the force-update screen. Every function only forwards to
 * NavigationMainDirections, so argument order and defaults must stay in step with the global
 * actions there.
 */
class ForceUpdateFragmentDirections private constructor() {
  companion object {
    /**
     * animated defaults to true, so callers that leave it out get the animated transition.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      animated: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        animated)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * canRetry has no default and must always be supplied with the trip id.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, canRetry: Boolean): NavDirections
        = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, canRetry)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    public fun actionGlobalErrorStartSoftUnlockFragment(errorCode: Int, stackIndex: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(errorCode,
        stackIndex)

    /**
     * Only the destination is required; origin and pickup fall back to null when omitted.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      origin: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        origin, pickup)

    public fun actionGlobalHelpMenuFragment(section: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(section)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three filters default to false, so a bare call passes no filter flags set.
     */
    public fun actionGlobalListPaymentMethodFragment(
      showCards: Boolean = false,
      showWallets: Boolean = false,
      showExpired: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(showCards,
        showWallets, showExpired)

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
     * The trip end and note are optional and forwarded as null when absent.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      ended: TripEnded? = null,
      note: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        ended, note)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      verified: Boolean,
      rerouted: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        verified, rerouted)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * The open mode is required; origin, destination and query may each be null.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      origin: Place? = null,
      destination: Place? = null,
      query: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, origin,
        destination, query)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Arguments are forwarded in declaration order; inserting a parameter in the middle would
     * shift every later argument unless the forwarded call is changed the same way. Nullable ids
     * and the NOT_SET maintenance state are the defaults when a caller passes nothing.
     */
    public fun actionGlobalStartAndConnectFragment(
      position: Int,
      isReconnect: Boolean,
      bikeId: String? = null,
      lockId: String? = null,
      skipScan: Boolean = false,
      pairingCode: String? = null,
      forceFirmware: Boolean = false,
      silent: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(position,
        isReconnect, bikeId, lockId, skipScan, pairingCode, forceFirmware, silent, maintenanceState)

    /**
     * firstLaunch defaults to false unless the caller says otherwise.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(firstLaunch: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(firstLaunch)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip is optional and passed through as null when the tutorial is not tied to a trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * Takes the same arguments and defaults as actionGlobalRestitutionFragment but forwards to a
     * different action, endRFID, so the two are not interchangeable.
     */
    public fun endRFID(
      startedTrip: Trip,
      verified: Boolean,
      rerouted: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, verified, rerouted)
  }
}
