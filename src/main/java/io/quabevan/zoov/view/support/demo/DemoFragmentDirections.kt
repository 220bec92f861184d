package io.quabevan.zoov.view.support.demo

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
 * Navigation entry points for this screen. Each function only forwards its arguments unchanged to
 * the matching NavigationMainDirections action, so every destination here is a global action and
 * behaves the same from any screen.
 */
public class DemoFragmentDirections private constructor() {
  public companion object {
    /**
     * Takes no arguments; the returned NavDirections carries no extra data.
     */
    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * popBackFragment defaults to false, so callers that omit it keep the current screen on the
     * back stack.
     */
    public fun endRFID(
      startedTrip: Trip,
      isFinalStep: Boolean,
      popBackFragment: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, isFinalStep, popBackFragment)

    public
        fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public
        fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public
        /**
         * All three payment kind flags default to false; callers pass true for each kind to
         * include.
         */
        fun actionGlobalListPaymentMethodFragment(
      showCards: Boolean = false,
      showBank: Boolean = false,
      showWallets: Boolean = false,
    ): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(showCards, showBank,
      showWallets)

    public fun actionGlobalStartOnBoardingDialogFragment(initiate: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(initiate)

    public
        fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public
        /**
         * Both values are required Ints with no default, so callers must always supply an error
         * code and a bike number.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(errorCode: Int, bikeNumber: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(errorCode,
            bikeNumber)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public
        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public
        fun actionGlobalErrorStackFullFragment(tripId: String, isSearching: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
            isSearching)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public
        fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      returnStation: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        returnStation, reportType)

    /**
     * paymentInfo is required, while trip and tripId are optional and may both be null.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      tripId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip,
        tripId)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * isPauseRequest defaults to true, unlike the other Boolean flags in this class, which default
     * to false.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      isPauseRequest: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        isPauseRequest)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      rerouted: Boolean,
      isDesktop: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, rerouted,
        isDesktop)

    public fun actionGlobalRestitutionRerouteFragment(
      response: EndVerifyResponse,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalTutorialFragment(
      availableTutorial: AvailableTutorials,
      trip: Trip? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * Only the destination is required; origin and pickup are optional nulls.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedOrigin: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedOrigin, pickup)

    public fun actionGlobalHelpMenuFragment(scrollTo: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(scrollTo)

    /**
     * Only bikeNumber and estimation are required. The other seven parameters have defaults, and
     * maintenanceState falls back to MaintenanceState.NOT_SET. Arguments are forwarded in
     * declaration order, so keep that order unchanged if parameters are added.
     */
    public fun actionGlobalStartAndConnectFragment(
      bikeNumber: Int,
      estimation: Boolean,
      tripId: String? = null,
      flexCode: String? = null,
      isPaused: Boolean = false,
      stationLabel: String? = null,
      isAtBikeStation: Boolean = false,
      isRoundTripEnd: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeNumber,
        estimation, tripId, flexCode, isPaused, stationLabel, isAtBikeStation, isRoundTripEnd,
        maintenanceState)

    /**
     * openMode is required, and the three place and address fields default to null.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      selectedDestination: Place? = null,
      selectedOrigin: Place? = null,
      initialAddress: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode,
        selectedDestination, selectedOrigin, initialAddress)

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)
  }
}
