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
 * Every action here is a global one, so each function only forwards to NavigationMainDirections
 * with the same arguments in the same order; keep parameter names, order and defaults matched to
 * that target, or callers get directions built for the wrong arguments.
 */
class ReferralModalInciteFragmentDirections private constructor() {
  /**
   * Members live in the companion object so callers use them as static factories; the private
   * constructor means this class is never instantiated.
   */
  companion object {
    /**
     * animated defaults to true, so the booked screen animates unless a caller passes false.
     */
    public fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate,
        animated: Boolean = true): NavDirections =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, animated)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalErrorStackFullFragment(tripId: String, canRetry: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, canRetry)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location may be null and is passed through unchanged.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?,
        reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

    public fun actionGlobalErrorStartSoftUnlockFragment(code: Int, attempts: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(code, attempts)

    /**
     * place and pickup default to null; only selectedDestination is required.
     */
    public fun actionGlobalEstimateFragment(selectedDestination: Place, place: Place? = null,
        pickup: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, place, pickup)

    public fun actionGlobalHelpMenuFragment(section: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(section)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a bare call opens the list as neither selectable,
     * editable nor compact.
     */
    public fun actionGlobalListPaymentMethodFragment(isSelectable: Boolean = false,
        isEditable: Boolean = false, isCompact: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(isSelectable, isEditable,
        isCompact)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * ended and reference default to null, so checkout can be opened with only paymentInfo.
     */
    public fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, ended: TripEnded? =
        null, reference: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, ended, reference)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * force defaults to false, so callers that omit it get the restitution screen without forcing;
     * rerouted has no default and must always be given.
     */
    public fun actionGlobalRestitutionFragment(startedTrip: Trip, rerouted: Boolean, force: Boolean
        = false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, rerouted, force)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * place and place1 are both optional Place values passed positionally, so swapping them
     * compiles silently; both default to null, as does reference.
     */
    public fun actionGlobalSearchFragment(openMode: OpenMode, place: Place? = null, place1: Place? =
        null, reference: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, place, place1, reference)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Nine arguments are passed positionally, and serial, name and token share the type String?,
     * so reordering them here would still compile while handing the wrong values to the start
     * screen; by default nothing is paired, no reconnect happens, the check is not skipped and
     * maintenanceState is NOT_SET.
     */
    public fun actionGlobalStartAndConnectFragment(
        code: Int,
        enabled: Boolean,
        serial: String? = null,
        name: String? = null,
        paired: Boolean = false,
        token: String? = null,
        reconnect: Boolean = false,
        skipCheck: Boolean = false,
        maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(code, enabled, serial,
        name, paired, token, reconnect, skipCheck, maintenanceState)

    /**
     * isFirstLaunch defaults to false.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(isFirstLaunch: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isFirstLaunch)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * This action keeps the name endRFID rather than an actionGlobal prefix, yet forwards the same
     * way; force defaults to false, as in actionGlobalRestitutionFragment.
     */
    public fun endRFID(startedTrip: Trip, isManual: Boolean, force: Boolean = false): NavDirections
        = NavigationMainDirections.endRFID(startedTrip, isManual, force)
  }
}
