/*
 * Provides the navigation directions used from the no-pickups modal, and every method forwards to
 * the factory of the same name on NavigationMainDirections, so each action here is a global action
 * of the main graph. Arguments are passed through unchanged and in the order declared. The
 * returned NavDirections is what a NavController navigate call takes. Everything sits in the
 * companion object behind a private constructor, so there is no state and no call order to
 * respect. The default values declared here are what callers of this class get when they omit an
 * argument.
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
 * The private constructor means no instance can be made; only the companion functions are
 * reachable.
 */
class NoPickupsAvailableFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * trip defaults to null, so a tutorial can be opened from availableTutorial alone.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials,
        trip: Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * departure, arrival and deepLinkSearchDestination all default to null, so callers that only
     * know the open mode can pass that alone.
     */
    fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null, arrival: Place?
        = null, deepLinkSearchDestination: String? = null): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(
        openMode, departure, arrival, deepLinkSearchDestination)

    /**
     * isSoftUnlock defaults to false; comesFromSocket has no default and must always be chosen by
     * the caller.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean
        = false): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
        isSoftUnlock)

    /**
     * The whole EndVerifyResponse from the socket API model is handed to the reroute action as one
     * argument.
     */
    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * Takes the same three parameters and the same isSoftUnlock default as
     * actionGlobalRestitutionFragment, but targets the separate endRFID action, so callers must
     * pick between the two deliberately.
     */
    fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * Only bikeId and comesFromSocketStart are required; the rest default to null, false or
     * MaintenanceState.NOT_SET, and they are passed on positionally in the order declared here.
     */
    fun actionGlobalStartAndConnectFragment(
        bikeId: Int,
        comesFromSocketStart: Boolean,
        bookingId: String? = null,
        estimateId: String? = null,
        comesFrom3DS: Boolean = false,
        paymentMethodId: String? = null,
        softUnlock: Boolean = false,
        skipPreferredBike: Boolean = false,
        maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(
        bikeId, comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState
    )

    /**
     * selectedDestination is required; selectedDeparture and pickup may each be null.
     */
    fun actionGlobalEstimateFragment(
        selectedDestination: Place,
        selectedDeparture: Place? = null,
        pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(
        selectedDestination, selectedDeparture, pickup
    )

    /**
     * Takes a TripEnded from the trip model package, not the recovery Trip taken by the pause and
     * navigation actions.
     */
    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * Both arguments are required; no default pause mode is offered here.
     */
    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * The parameter is named data but is the recovery Trip, forwarded as is.
     */
    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Like the plain product error action it takes no arguments; it is a distinct action, so the
     * caller decides which of the two applies.
     */
    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * bikeId and errorCode are forwarded unchanged as two separate integers.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Only a String trip id and a flag are passed here, whereas the maintenance variant below
     * needs the whole Trip.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    /**
     * location is nullable, so this action can be built without a position; reportType has no
     * default and must be chosen.
     */
    fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?, reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

    /**
     * Takes only the trip id, with no maintenance flag, unlike the stack-full action.
     */
    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * currentScreen is a plain Int with no default, forwarded unchanged.
     */
    fun actionGlobalHelpMenuFragment(
        currentScreen: Int
    ): NavDirections = NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    /**
     * All three flags default to false, so a call with no arguments opens the list with
     * auto-dismiss, double return and recovery all off.
     */
    fun actionGlobalListPaymentMethodFragment(
        autoDismissOnDefaultPaymentMethod: Boolean = false,
        needDoubleReturn: Boolean = false,
        needRecovery: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(
        autoDismissOnDefaultPaymentMethod, needDoubleReturn, needRecovery
    )

    /**
     * trip and rentalId default to null, so a checkout can be opened from paymentInfo alone.
     */
    fun actionGlobalPaymentCheckoutFragment(
        paymentInfo: PaymentInfo,
        trip: TripEnded? = null,
        rentalId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(
        paymentInfo, trip, rentalId
    )

    /**
     * This action and the next two take no arguments.
     */
    fun actionGlobalListRfidFragment(
    ): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment(
    )

    fun actionGlobalRfidPairingFragment(
    ): NavDirections = NavigationMainDirections.actionGlobalRfidPairingFragment(
    )

    fun actionGlobalListSubscriptionFragment(
    ): NavDirections = NavigationMainDirections.actionGlobalListSubscriptionFragment(
    )

    /**
     * departureUseCurrentLocation defaults to true, unlike most boolean flags here, which default
     * to false.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean =
        true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

    /**
     * The actions from here through the Bordeaux modal carry no arguments.
     */
    fun actionGlobalNoActivePlanDialog(
    ): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog(
    )

    /**
     * Targets the destination whose directions this class provides, through the same global action
     * as the rest.
     */
    fun actionGlobalNoPickupsAvailableFragment(
    ): NavDirections = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment(
    )

    fun actionGlobalNoPaymentMethodDialog(
    ): NavDirections = NavigationMainDirections.actionGlobalNoPaymentMethodDialog(
    )

    fun actionGlobalBordeauxModalFragment(
    ): NavDirections = NavigationMainDirections.actionGlobalBordeauxModalFragment(
    )

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * Opens the referral incite modal; that modal then reaches the referral screen by calling
     * NavigationMainDirections directly rather than through this class.
     */
    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * hasReferrer defaults to false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * Takes no arguments.
     */
    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()
  }
}
