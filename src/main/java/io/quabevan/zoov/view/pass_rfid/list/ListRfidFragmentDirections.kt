package io.quabevan.zoov.view.pass_rfid.list

import android.location.Location
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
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
 * Holds only static factories for the navigation actions reachable from the RFID list screen; the
 * private constructor means it is never instantiated, and every member lives in the companion
 * object.
 */
class ListRfidFragmentDirections private constructor() {
  companion object {
    /**
     * The only action local to this screen. It carries no arguments, so ActionOnlyNavDirections
     * with the action id is enough to navigate.
     */
    public fun actionRfidPairingMethodFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rfidPairingMethodFragment)

    /**
     * Global actions are delegated to NavigationMainDirections, so their ids and argument order
     * are defined once and these overloads stay in step with them. Here
     * triggeredByAutomatedBooking defaults to true, unlike most flags in this class, which default
     * to false.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      triggeredByAutomatedBooking: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        triggeredByAutomatedBooking)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * parking is passed through unchanged; tripId is non-null here, while
     * actionGlobalStartAndConnectFragment takes a nullable tripId.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, parking: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, parking)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * suggestedLocation may be null; trip and reportType are required.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      suggestedLocation: Location?,
      reportType: ReportType,
    ): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, suggestedLocation,
        reportType)

    public fun actionGlobalErrorStartSoftUnlockFragment(errorCode: Int, vehicleId: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(errorCode,
        vehicleId)

    /**
     * Only selectedDestination is required; currentDestination and pickup default to null when the
     * caller has neither.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      currentDestination: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        currentDestination, pickup)

    public fun actionGlobalHelpMenuFragment(claimReferenceType: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(claimReferenceType)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a call with no arguments opens the list in its plain
     * mode. The flags are positional Booleans, so named arguments keep callers from swapping them.
     */
    public fun actionGlobalListPaymentMethodFragment(openForChecking: Boolean = false,
        fromPaymentFixFragment: Boolean = false, isWrongPaymentProfile: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(openForChecking,
        fromPaymentFixFragment, isWrongPaymentProfile)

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
     * endedTrip and paymentFixMessage are optional and default to null; paymentInfo is always
     * required.
     */
    public fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo,
        endedTrip: TripEnded? = null, paymentFixMessage: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, endedTrip,
        paymentFixMessage)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * smartParking defaults to false. endRFID below takes the same three arguments with the same
     * default but resolves to a different action.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      parking: Boolean,
      smartParking: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        parking, smartParking)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required. The two destinations and the query default to null, so a search can
     * open with no prefilled text.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      actualDestination: Place? = null,
      otherDestination: Place? = null,
      query: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode,
        actualDestination, otherDestination, query)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only title and isFromClosestRfid are required. The remaining arguments keep the order of the
     * delegated call, and maintenanceState defaults to MaintenanceState.NOT_SET rather than null.
     */
    public fun actionGlobalStartAndConnectFragment(title: Int, isFromClosestRfid: Boolean,
        tripId: String? = null, vehicleNameId: String? = null, shouldRestartApp: Boolean = false,
        forceBluetoothMessage: String? = null, showSubtitleMessage: Boolean = false,
        pairingSkipped: Boolean = false,
        maintenanceState: MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(title, isFromClosestRfid,
        tripId, vehicleNameId, shouldRestartApp, forceBluetoothMessage, showSubtitleMessage,
        pairingSkipped, maintenanceState)

    public fun actionGlobalStartOnBoardingDialogFragment(isFirstPair: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isFirstPair)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so a tutorial can be opened outside a trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * Takes the same arguments as actionGlobalRestitutionFragment but delegates to
     * NavigationMainDirections.endRFID, a separate action, so the two are not interchangeable.
     */
    public fun endRFID(startedTrip: Trip, parking: Boolean, smartParking: Boolean = false):
        NavDirections = NavigationMainDirections.endRFID(startedTrip, parking, smartParking)
  }
}
