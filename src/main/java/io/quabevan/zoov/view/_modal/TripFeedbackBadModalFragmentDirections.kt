package io.quabevan.zoov.view._modal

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
 * Holds no state: the private constructor blocks instances, so every entry point lives in the
 * companion object and returns a NavDirections built by NavigationMainDirections.
 */
class TripFeedbackBadModalFragmentDirections private constructor() {
  companion object {
    /**
     * showDetails defaults to true, so callers that omit it get the detailed booked view. Every
     * other Boolean default in this object is false.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      showDetails: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        showDetails)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Both tripId and retry are required. There are no defaults here, unlike most entries that
     * take Booleans.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, retry: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, retry)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location is nullable and is forwarded as null when no position is known. trip and reportType
     * must be present.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * code and attempts are both passed as Int, so their order at the call site matters. A swapped
     * pair would still compile.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(code: Int, attempts: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(code, attempts)

    /**
     * Only selectedDestination is required. origin and pickup default to null and are passed
     * through unchanged, so the receiving screen must accept their absence.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      origin: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        origin, pickup)

    public fun actionGlobalHelpMenuFragment(menuId: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a call with no arguments asks for none of the sections.
     */
    public fun actionGlobalListPaymentMethodFragment(
      showCards: Boolean = false,
      showBanks: Boolean = false,
      showWallets: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(showCards,
        showBanks, showWallets)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * data is backquoted as an identifier and carries the Trip to forward.
     */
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
     * ended and reference default to null, so a checkout can be opened with payment info alone.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      ended: TripEnded? = null,
      reference: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        ended, reference)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * keepOpen has no default and must always be given. isOffline defaults to false.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      keepOpen: Boolean,
      isOffline: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        keepOpen, isOffline)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required. origin, destination and query default to null, so a call with only
     * openMode opens the search with no prefilled fields.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      origin: Place? = null,
      destination: Place? = null,
      query: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, origin,
        destination, query)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Nine arguments are passed in the same order as declared. Since several share a type (String
     * for code, serial and pin; Boolean for isPaired, isLocked and isRetry), swapping two of them
     * would still compile but carry the wrong values. Unset values default to null, false or
     * MaintenanceState.NOT_SET.
     */
    public fun actionGlobalStartAndConnectFragment(
      requestCode: Int,
      isConnected: Boolean,
      code: String? = null,
      serial: String? = null,
      isPaired: Boolean = false,
      pin: String? = null,
      isLocked: Boolean = false,
      isRetry: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(requestCode,
        isConnected, code, serial, isPaired, pin, isLocked, isRetry, maintenanceState)

    /**
     * fromSettings defaults to false, so a call without it counts as not coming from settings.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(fromSettings: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(fromSettings)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so a tutorial can be opened outside a trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * forced defaults to false, while confirmed must always be stated by the caller.
     */
    public fun endRFID(
      startedTrip: Trip,
      confirmed: Boolean,
      forced: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, confirmed, forced)
  }
}
