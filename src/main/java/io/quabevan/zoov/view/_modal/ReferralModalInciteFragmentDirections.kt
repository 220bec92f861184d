/*
 * Offers a set of navigation actions for the referral incite modal's screen. Each one forwards its
 * arguments unchanged, in the same order, to the function of the same name on
 * NavigationMainDirections and returns that NavDirections, which is the type androidx navigation's
 * NavController.navigate accepts. No state is kept here, so the functions can be called in any
 * order and as often as needed. Some parameters have defaults, and these are applied here before
 * forwarding.
 */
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
 * The private constructor blocks instantiation, so the companion functions are the only way in,
 * called as ReferralModalInciteFragmentDirections.actionGlobalHomeFragment().
 */
class ReferralModalInciteFragmentDirections private constructor() {
  /**
   * Every function below passes its parameters straight through without checking or changing them.
   * A caller who omits an argument therefore gets the default written in this file, and a null
   * passed to a nullable parameter goes through as null.
   */
  companion object {
    /**
     * departureUseCurrentLocation defaults to true unless a caller passes false.
     */
    public fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate,
        departureUseCurrentLocation: Boolean = true): NavDirections =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

    /**
     * This action and the other parameterless ones below need no data from the caller and pass
     * nothing along.
     */
    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    /**
     * This is one of two product error actions, told apart only by name; neither takes arguments.
     */
    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Neither tripId nor isMaintenance has a default, so both must be supplied at every call.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    /**
     * tripId is a plain String and is not checked for emptiness before forwarding.
     */
    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location is nullable but has no default, so a caller with no position must pass null
     * explicitly; trip and reportType are required.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?,
        reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

    /**
     * bikeId and errorCode are both Int and positional, so swapping them still compiles. Naming
     * the arguments at the call site keeps them apart.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * selectedDeparture and pickup default to null; only selectedDestination is required.
     */
    public fun actionGlobalEstimateFragment(selectedDestination: Place, selectedDeparture: Place? = null,
        pickup: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

    /**
     * currentScreen is forwarded as a raw Int; no range is enforced here.
     */
    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    /**
     * This returns the home action with no arguments, whatever trip or booking state the caller
     * holds.
     */
    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a bare call opens the list with auto-dismiss, double
     * return and recovery all off.
     */
    public fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false,
        needDoubleReturn: Boolean = false, needRecovery: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn,
        needRecovery)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * The trip is taken under the parameter name data and must be non-null.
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
     * Both trip and pauseMode are required, and neither has a default.
     */
    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * trip and rentalId default to null, so checkout can be opened with only paymentInfo.
     */
    public fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, trip: TripEnded? =
        null, rentalId: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    /**
     * pricing is required and non-null; no field of it is read here.
     */
    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * This forwards the action whose name matches this class's own modal, without arguments.
     */
    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * isSoftUnlock defaults to false, so callers may omit it; comesFromSocket has no default and
     * must always be given.
     */
    public fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean
        = false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * The EndVerifyResponse is handed on whole, and nothing in it is inspected at this point.
     */
    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * This takes no arguments, unlike endRFID below, which needs a started trip.
     */
    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * departure and arrival are both optional Place values passed positionally, so swapping them
     * compiles silently; both default to null, as does deepLinkSearchDestination.
     */
    public fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null, arrival: Place? =
        null, deepLinkSearchDestination: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

    /**
     * This takes no arguments and passes nothing along.
     */
    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Nine arguments are passed positionally, and bookingId, estimateId and paymentMethodId share
     * the type String?, so reordering them here would still compile while handing the wrong values
     * to the start screen; by default comesFrom3DS, softUnlock and skipPreferredBike are false and
     * maintenanceState is NOT_SET.
     */
    public fun actionGlobalStartAndConnectFragment(
        bikeId: Int,
        comesFromSocketStart: Boolean,
        bookingId: String? = null,
        estimateId: String? = null,
        comesFrom3DS: Boolean = false,
        paymentMethodId: String? = null,
        softUnlock: Boolean = false,
        skipPreferredBike: Boolean = false,
        maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId,
        estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    /**
     * hasReferrer defaults to false.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * endedTrip is typed TripEnded, not the Trip that the pause and restitution actions take, so
     * passing the wrong kind of trip fails to compile.
     */
    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so a tutorial can be opened from availableTutorial alone; a trip is
     * forwarded only when the caller supplies one.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * This action keeps the name endRFID rather than an actionGlobal prefix, yet forwards the same
     * way; isSoftUnlock defaults to false, as in actionGlobalRestitutionFragment.
     */
    public fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false): NavDirections
        = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }
}
