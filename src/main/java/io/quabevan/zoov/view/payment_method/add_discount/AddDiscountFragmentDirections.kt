package io.quabevan.zoov.view.payment_method.add_discount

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
 * Navigation shortcuts available from this screen. Each function only forwards its arguments
 * unchanged to the matching global action in NavigationMainDirections, so destinations and
 * argument rules are defined there.
 */
class AddDiscountFragmentDirections {
  /**
   * Companion functions are called on the class itself, without an instance.
   */
  companion object {
    /**
     * showDetails defaults to true, so callers passing only booking and estimation get the
     * detailed view.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      showDetails: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, showDetails)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Both arguments are required; no default is given for showSummary here.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, showSummary: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        showSummary)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * userPosition may be null when no location is known; trip and reportType are required.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      userPosition: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        userPosition, reportType)

    fun actionGlobalErrorStartSoftUnlockFragment(codeSU: Int, codeReported: Int): NavDirections
        = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(codeSU,
        codeReported)

    /**
     * Both pickup forms are optional and default to null; only the destination is mandatory.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      pickup: Place? = null,
      pickupV2: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        pickup, pickupV2)

    fun actionGlobalHelpMenuFragment(menuType: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(menuType)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so calling this with no arguments opens the list without
     * add, delete or selection.
     */
    fun actionGlobalListPaymentMethodFragment(
      showAddCard: Boolean = false,
      showDelete: Boolean = false,
      selectable: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(showAddCard,
        showDelete, selectable)

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * endedTrip and tripId default to null; only paymentInfo must be supplied.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      endedTrip: TripEnded? = null,
      tripId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        endedTrip, tripId)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * isRfid defaults to false, so only RFID returns need to pass it.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      isEndTrip: Boolean,
      isRfid: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        isEndTrip, isRfid)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * Only openMode is required; select, destination and query default to null.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      select: Place? = null,
      destination: Place? = null,
      query: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, select,
        destination, query)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only step and fromBack are required. The other seven arguments default to null, false or
     * MaintenanceState.NOT_SET, and are forwarded in this exact order.
     */
    fun actionGlobalStartAndConnectFragment(
      step: Int,
      fromBack: Boolean,
      bikeNumber: String? = null,
      bikeSerial: String? = null,
      showSecureFeature: Boolean = false,
      softUnlockCode: String? = null,
      isMaintenance: Boolean = false,
      isBackupPairing: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(step,
        fromBack, bikeNumber, bikeSerial, showSecureFeature, softUnlockCode, isMaintenance,
        isBackupPairing, maintenanceState)

    /**
     * showOnboarding defaults to false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(showOnboarding: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(showOnboarding)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so tutorials can be opened outside a ride.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * Unlike the others this action name has no actionGlobal prefix; fromReroute defaults to
     * false.
     */
    fun endRFID(
      startedTrip: Trip,
      fromRestitution: Boolean,
      fromReroute: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, fromRestitution,
        fromReroute)
  }
}
