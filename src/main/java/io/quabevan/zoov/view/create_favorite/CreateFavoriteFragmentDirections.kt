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

/**
 * Every action here delegates to NavigationMainDirections, so this fragment exposes the global
 * actions without defining any route of its own.
 */
class CreateFavoriteFragmentDirections private constructor() {
  companion object {
    /**
     * showAlert defaults to true, so callers that omit it get the alert on the booked screen.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, showAlert: Boolean = true):
        NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        showAlert)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * displayMaintenance is passed through unchanged and decides nothing here.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, displayMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        displayMaintenance)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location may be null, and the null reaches the destination as is.
     */
    fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?,
        reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    fun actionGlobalErrorStartSoftUnlockFragment(code: Int, duration: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(code, duration)

    /**
     * Only selectedDestination is required; origin and recoveryPickup stay null unless given.
     */
    fun actionGlobalEstimateFragment(selectedDestination: Place, origin: Place? = null,
        recoveryPickup: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, origin,
        recoveryPickup)

    fun actionGlobalHelpMenuFragment(menuId: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a bare call opens the list with no entry context.
     */
    fun actionGlobalListPaymentMethodFragment(fromOnBoardingDialog: Boolean = false,
        fromEstimate: Boolean = false, directDockingStart: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(fromOnBoardingDialog,
        fromEstimate, directDockingStart)

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * tripEnded and ubid are optional, so checkout can open from payment info alone.
     */
    fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo,
        tripEnded: TripEnded? = null, ubid: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, tripEnded, ubid)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * checkoutExpired defaults to false; startedTrip and inCharge must always be supplied.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, inCharge: Boolean, checkoutExpired: Boolean =
        false): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        inCharge, checkoutExpired)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required, while origin, destination and startQuery default to null for an empty
     * search.
     */
    fun actionGlobalSearchFragment(openMode: OpenMode, origin: Place? = null, destination: Place? =
        null, startQuery: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, origin, destination,
        startQuery)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only tripReason and doorsOpen are required; maintenanceState defaults to
     * MaintenanceState.NOT_SET rather than null.
     */
    fun actionGlobalStartAndConnectFragment(tripReason: Int, doorsOpen: Boolean, tripId: String? =
        null, moduleVersion: String? = null, hardUnlock: Boolean = false, lockSerial: String? =
        null, showDialogConfirm: Boolean = false, isStudent: Boolean = false, maintenanceState:
        MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(tripReason, doorsOpen, tripId,
        moduleVersion, hardUnlock, lockSerial, showDialogConfirm, isStudent, maintenanceState)

    fun actionGlobalStartOnBoardingDialogFragment(fromPaymentFragment: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(fromPaymentFragment)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * nextDestination is an optional Trip, null when the tutorial has no follow-up trip.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, nextDestination:
        Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, nextDestination)

    /**
     * forReal has no default and must be chosen explicitly; fromEstimate defaults to false.
     */
    fun endRFID(startedTrip: Trip, forReal: Boolean, fromEstimate: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, forReal, fromEstimate)
  }
}
