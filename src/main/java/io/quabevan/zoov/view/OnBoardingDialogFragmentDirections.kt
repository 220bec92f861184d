package io.quabevan.zoov.view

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
 * Navigation entry points reachable from the onboarding dialog; the private constructor leaves
 * only the companion functions to use.
 */
class OnBoardingDialogFragmentDirections private constructor() {
  companion object {
    /**
     * The only action local to this dialog; every other function forwards to a global action in
     * NavigationMainDirections.
     */
    fun actionOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onBoardingFragment)

    /**
     * Global actions are repeated here so code that knows only this destination can reach any
     * globally declared screen.
     */
    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * Optional arguments default to null, so a caller may give just openMode.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      place: Place? = null,
      otherPlace: Place? = null,
      query: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, place, otherPlace,
        query)

    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      place: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        place, pickup)

    /**
     * flag defaults to true, unlike the other Boolean arguments in this class, which default to
     * false.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      flag: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        flag)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalErrorStartSoftUnlockFragment(first: Int, second: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(first, second)

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * manualUnlock has no default, so every caller must state whether the unlock was manual.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, manualUnlock: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        manualUnlock)

    /**
     * location may be null when no position is known; the trip and report type are required.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalHelpMenuFragment(mode: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(mode)

    /**
     * All three origin flags default to false, so a call with no arguments marks no origin.
     */
    fun actionGlobalListPaymentMethodFragment(
      fromProfile: Boolean = false,
      fromTripEnd: Boolean = false,
      fromSearch: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(fromProfile,
        fromTripEnd, fromSearch)

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    /**
     * Takes the same arguments as endRFID below and forwards them in the same order to a separate
     * action.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      fromListRfid: Boolean,
      manualRestitution: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        fromListRfid, manualRestitution)

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * Only id and showCloseButton are required; maintenanceState defaults to NOT_SET rather than
     * null.
     */
    fun actionGlobalStartAndConnectFragment(
      id: Int,
      showCloseButton: Boolean,
      productId: String? = null,
      productMacAddress: String? = null,
      isScanForRFID: Boolean = false,
      parking: String? = null,
      fromDeepLink: Boolean = false,
      fromPause: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(id,
        showCloseButton, productId, productMacAddress, isScanForRFID, parking, fromDeepLink,
        fromPause, maintenanceState)

    /**
     * fromDeepLink defaults to false, so a caller must set it to mark an entry from a deep link.
     */
    fun actionGlobalStartOnBoardingDialogFragment(fromDeepLink: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(fromDeepLink)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * data and productId may both be null; only paymentInfo is required.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      data: TripEnded? = null,
      productId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        data, productId)

    /**
     * Unlike the other functions here, the name has no action prefix because it mirrors the
     * function it calls in NavigationMainDirections.
     */
    fun endRFID(
      startedTrip: Trip,
      fromListRfid: Boolean,
      manualRestitution: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, fromListRfid,
        manualRestitution)
  }
}
