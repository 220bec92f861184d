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
     * Passing true for comesFromSocketStart means the start came from the socket, so the target
     * screen sends no start request of its own. Leaving out the optional arguments passes null or
     * false, and maintenanceState falls back to NOT_SET.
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
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(
        bikeId,
        comesFromSocketStart,
        bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState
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
     * NavigationMainDirections.endRFID. Renaming it here alone would break that pairing.
     * isSoftUnlock is false unless the caller passes true.
     */
    fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * isMaintenance has no default and is passed on to the target screen unchanged.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
      NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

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

    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections = NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    /**
     * bikeId and errorCode are passed on as plain integers, and their meaning is left to the target
     * screen.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    fun actionGlobalNoPaymentMethodDialog(): NavDirections = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections = NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * departureUseCurrentLocation is on unless a caller turns it off.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean = true):
            NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

    /**
     * Only the destination is required. selectedDeparture and pickup default to null, so the
     * estimate can be built from the destination alone.
     */
    fun actionGlobalEstimateFragment(selectedDestination: Place, selectedDeparture: Place? = null, pickup: Pickup? = null):
            NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
      NavigationMainDirections.actionGlobalSplashLoadingFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
      NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections = NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalNoActivePlanDialog(): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
      NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * isSoftUnlock defaults to false, while comesFromSocket has no default and must always be
     * given.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock : Boolean = false):
      NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

    fun actionGlobalReferralFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalRfidPairingFragment(): NavDirections = NavigationMainDirections.actionGlobalRfidPairingFragment()

    fun actionGlobalListRfidFragment(): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment()

    /**
     * trip and rentalId can both be null, so checkout can be opened outside the
     * end-of-trip flow.
     */
    fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, trip: TripEnded? = null, rentalId: String? = null): NavDirections =
      NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    /**
     * All three flags default to false, which gives a list with no auto-dismissal on a default
     * payment method, no double return and no recovery unless the caller turns each one on.
     */
    fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false, needDoubleReturn: Boolean = false, needRecovery: Boolean = false): NavDirections =
      NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn, needRecovery)

    fun actionGlobalReferralModalInciteFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * departure, arrival and deepLinkSearchDestination are all optional. openMode alone is needed
     * to open the search.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

    fun actionGlobalBordeauxModalFragment(): NavDirections = NavigationMainDirections.actionGlobalBordeauxModalFragment()
  }
}
