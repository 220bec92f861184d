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
 * Navigation entry points reachable from the start on-boarding dialog. Every global action only
 * forwards to NavigationMainDirections, so argument order and defaults must stay in step with that
 * object.
 */
public class StartOnBoardingDialogFragmentDirections {
  public companion object {
    /**
     * Returns an action with no arguments. The ID must exist as an action reachable from this
     * dialog's destination, or navigate() throws at runtime.
     */
    public fun actionOnBoardingFragment(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_onBoardingFragment)

    /**
     * Leaving new at its default of true opens the booked screen as a fresh booking. Callers that
     * mean an existing booking must pass false explicitly.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      new: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        new)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalErrorStackFullFragment(tripId: String, isForced: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isForced)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    public fun actionGlobalErrorStartSoftUnlockFragment(primary: Int, secondary: Int): NavDirections
        = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(primary, secondary)

    /**
     * Only selectedDestination is required. Callers that supply neither place nor pickup rely on
     * the target reading both as null.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      place: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        place, pickup)

    public fun actionGlobalHelpMenuFragment(menuId: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * The three flags are independent Booleans that all default to false. Nothing here stops a
     * caller from setting more than one.
     */
    public fun actionGlobalListPaymentMethodFragment(
      isFirst: Boolean = false,
      isSecond: Boolean = false,
      isThird: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(isFirst,
        isSecond, isThird)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(`data`)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      ended: TripEnded? = null,
      reference: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, ended,
        reference)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * This forwards the same parameter list as endRFID. The two differ only in which global action
     * ID NavigationMainDirections uses, so picking the wrong one sends the user to a different
     * destination with identical arguments.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      isRestitution: Boolean,
      isForced: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        isRestitution, isForced)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * The two nullable places keep their separate positions. Swapping place and place1 compiles
     * but changes which slot the target fills.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      place: Place? = null,
      place1: Place? = null,
      query: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, place, place1,
        query)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only id and isConnected are required. Every other field falls back to a neutral value, for
     * example maintenanceState falls back to MaintenanceState.NOT_SET, so a partial call still
     * builds a complete argument bundle.
     */
    public fun actionGlobalStartAndConnectFragment(
      id: Int,
      isConnected: Boolean,
      serialNumber: String? = null,
      label: String? = null,
      isFlagged: Boolean = false,
      note: String? = null,
      isLocked: Boolean = false,
      isReady: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(id, isConnected,
        serialNumber, label, isFlagged, note, isLocked, isReady, maintenanceState)

    /**
     * isFirstLaunch defaults to false. Re-entering this same dialog from itself shows the
     * non-first-launch variant unless true is passed.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(isFirstLaunch: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isFirstLaunch)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * This takes the same arguments and defaults as actionGlobalRestitutionFragment, including
     * isForced = false.
     */
    public fun endRFID(
      startedTrip: Trip,
      isRestitution: Boolean,
      isForced: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, isRestitution, isForced)
  }
}
