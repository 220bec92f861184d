/*
 * Exposes the app-wide navigation actions under this screen's name as factory functions. Each one
 * forwards its arguments unchanged to the function of the same name in NavigationMainDirections
 * and returns the NavDirections it gets back. Callers pass that result to a NavController.
 * Optional parameters carry their own default values here, so a caller that omits one forwards the
 * default declared in this file.
 */
package io.quabevan.zoov.view.auth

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
 * The private constructor means the class is never instantiated, and only the companion functions
 * are reachable.
 */
class ErrorInitAppFragmentDirections private constructor() {
  companion object {
    /**
     * The departure may be shown as the current location unless the caller passes false.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate,
        departureUseCurrentLocation: Boolean = true): NavDirections =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    /**
     * This and the other parameterless actions build nothing locally and return the shared action
     * as it is.
     */
    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * The trip id and the maintenance flag are passed through unchanged to the stack full error
     * screen.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * Here trip is the recovery Trip type, and location may be null when no position is known.
     * Both are forwarded as given.
     */
    fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?,
        reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    /**
     * Both integers are passed through with no range or sign check in this file.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Only selectedDestination is required; selectedDeparture and pickup default to null.
     */
    fun actionGlobalEstimateFragment(selectedDestination: Place,
        selectedDeparture: Place? = null, pickup: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture,
        pickup)

    /**
     * currentScreen is forwarded as a plain Int and is not checked against any set of screens
     * here.
     */
    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a call with no arguments forwards (false, false,
     * false).
     */
    fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false,
        needDoubleReturn: Boolean = false, needRecovery: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * The single recovery Trip is passed under the name data, matching the name the shared action
     * uses.
     */
    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * Unlike the later functions that take a Trip, this one has no optional parameters, so both
     * trip and pauseMode must be supplied.
     */
    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * trip is a TripEnded, not a Trip, and it defaults to null along with rentalId.
     */
    fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, trip: TripEnded? = null,
        rentalId: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip,
        rentalId)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * isSoftUnlock defaults to false, and endRFID below forwards the same three arguments.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean =
        false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * The socket EndVerifyResponse object itself is forwarded, not any field taken from it.
     */
    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * departure, arrival and deepLinkSearchDestination are all optional, and only openMode must be
     * given.
     */
    fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null,
        arrival: Place? = null, deepLinkSearchDestination: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival
        , deepLinkSearchDestination)

    /**
     * ErrorInitAppFragment reaches the splash loading screen by destination id instead, so changes
     * to this action do not affect that button.
     */
    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only the bike id and comesFromSocketStart are required. Every other option has a default,
     * and the maintenance state starts as NOT_SET.
     */
    fun actionGlobalStartAndConnectFragment(bikeId: Int, comesFromSocketStart: Boolean, bookingId:
        String? = null, estimateId: String? = null, comesFrom3DS: Boolean = false, paymentMethodId:
        String? = null, softUnlock: Boolean = false, skipPreferredBike: Boolean = false,
        maintenanceState: MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId,
        estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    /**
     * hasReferrer defaults to false, so a plain call forwards false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * Takes a TripEnded, the same type accepted by actionGlobalPaymentCheckoutFragment, and unlike
     * that function it is required here.
     */
    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so a tutorial can be opened without a trip in progress.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * Although its signature matches actionGlobalRestitutionFragment, this calls
     * NavigationMainDirections.endRFID. The function a caller picks therefore decides which action
     * is used.
     */
    fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }
}
