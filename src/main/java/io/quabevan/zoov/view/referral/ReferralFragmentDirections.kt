package io.quabevan.zoov.view.referral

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
 * Every action here only forwards to the NavigationMainDirections method of the same name, so
 * argument order and defaults must stay in step with it. A mismatch between two parameters of the
 * same type, such as two Booleans, would still compile but pass values to the wrong arguments.
 */
class ReferralFragmentDirections {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * Passing true for forceReconnect goes on even if a connection is already in place. Leaving
     * out the bike fields passes null or false, and maintenanceState falls back to NOT_SET, so the
     * target screen must accept a bike it knows nothing about.
     */
    fun actionGlobalStartAndConnectFragment(
      stationId: Int,
      forceReconnect: Boolean,
      serialNumber: String? = null,
      bikeName: String? = null,
      isCharging: Boolean = false,
      note: String? = null,
      isLocked: Boolean = false,
      isReady: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(
        stationId,
        forceReconnect,
        serialNumber, bikeName, isCharging, note, isLocked, isReady, maintenanceState
    )

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode):
        NavDirections = NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * The trip is optional here, so a tutorial can be shown both during a trip and outside of one.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)


    /**
     * The name does not follow the actionGlobal pattern because it mirrors
     * NavigationMainDirections.endRFID. Renaming it here alone would break that pairing. isPaused
     * is false unless the caller states that the trip is paused.
     */
    fun endRFID(startedTrip: Trip, isForced: Boolean, isPaused: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, isForced, isPaused)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * isRetry tells the target screen whether this is a repeated attempt for the same trip.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isRetry: Boolean): NavDirections =
      NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isRetry)

    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections =
      NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
      NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalNavigationFragment(data: Trip): NavDirections = NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalErrorProductFragment(): NavDirections =
      NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
      NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalHelpMenuFragment(menuId: Int): NavDirections = NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

    /**
     * Code and status are passed on as plain integers, and their meaning is left to the target
     * screen.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(code: Int, status: Int): NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(code, status)

    fun actionGlobalNoPaymentMethodDialog(): NavDirections = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections = NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * Animation is on unless a caller turns it off.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, animate: Boolean = true):
            NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, animate)

    /**
     * Only the destination is required. Origin and pickup default to null, so the estimate can be
     * built from the destination alone.
     */
    fun actionGlobalEstimateFragment(selectedDestination: Place, origin: Place? = null, pickup: Pickup? = null):
            NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, origin, pickup)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
      NavigationMainDirections.actionGlobalSplashLoadingFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
      NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections = NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalNoActivePlanDialog(): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalStartOnBoardingDialogFragment(skipIntro: Boolean = false): NavDirections =
      NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(skipIntro)

    /**
     * isDirect defaults to false, while isResumed has no default and must always be given.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, isResumed: Boolean, isDirect : Boolean = false):
      NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, isResumed, isDirect)

    fun actionGlobalReferralFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalRfidPairingFragment(): NavDirections = NavigationMainDirections.actionGlobalRfidPairingFragment()

    fun actionGlobalListRfidFragment(): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment()

    /**
     * The ended trip and source can both be null, so checkout can be opened outside the
     * end-of-trip flow.
     */
    fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, ended: TripEnded? = null, source: String? = null): NavDirections =
      NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, ended, source)

    /**
     * All three flags default to false, which gives a list that cannot be selected, added to or
     * edited unless the caller turns each one on.
     */
    fun actionGlobalListPaymentMethodFragment(selectable: Boolean = false, addEnabled: Boolean = false, editable: Boolean = false): NavDirections =
      NavigationMainDirections.actionGlobalListPaymentMethodFragment(selectable, addEnabled, editable)

    fun actionGlobalReferralModalInciteFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * Origin, destination and query are all optional. openMode alone is needed to open the search.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      origin: Place? = null,
      destination: Place? = null,
      query: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, origin, destination, query)

    fun actionGlobalBordeauxModalFragment(): NavDirections = NavigationMainDirections.actionGlobalBordeauxModalFragment()
  }
}
