/*
 * Builds the navigation directions the RFID manual pairing screen can use for a set of global
 * actions, each factory returning the NavDirections made by the function of the same name in
 * NavigationMainDirections. No method keeps state or branches; each one only passes its arguments
 * on, by position and in the order it receives them. The default values declared here are what
 * gets passed on when a caller leaves an argument out. All factories sit in a companion object, so
 * callers reach them through the class without creating an instance.
 */
package io.quabevan.zoov.view.pass_rfid.create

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
 * Holds no fields of its own; it only hosts the companion object below.
 */
class RfidManualPairingFragmentDirections {
  companion object {
    /**
     * Takes no arguments, so nothing about the current screen is added to the returned directions
     * here.
     */
    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * Only the destination is required; selectedDeparture and pickup default to null, so a caller
     * passing just selectedDestination sends both as null.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture,
        pickup)

    /**
     * endedTrip is required and is passed on exactly as given.
     */
    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * Only bikeId and comesFromSocketStart are required. For example,
     * actionGlobalStartAndConnectFragment(42, false) passes on bookingId, estimateId and
     * paymentMethodId as null, comesFrom3DS, softUnlock and skipPreferredBike as false, and
     * maintenanceState as NOT_SET. Arguments are passed by position, so reordering parameters that
     * share a type would still compile but swap their values, for example bookingId with
     * estimateId, or softUnlock with skipPreferredBike.
     */
    public fun actionGlobalStartAndConnectFragment(
      bikeId: Int,
      comesFromSocketStart: Boolean,
      bookingId: String? = null,
      estimateId: String? = null,
      comesFrom3DS: Boolean = false,
      paymentMethodId: String? = null,
      softUnlock: Boolean = false,
      skipPreferredBike: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart,
        bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    /**
     * The Trip is handed on unchanged; no field of it is read here.
     */
    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * tripId is a non-null String passed through without any format or emptiness check.
     */
    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * isMaintenance has no default, so every caller has to choose it explicitly.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    /**
     * location is nullable but has no default, so a caller without a position must pass null on
     * purpose.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * currentScreen is an Int passed on unchanged; no range is checked at this layer.
     */
    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * Takes the same arguments as actionGlobalRestitutionFragment; isSoftUnlock is false unless
     * passed as true.
     */
    public fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * bikeId and errorCode are both Int, so swapping them at a call site would compile and send
     * the wrong values.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * departureUseCurrentLocation is the only flag here that defaults to true, so a caller that
     * leaves it out gets the departure treated as the user's current location.
     */
    public fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean =
        true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    /**
     * Has the same parameters and the same isSoftUnlock default as endRFID, but builds its
     * directions with a different NavigationMainDirections function.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
        isSoftUnlock)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only openMode is required; departure, arrival and deepLinkSearchDestination are left null
     * unless given.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
        deepLinkSearchDestination)

    /**
     * trip defaults to null, so a tutorial can be opened without any trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * Both the trip and the pause mode are required; neither has a default.
     */
    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * The socket's EndVerifyResponse is passed on as is, with no fields read here.
     */
    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * trip and rentalId are optional, so the checkout can open from paymentInfo alone.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip,
        rentalId)

    /**
     * This and the next four factories take no arguments and only return the matching global
     * directions.
     */
    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    /**
     * All three flags are false by default, so a call with no arguments opens the list with
     * auto-dismissal on a default payment method, double return and recovery all off.
     */
    public fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    /**
     * When left out, hasReferrer is sent as false.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    /**
     * pricing is required, so this dialog cannot be opened without a Pricing value.
     */
    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()
  }
}
