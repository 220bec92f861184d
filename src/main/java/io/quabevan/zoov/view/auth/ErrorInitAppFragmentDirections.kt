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
 * Every entry here only forwards to NavigationMainDirections with the same arguments, so the
 * global actions can be reached from this fragment's own directions class.
 */
class ErrorInitAppFragmentDirections private constructor() {
  companion object {
    /**
     * The recovery dialog is shown unless the caller passes false.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate,
        showRecoveryDialog: Boolean = true): NavDirections =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        showRecoveryDialog)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * The trip id and the RFID flag are passed through unchanged to the stack full error screen.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isRfid: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isRfid)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * The location may be null, and the trip and report type are forwarded with it.
     */
    fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?,
        reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    fun actionGlobalErrorStartSoftUnlockFragment(errorCode: Int, attempt: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(errorCode, attempt)

    /**
     * Only the destination is required, and the departure and pickup default to null.
     */
    fun actionGlobalEstimateFragment(selectedDestination: Place,
        departure: Place? = null, pickup: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, departure,
        pickup)

    fun actionGlobalHelpMenuFragment(menuId: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a call with no arguments just opens the list as it is.
     */
    fun actionGlobalListPaymentMethodFragment(openAddPaymentMethod: Boolean = false,
        openBusinessAdd: Boolean = false, openSwitchToBusiness: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(openAddPaymentMethod,
        openBusinessAdd, openSwitchToBusiness)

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
     * Despite its name, endTripId is a TripEnded object and not an id, and it defaults to null
     * along with the country code.
     */
    fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, endTripId: TripEnded? = null,
        countryCode: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, endTripId,
        countryCode)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * isFree defaults to false, and endRFID below forwards the same three arguments.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, isRfid: Boolean, isFree: Boolean =
        false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, isRfid, isFree)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * The origin, destination and query are all optional, and only the open mode must be given.
     */
    fun actionGlobalSearchFragment(openMode: OpenMode, presetOrigin: Place? = null,
        presetDestination: Place? = null, query: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, presetOrigin, presetDestination
        , query)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only the bike id and the RFID flag are required. Every other option has a default, and the
     * maintenance state starts as NOT_SET.
     */
    fun actionGlobalStartAndConnectFragment(bikeId: Int, isRfid: Boolean, displayMode:
        String? = null, imageMode: String? = null, rfidActive: Boolean = false, displayErrorTO:
        String? = null, autoUnlock: Boolean = false, requireRfid: Boolean = false,
        maintenanceState: MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, isRfid, displayMode,
        imageMode, rfidActive, displayErrorTO, autoUnlock, requireRfid, maintenanceState)

    fun actionGlobalStartOnBoardingDialogFragment(fromLogin: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(fromLogin)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * The trip is optional, so a tutorial can be shown without one.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * This takes the same arguments and defaults as actionGlobalRestitutionFragment.
     */
    fun endRFID(startedTrip: Trip, isRfid: Boolean, isFree: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, isRfid, isFree)
  }
}
