package io.quabevan.zoov.view.subscription.modales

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
 * Each function returns the matching global action from NavigationMainDirections unchanged, so
 * this dialog can reach any global destination without its own actions; the private constructor
 * leaves only the companion functions usable.
 */
class NoActivePlanDialogDirections private constructor() {
  companion object {
    /**
     * The animated flag defaults to true, so callers get the animated variant unless they pass
     * false.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      animated: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        animated)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * The withRetry flag has no default and must always be given alongside the trip id.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, withRetry: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        withRetry)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * The location may be null, while the trip and report type are required.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * Both arguments are plain integers; the second is named data and is passed on as is.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeID: Int, `data`: Int): NavDirections
        = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeID, data)

    /**
     * Only the selected destination is required; place and pickup default to null.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      place: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        place, pickup)

    public fun actionGlobalHelpMenuFragment(sectionTitle: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(sectionTitle)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a call with no arguments opens the list without
     * selection or removal.
     */
    public fun actionGlobalListPaymentMethodFragment(
      selectMode: Boolean = false,
      selectable: Boolean = false,
      removable: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(selectMode,
        selectable, removable)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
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
     * Only the payment info is required; the ended trip and the source string are optional and
     * default to null.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      source: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, source)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * The isRestitution flag defaults to false; the trip and the error flag must always be given.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      anErrorOccurred: Boolean,
      isRestitution: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        anErrorOccurred, isRestitution)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * The open mode is required; the place, next destination and source address all default to
     * null.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      place: Place? = null,
      nextDestination: Place? = null,
      fromAddress: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, place,
        nextDestination, fromAddress)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only the bike number and showRecovery are required; the optional strings default to null,
     * the flags to false and the maintenance state to NOT_SET.
     */
    public fun actionGlobalStartAndConnectFragment(
      bikeNumber: Int,
      showRecovery: Boolean,
      bleDeviceName: String? = null,
      contextName: String? = null,
      rebooted: Boolean = false,
      modelName: String? = null,
      fromStopped: Boolean = false,
      fromRecovery: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeNumber,
        showRecovery, bleDeviceName, contextName, rebooted, modelName, fromStopped, fromRecovery,
        maintenanceState)

    public fun actionGlobalStartOnBoardingDialogFragment(fromBookingList: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(fromBookingList)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * The trip is optional and defaults to null, so a tutorial can open without a trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * Takes the same arguments and defaults as actionGlobalRestitutionFragment, but forwards to
     * the endRFID action.
     */
    public fun endRFID(
      startedTrip: Trip,
      anErrorOccured: Boolean,
      isRestitution: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, anErrorOccured, isRestitution)
  }
}
