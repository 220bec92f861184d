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
 * Holds no state and cannot be built; each function only forwards to the matching global action in
 * NavigationMainDirections, so the argument lists and defaults here must stay in step with those.
 */
class AddPaymentMethodFragmentDirections private constructor() {
  companion object {
    /**
     * fromEstimateFragment defaults to false, so only callers coming from the estimate screen must
     * set it.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, needRestitution: Boolean,
        fromEstimateFragment: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
            needRestitution, fromEstimateFragment)

    /**
     * Optional arguments default to null, false or MaintenanceState.NOT_SET, so a caller passing
     * only tripRequestId and isPrevious gets those values on the destination.
     */
    fun actionGlobalStartAndConnectFragment(tripRequestId: Int, isPrevious: Boolean,
        startString: String? = null, endString: String? = null, walkthrough: Boolean = false,
        documentLink: String? = null, needSoftUnlock: Boolean = false, rfidProduct: Boolean =
            false, maintenanceState: MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(tripRequestId, isPrevious,
            startString, endString, walkthrough, documentLink, needSoftUnlock, rfidProduct,
            maintenanceState)

    fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?, reportType:
        ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
            reportType)

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * trip defaults to null, so a tutorial can be shown with no trip attached.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    fun actionGlobalHelpMenuFragment(id: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(id)

    /**
     * isTripStart defaults to true, unlike the other flags here, which default to false.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, isTripStart: Boolean =
        true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, isTripStart)

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * The search origin, destination and current text all default to null; openMode alone is
     * required.
     */
    fun actionGlobalSearchFragment(openMode: OpenMode, origin: Place? = null, destination: Place?
        = null, currentSearch: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, origin, destination,
            currentSearch)

    fun actionGlobalStartOnBoardingDialogFragment(isOnTrialBeforeStartEngine: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isOnTrialBeforeStartEngine)

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * tripEnded and errorMessage are optional, so checkout can open from paymentInfo alone.
     */
    fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, tripEnded: TripEnded?
        = null, errorMessage: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, tripEnded,
            errorMessage)

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * Only selectedDestination is required; the origin may come from a Place, a Pickup or neither.
     */
    fun actionGlobalEstimateFragment(selectedDestination: Place, originPlace: Place? = null, originPickupSpot:
        Pickup? = null): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        originPlace, originPickupSpot)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * Both arguments are resource ids for the instruction texts, not literal strings.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(startInstructionResource: Int,
        endInstructionResource: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(startInstructionResource,
            endInstructionResource)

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

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * closeTripEnabled is passed by name as isSoftUnlock, so reordering the parameters of
     * NavigationMainDirections.endRFID cannot swap it with isPrevious.
     */
    fun endRFID(startedTrip: Trip, isPrevious: Boolean, closeTripEnabled: Boolean = false):
        NavDirections = NavigationMainDirections.endRFID(startedTrip, isPrevious,
        isSoftUnlock = closeTripEnabled)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * All three procedure flags default to false, so a bare call opens the payment list outside
     * any trip or login flow.
     */
    fun actionGlobalListPaymentMethodFragment(activeTripProcedure: Boolean = false,
        resetTripProcedureToLogin: Boolean = false, isPaymentOnLogin: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(activeTripProcedure,
        resetTripProcedureToLogin, isPaymentOnLogin)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalErrorStackFullFragment(tripId: String, isInTrip: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isInTrip)

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()
  }
}
