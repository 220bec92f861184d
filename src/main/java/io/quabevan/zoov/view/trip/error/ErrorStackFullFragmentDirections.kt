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
 * Navigation directions reachable from the stack-full screen. Every function forwards to the
 * same-named function in NavigationMainDirections, so argument order and defaults must stay
 * aligned with it.
 */
class ErrorStackFullFragmentDirections private constructor() {
  companion object {
    /**
     * goToPlanning defaults to true, so callers that leave it out are sent on to planning.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      goToPlanning: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, goToPlanning)

    /**
     * restitutionAutoStart defaults to false; only callers that pass true start restitution
     * automatically.
     */
    public fun endRFID(
      startedTrip: Trip,
      isVerifyNetwork: Boolean,
      restitutionAutoStart: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, isVerifyNetwork, restitutionAutoStart)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    /**
     * Only codeType and forceVerifyEligibility are required; the other parameters default to null,
     * false or MaintenanceState.NOT_SET, and all nine are forwarded in this exact order.
     */
    public fun actionGlobalStartAndConnectFragment(
      codeType: Int,
      forceVerifyEligibility: Boolean,
      tripId: String? = null,
      deepLink: String? = null,
      fromRestitution: Boolean = false,
      restitutionTripPicture: String? = null,
      isFromEndTripFlow: Boolean = false,
      closeOnSuccess: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(codeType,
        forceVerifyEligibility, tripId, deepLink, fromRestitution, restitutionTripPicture,
        isFromEndTripFlow, closeOnSuccess, maintenanceState)

    /**
     * departure, arrival and confirmCallback are optional and default to null; openMode must
     * always be given.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      confirmCallback: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
        confirmCallback)

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * endedTrip and confirmation may be null, so this checkout can be opened without an ended
     * trip.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      endedTrip: TripEnded? = null,
      confirmation: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, endedTrip,
        confirmation)

    /**
     * Opens this same screen again, and its two arguments line up with ErrorStackFullFragmentArgs.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * location is nullable, so the maintenance error screen can be reached without a position fix.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    /**
     * All three flags default to false, which is the plain list opened from no specific entry
     * point.
     */
    public fun actionGlobalListPaymentMethodFragment(
      isVerifyNetwork: Boolean = false,
      fromNoMethodDialog: Boolean = false,
      fromHelpMenu: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(isVerifyNetwork,
        fromNoMethodDialog, fromHelpMenu)

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    /**
     * autoStart defaults to false, matching the default of restitutionAutoStart in endRFID.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      isVerifyNetwork: Boolean,
      autoStart: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        isVerifyNetwork, autoStart)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    public fun actionGlobalStartOnBoardingDialogFragment(isReopen: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isReopen)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * Only the destination is required; departure and recovery are optional and default to null.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      departure: Place? = null,
      recovery: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, departure, recovery)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalErrorStartSoftUnlockFragment(from: Int, trigger: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(from, trigger)

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * activeTrip defaults to null, so tutorials can also be shown outside a trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, activeTrip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        activeTrip)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    public fun actionGlobalHelpMenuFragment(width: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(width)
  }
}
