package io.quabevan.zoov.view.payment_method.wallet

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
 * Every action here is global, so each method only forwards its arguments to
 * NavigationMainDirections. Adding or renaming an action there needs a matching forwarder here, or
 * callers from the wallet screen lose access to it.
 */
class WalletFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHelpMenuFragment(menuId: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

    /**
     * Defaults match the forwarded call, so omitting place, otherPlace or bikeDisplayId passes
     * null rather than leaving them unset.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      place: Place? = null,
      otherPlace: Place? = null,
      bikeDisplayId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, place,
        otherPlace, bikeDisplayId)

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalErrorStartSoftUnlockFragment(errorCode: Int, stepId: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(errorCode, stepId)

    /**
     * Only bikeNumber and isElectric are required. Every flag defaults to false and
     * maintenanceState to NOT_SET, so a caller that omits them starts from an unlocked,
     * unreserved, unpaused bike.
     */
    fun actionGlobalStartAndConnectFragment(
      bikeNumber: Int,
      isElectric: Boolean,
      tripId: String? = null,
      vehicleId: String? = null,
      isLocked: Boolean = false,
      code: String? = null,
      isReserved: Boolean = false,
      isPaused: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeNumber,
        isElectric, tripId, vehicleId, isLocked, code, isReserved, isPaused, maintenanceState)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Unlike the other forwarders this one is not prefixed actionGlobal. It still resolves through
     * the same global graph, taking the same trip and first flag as
     * actionGlobalRestitutionFragment.
     */
    fun endRFID(
      startedTrip: Trip,
      isFirst: Boolean,
      isLastBooking: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, isFirst, isLastBooking)

    /**
     * Only the destination is required. Departure and pickup default to null.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      departurePlace: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        departurePlace, pickup)

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalErrorStackFullFragment(tripId: String, isGuest: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isGuest)

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    /**
     * All three flags default to false, so a plain call opens the list with none of them set.
     */
    fun actionGlobalListPaymentMethodFragment(
      isDefault: Boolean = false,
      isAdded: Boolean = false,
      newPaymentMethodSelected: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(isDefault,
        isAdded, newPaymentMethodSelected)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * fromSearch defaults to true. Callers not coming from search must pass false explicitly.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      fromSearch: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        fromSearch)

    /**
     * currentUserLocation is nullable with no default, so callers must pass null explicitly when
     * no fix is available.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      currentUserLocation: Location?,
      reportType: ReportType
    ): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        currentUserLocation, reportType)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections
        = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * trip defaults to null, so a tutorial can be opened without an active trip.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      isFirst: Boolean,
      isLast: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, isFirst,
        isLast)

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    /**
     * openedFromProfile defaults to false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(openedFromProfile: Boolean =
        false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(openedFromProfile)

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * Only paymentInfo is required. tripEnded and referralCode default to null.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      tripEnded: TripEnded? = null,
      referralCode: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        tripEnded, referralCode)
  }
}
