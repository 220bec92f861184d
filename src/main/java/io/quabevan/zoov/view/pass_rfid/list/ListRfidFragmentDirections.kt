/*
 * Builds the NavDirections values that the RFID list screen hands to a NavController to move to
 * other destinations. Only the rfidPairingMethodFragment action is built here from its resource
 * id. Every other function passes its arguments, in the same order, to the matching function on
 * NavigationMainDirections and returns that result. The class holds no state of its own, so the
 * functions can be called in any order and as often as needed. The default values for optional
 * arguments are declared in these signatures, so a caller who leaves an argument out gets the
 * value written here.
 */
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
 * The private constructor means no instance can be made. Callers use only the companion functions.
 */
class ListRfidFragmentDirections private constructor() {
  /**
   * Because the functions sit in a companion object, callers write
   * ListRfidFragmentDirections.actionX() without creating an instance.
   */
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and empty arguments. If the navigation
     * graph has no action with this id for the current destination, NavController.navigate throws
     * IllegalArgumentException.
     */
    public fun actionRfidPairingMethodFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rfidPairingMethodFragment)

    /**
     * Global actions are delegated to NavigationMainDirections, so their ids and argument order
     * are defined once and these overloads stay in step with them. Here
     * departureUseCurrentLocation defaults to true, unlike most flags in this class, which default
     * to false.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    /**
     * Takes no arguments and forwards straight to the global action of the same name.
     */
    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    /**
     * Takes no arguments, like the product error action below, and only forwards the call.
     */
    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * Takes no arguments and forwards as is.
     */
    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * tripId and isMaintenance are both required and passed through unchanged; tripId is
     * non-null.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    /**
     * Takes only tripId, while the stack-full variant above also needs isMaintenance. tripId is
     * non-null and is not checked further here.
     */
    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location may be null; trip and reportType are required.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    /**
     * Both ints are passed through without a range check, so zero or negative values reach the
     * destination unchanged.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
        errorCode)

    /**
     * Only selectedDestination is required; selectedDeparture and pickup default to null when the
     * caller has neither.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * currentScreen is forwarded as a plain Int with no check here. The caller must pass a value
     * the help menu destination understands.
     */
    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags are Booleans of the same type and all default to false, so named arguments
     * guard against swapping them. For example, actionGlobalListPaymentMethodFragment(needRecovery
     * = true) forwards (false, false, true).
     */
    public fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false,
        needDoubleReturn: Boolean = false, needRecovery: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    /**
     * Takes no arguments and forwards directly to the global list-RFID action.
     */
    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * data is the recovery Trip imported from network.model.recovery, not a trip-package type.
     */
    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * Both arguments are required. trip is the recovery Trip and pauseMode comes from model.trip.
     */
    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * trip and rentalId are optional and default to null; paymentInfo is always required.
     */
    public fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo,
        trip: TripEnded? = null, rentalId: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip,
        rentalId)

    /**
     * pricing is required and non-null, and it is forwarded unchanged.
     */
    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * Takes no arguments and forwards directly.
     */
    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * Takes no arguments and forwards directly.
     */
    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * isSoftUnlock defaults to false. endRFID below takes the same three arguments with the same
     * default but resolves to a different action.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    /**
     * The only argument is the EndVerifyResponse from the socket API model. It is passed through
     * as is.
     */
    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * Takes no arguments and forwards directly.
     */
    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required. departure, arrival and deepLinkSearchDestination default to null, so a
     * search can open with no prefilled text.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode,
        departure, arrival, deepLinkSearchDestination)

    /**
     * Takes no arguments and forwards directly.
     */
    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required. The remaining arguments keep the order of
     * the delegated call, and maintenanceState defaults to MaintenanceState.NOT_SET rather than
     * null.
     */
    public fun actionGlobalStartAndConnectFragment(bikeId: Int, comesFromSocketStart: Boolean,
        bookingId: String? = null, estimateId: String? = null, comesFrom3DS: Boolean = false,
        paymentMethodId: String? = null, softUnlock: Boolean = false,
        skipPreferredBike: Boolean = false,
        maintenanceState: MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart,
        bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock,
        skipPreferredBike, maintenanceState)

    /**
     * A call with no argument forwards hasReferrer = false.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * endedTrip is the same TripEnded type that the payment checkout action takes as its optional
     * trip. Here it is required.
     */
    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * availableTutorial is required. trip defaults to null, so a tutorial can be opened outside a
     * trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * Named without the actionGlobal prefix but still delegated like the others. Its parameter
     * types match actionGlobalRestitutionFragment exactly, so calling the wrong one still
     * compiles.
     */
    public fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false):
        NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }
}
