package io.quabevan.zoov.view.pass_rfid.create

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
 * Navigation entry points for the RFID pairing-method screen; the private constructor means it is
 * used only through the companion functions.
 */
class RfidPairingMethodFragmentDirections private constructor() {
  companion object {
    /**
     * Global actions delegate to NavigationMainDirections so the argument order and defaults stay
     * identical to the main graph; changing a default here without changing it there makes callers
     * of the two classes diverge.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      place: Place? = null,
      pickup: Pickup? = null,
    ) = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, place, pickup)

    fun actionGlobalRfidPairingFragment() =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * Unlike the global actions, this builds its directions locally from a screen-scoped action id
     * and carries no arguments, so it is valid only while this screen is the current destination.
     */
    fun actionBikePairingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bikePairingFragment)

    /**
     * Screen-scoped like the bike pairing action: navigating with it from another destination
     * fails, because the action id is resolved against the current destination.
     */
    fun actionManualPairingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manualPairingFragment)

    fun actionGlobalSplashLoadingFragment() =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    fun actionGlobalHomeFragment() =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      ended: TripEnded? = null,
      backTo: String? = null,
    ) =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, ended, backTo)

    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      place: Place? = null,
      offerPlace: Place? = null,
      backTo: String? = null,
    ) =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, place, offerPlace, backTo)

    fun actionGlobalReferralFragment() =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalNoPickupsAvailableFragment() =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode) =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * With every flag at its default of false, the listing is opened with cards, wallet and passes
     * all switched off.
     */
    fun actionGlobalListPaymentMethodFragment(
      showCards: Boolean = false,
      showWallet: Boolean = false,
      showPasses: Boolean = false,
    ) =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(showCards, showWallet,
            showPasses)

    /**
     * Both codes are passed through as plain Ints in the order errorCode, unlockCode; swapping the
     * arguments still compiles but shows the wrong values.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(errorCode: Int, unlockCode: Int) =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(errorCode, unlockCode)

    fun actionGlobalErrorStackFullFragment(tripId: String, isRetry: Boolean) =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isRetry)

    fun actionGlobalErrorStackInOrderFragment(tripId: String) =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location may be null, whereas trip and reportType are required.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ) =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
            reportType)

    fun actionGlobalErrorProductFragment() =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalErrorProductDockingFragment() =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalNoActivePlanDialog() =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalNoPaymentMethodDialog() =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalListRfidFragment() =
        NavigationMainDirections.actionGlobalListRfidFragment()

    /**
     * showSummary defaults to true here, unlike the other Boolean flags in this class, which
     * default to false.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      showSummary: Boolean = true,
    ) =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, showSummary)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded) =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse) =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalNavigationChangeDestinationFragment() =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * Same arguments and defaults as actionGlobalRestitutionFragment; the preview screen is shown
     * only when a caller passes true explicitly.
     */
    fun endRFID(
      startedTrip: Trip,
      isForced: Boolean,
      showRestitutionPreviewScreen: Boolean = false,
    ) =
        NavigationMainDirections.endRFID(startedTrip, isForced, showRestitutionPreviewScreen)

    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      isForced: Boolean,
      showRestitutionPreviewScreen: Boolean = false,
    ) =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, isForced,
            showRestitutionPreviewScreen)

    fun actionGlobalNavigationFragment(data: Trip) =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalListSubscriptionFragment() =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalStartOnBoardingDialogFragment(isFromMap: Boolean = false) =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isFromMap)

    fun actionGlobalHelpMenuFragment(menuId: Int) =
        NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials,
        trip: Trip? = null) =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing) =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * Only pairingId and isReconnect are required; the bike identity, token and maintenance flags
     * fall back to null, false and MaintenanceState.NOT_SET, so a caller that omits
     * maintenanceState starts an ordinary connection.
     */
    fun actionGlobalStartAndConnectFragment(
      pairingId: Int,
      isReconnect: Boolean,
      bikeId: String? = null,
      bikeName: String? = null,
      isSoftUnlock: Boolean = false,
      token: String? = null,
      isMaintenance: Boolean = false,
      isNew: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ) =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(pairingId, isReconnect,
            bikeId, bikeName, isSoftUnlock, token, isMaintenance, isNew, maintenanceState)

    fun actionGlobalReferralModalInciteFragment() =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    fun actionGlobalBordeauxModalFragment() =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

  }
}
