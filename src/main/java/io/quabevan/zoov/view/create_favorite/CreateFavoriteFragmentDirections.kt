/*
 * Builds navigation actions for the global destinations reachable from the create-favourite
 * screen. Every function passes its arguments, in the same order, to the matching
 * NavigationMainDirections function and returns the NavDirections it gives back. The only thing
 * this layer adds is the default values it declares. The constructor is private, so callers use
 * the companion functions directly, as the create-favourite screen does when it opens an estimate
 * with the saved place as its destination. The OpenMode taken by the search action comes from the
 * search_address package, not the fragment's nested enum.
 */
package io.quabevan.zoov.view.create_favorite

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

class CreateFavoriteFragmentDirections private constructor() {
  companion object {
    /**
     * departureUseCurrentLocation defaults to true, so callers that omit it have the booked screen
     * treat the departure as the current location.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean = true):
        NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    /**
     * This action takes no arguments, as do the other bare actions below, so it carries no data
     * into its destination.
     */
    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * isMaintenance is passed through unchanged and decides nothing here.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    /**
     * Only the trip id string is passed, unlike the stack-full action, which also takes
     * isMaintenance.
     */
    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location is nullable but has no default, so a caller without a location must pass null
     * explicitly; reportType is required.
     */
    fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?,
        reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    /**
     * bikeId and errorCode are both Int, so swapping them still compiles; the order must match the
     * parameter names.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Only selectedDestination is required; selectedDeparture and pickup stay null unless given.
     */
    fun actionGlobalEstimateFragment(selectedDestination: Place, selectedDeparture: Place? = null,
        pickup: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture,
        pickup)

    /**
     * currentScreen has no default and is passed on unchanged.
     */
    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    /**
     * Takes no arguments, so home opens with no place or trip attached.
     */
    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a bare call neither closes the list on a default payment
     * method nor asks for a double return or recovery.
     */
    fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false,
        needDoubleReturn: Boolean = false, needRecovery: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * Requires a Trip from the recovery model, the same type the pause, restitution, maintenance
     * and tutorial actions take.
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
     * Both trip and pauseMode are required, so a pause cannot be opened from here without choosing
     * a mode.
     */
    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * trip and rentalId are optional, so checkout can open from payment info alone.
     */
    fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo,
        trip: TripEnded? = null, rentalId: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    /**
     * The Pricing given is the only data the payment error dialog receives.
     */
    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * isSoftUnlock defaults to false; startedTrip and comesFromSocket must always be supplied.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean =
        false): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    /**
     * Passes the EndVerifyResponse unchanged to the reroute destination.
     */
    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required, while departure, arrival and deepLinkSearchDestination default to null
     * for an empty search.
     */
    fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null, arrival: Place? =
        null, deepLinkSearchDestination: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
        deepLinkSearchDestination)

    /**
     * Takes no arguments, like the other bare actions.
     */
    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required; maintenanceState defaults to
     * MaintenanceState.NOT_SET rather than null.
     */
    fun actionGlobalStartAndConnectFragment(bikeId: Int, comesFromSocketStart: Boolean, bookingId: String? =
        null, estimateId: String? = null, comesFrom3DS: Boolean = false, paymentMethodId: String? =
        null, softUnlock: Boolean = false, skipPreferredBike: Boolean = false, maintenanceState:
        MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId,
        estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    /**
     * hasReferrer defaults to false, so a bare call opens onboarding as if there were no referrer.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * endedTrip is a TripEnded, the same type checkout takes, not the recovery Trip used by the
     * trip-based actions.
     */
    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip is optional and defaults to null; only availableTutorial is required.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip:
        Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * comesFromSocket has no default and must be chosen explicitly; isSoftUnlock defaults to false.
     */
    fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }
}
