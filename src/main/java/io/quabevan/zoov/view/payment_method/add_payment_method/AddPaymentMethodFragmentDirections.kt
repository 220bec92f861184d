/*
 * Navigation directions for the add-payment-method screen, each built by forwarding to the
 * matching action in NavigationMainDirections. Every function here passes its arguments through
 * unchanged, in the same order, and returns the NavDirections object it gets back. It keeps only
 * its own defaults for the optional parameters. No navigation happens here: the caller takes the
 * returned NavDirections, which holds an action id plus its argument bundle, and hands it to a
 * NavController. Because the results come straight from NavigationMainDirections, a change to an
 * action's arguments there must also be made in the matching wrapper here.
 */
package io.quabevan.zoov.view.payment_method.add_payment_method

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
 * The private constructor blocks instances, so every member is reached through the companion, as
 * in AddPaymentMethodFragmentDirections.actionGlobalHomeFragment().
 */
class AddPaymentMethodFragmentDirections private constructor() {
  /**
   * Companion functions act like static factories: they hold no state, so any of them can be
   * called at any time and in any order.
   */
  companion object {
    /**
     * isSoftUnlock defaults to false, so only callers ending a soft-unlock trip must set it.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean,
        isSoftUnlock: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
            comesFromSocket, isSoftUnlock)

    /**
     * Optional arguments default to null, false or MaintenanceState.NOT_SET, so a caller passing
     * only bikeId and comesFromSocketStart gets those values on the destination.
     */
    fun actionGlobalStartAndConnectFragment(bikeId: Int, comesFromSocketStart: Boolean,
        bookingId: String? = null, estimateId: String? = null, comesFrom3DS: Boolean = false,
        paymentMethodId: String? = null, softUnlock: Boolean = false, skipPreferredBike: Boolean =
            false, maintenanceState: MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart,
            bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike,
            maintenanceState)

    /**
     * location is nullable, so this error action can be built when no position is known, while
     * trip and reportType must always be given.
     */
    fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?, reportType:
        ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
            reportType)

    /**
     * Like the other argument-free actions here, it returns directions with an empty argument
     * bundle.
     */
    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    /**
     * Returns the global home action with no arguments, whichever screen the caller is on.
     */
    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * trip defaults to null, so the tutorial action can be built outside a running trip by passing
     * only availableTutorial.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * currentScreen is a plain Int that is forwarded unchecked; any range rule belongs to the
     * receiving side.
     */
    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    /**
     * departureUseCurrentLocation defaults to true, unlike the other Boolean defaults here, which
     * are false.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean =
        true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, departureUseCurrentLocation)

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * departure, arrival and deepLinkSearchDestination all default to null; openMode alone is
     * required.
     */
    fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null, arrival: Place?
        = null, deepLinkSearchDestination: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
            deepLinkSearchDestination)

    /**
     * hasReferrer defaults to false, so a bare call sends false to the onboarding dialog.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * trip and rentalId are optional, so checkout can open from paymentInfo alone.
     */
    fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, trip: TripEnded?
        = null, rentalId: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip,
            rentalId)

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * Only selectedDestination is required; selectedDeparture and pickup may both be left null.
     */
    fun actionGlobalEstimateFragment(selectedDestination: Place, selectedDeparture: Place? = null, pickup:
        Pickup? = null): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * tripId is forwarded as given; an empty string is not rejected here.
     */
    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * bikeId and errorCode are plain Ints (a bike id and a trip error code), not resource ids.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int,
        errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
            errorCode)

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Takes a TripEnded rather than a Trip, so the summary needs the ended-trip model, unlike the
     * pause or navigation actions.
     */
    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * isSoftUnlock is passed by name, so reordering the parameters of
     * NavigationMainDirections.endRFID cannot swap it with comesFromSocket.
     */
    fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false):
        NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket,
        isSoftUnlock = isSoftUnlock)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * All three flags default to false, so a bare call opens the payment list without
     * auto-dismissal on a default payment method, double return or recovery.
     */
    fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false,
        needDoubleReturn: Boolean = false, needRecovery: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * isMaintenance has no default, so every caller must pick the flag explicitly along with
     * tripId.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    /**
     * Both the trip and its PauseMode are required; neither has a default.
     */
    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * The parameter is named data but holds the Trip that is forwarded to the navigation action.
     */
    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    /**
     * The whole EndVerifyResponse is forwarded as the single argument of the reroute action.
     */
    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * Like the other no-argument wrappers, it only returns the global action; nothing is checked
     * before it.
     */
    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()
  }
}
