package io.quabevan.zoov.view.pass_rfid.create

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
 * Each global action here only forwards to NavigationMainDirections with the same arguments in the
 * same order, so a destination reached this way gets the same arguments it would get from any
 * other screen.
 */
class RfidManualPairingFragmentDirections {
  companion object {
    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * Only the destination is required; origin and pickup default to null, so a caller passing
     * just selectedDestination sends both as null.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      origin: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, origin,
        pickup)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * The nine arguments go on in this exact order, so adding or reordering a parameter here must
     * match the forwarded call below. When left out, maintenanceState falls back to NOT_SET and
     * the three flags to false.
     */
    public fun actionGlobalStartAndConnectFragment(
      id: Int,
      isConnected: Boolean,
      serialNumber: String? = null,
      productId: String? = null,
      hasError: Boolean = false,
      tripId: String? = null,
      isSoftUnlock: Boolean = false,
      isMaintenance: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(id, isConnected,
        serialNumber, productId, hasError, tripId, isSoftUnlock, isMaintenance, maintenanceState)

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalErrorStackFullFragment(tripId: String, isFull: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isFull)

    /**
     * The location may be null, so the maintenance error screen has to cope without a position.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalHelpMenuFragment(menuId: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * Takes the same arguments as actionGlobalRestitutionFragment, and the summary is off unless
     * showSummary is passed as true.
     */
    public fun endRFID(
      startedTrip: Trip,
      allowReroute: Boolean,
      showSummary: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, allowReroute, showSummary)

    public fun actionGlobalErrorStartSoftUnlockFragment(code: Int, subCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(code, subCode)

    /**
     * showDetails is the only flag here that defaults to true, so a caller that leaves it out gets
     * the details shown.
     */
    public fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, showDetails: Boolean =
        true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        showDetails)

    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      allowReroute: Boolean,
      showSummary: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, allowReroute,
        showSummary)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only openMode is required; origin, destination and reference are left null unless given.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      origin: Place? = null,
      destination: Place? = null,
      reference: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, origin, destination,
        reference)

    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * The ended trip and the reference are optional, so the checkout can open from paymentInfo
     * alone.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      ended: TripEnded? = null,
      reference: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, ended,
        reference)

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    /**
     * All three flags are false by default, so a call with no arguments opens the list with
     * adding, default selection and selection all off.
     */
    public fun actionGlobalListPaymentMethodFragment(
      showAdd: Boolean = false,
      showDefault: Boolean = false,
      showSelect: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(showAdd,
        showDefault, showSelect)

    /**
     * When left out, shown is sent as false.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(shown: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(shown)

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()
  }
}
