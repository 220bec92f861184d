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
 * Every function here forwards unchanged to NavigationMainDirections, so global actions reached
 * from this modal carry the same arguments and defaults as from any other screen; a new global
 * action must be added there before it can be added here.
 */
class TripFeedbackGoodModalFragmentDirections {
  companion object {
    /**
     * animate defaults to true; pass false explicitly to suppress it.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      animate: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        animate)

    /**
     * errorCode and productId are plain Ints passed on as given; this function adds no range
     * check.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(errorCode: Int, productId: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(errorCode, productId)

    /**
     * location is nullable, so this action can be built without a position.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalErrorStackFullFragment(tripId: String, isFull: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isFull)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    /**
     * isLate defaults to false while isEarly must be given, so a caller that passes only isEarly
     * gets isLate set to false.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      isEarly: Boolean,
      isLate: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, isEarly,
        isLate)

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * Only id and isConnected are required; omitted arguments fall back to null, false or
     * MaintenanceState.NOT_SET, and the nine values are passed on in the same order as declared.
     */
    public fun actionGlobalStartAndConnectFragment(
      id: Int,
      isConnected: Boolean,
      bikeSerial: String? = null,
      bikeName: String? = null,
      isLocked: Boolean = false,
      lockCode: String? = null,
      isReturning: Boolean = false,
      isMaintenance: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(id, isConnected,
        bikeSerial, bikeName, isLocked, lockCode, isReturning, isMaintenance, maintenanceState)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalHelpMenuFragment(section: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(section)

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * isForced defaults to false; isReturned has no default and must always be given.
     */
    public fun endRFID(
      startedTrip: Trip,
      isReturned: Boolean,
      isForced: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, isReturned, isForced)

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * tripEnded takes a Trip, not a TripEnded, and defaults to null.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials,
        tripEnded: Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, tripEnded)

    /**
     * All three flags default to false, so a call with no arguments passes false for each.
     */
    public fun actionGlobalListPaymentMethodFragment(
      isPrimary: Boolean = false,
      isSecondary: Boolean = false,
      isSaved: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(isPrimary,
        isSecondary, isSaved)

    /**
     * isFirstTime defaults to false; a call with no arguments passes false.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(isFirstTime: Boolean = false): NavDirections
        = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isFirstTime)

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * tripEnded and paymentUrn are both optional, so a checkout can be opened from paymentInfo
     * alone.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      tripEnded: TripEnded? = null,
      paymentUrn: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        tripEnded, paymentUrn)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * openMode is the only required argument; origin, destination and query stay null unless
     * given.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      currentOrigin: Place? = null,
      currentDest: Place? = null,
      searchQuery: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, currentOrigin,
        currentDest, searchQuery)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * currentDest is typed Pickup while selectedDestination and currentOrigin are Place, so a
     * Place cannot be passed in that slot.
     */
    public fun actionGlobalEstimateFragment(selectedDestination: Place, currentOrigin: Place? = null,
        currentDest: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, currentOrigin,
        currentDest)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()
  }
}
