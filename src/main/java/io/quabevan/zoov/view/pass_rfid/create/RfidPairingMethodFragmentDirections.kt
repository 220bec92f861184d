/*
 * Builds navigation requests for the RFID pairing-method screen: each companion function returns a
 * directions object that a caller hands to the navigation controller. Two functions create
 * ActionOnlyNavDirections from action ids in R, which carry an id and no arguments. Every other
 * function forwards its parameters unchanged and in the same order to the function of the same
 * name in NavigationMainDirections, so global actions can be reached from this screen under one
 * class name. No state is kept between calls, so the functions can be called in any order.
 */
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
 * The private constructor leaves no way to create an instance, so the companion functions are the
 * only entry points and are called on the class name.
 */
class RfidPairingMethodFragmentDirections private constructor() {
  companion object {
    /**
     * Only the destination is required; a call with just a Place forwards that place followed by a
     * null departure and a null pickup, and what those nulls mean is left to
     * NavigationMainDirections and the destination.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ) = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

    fun actionGlobalRfidPairingFragment() =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * Unlike most functions here, this one does not go through NavigationMainDirections: it wraps
     * R.id.action_bikePairingFragment in ActionOnlyNavDirections, so no arguments travel with it,
     * and navigating with it works only where the current destination's graph defines that action
     * id.
     */
    fun actionBikePairingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bikePairingFragment)

    /**
     * Built the same way as actionBikePairingFragment but with R.id.action_manualPairingFragment;
     * the declared NavDirections return type keeps the concrete class hidden from callers.
     */
    fun actionManualPairingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manualPairingFragment)

    fun actionGlobalSplashLoadingFragment() =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    fun actionGlobalHomeFragment() =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * A call with only paymentInfo forwards (paymentInfo, null, null), so trip and rentalId are
     * absent unless given.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null,
    ) =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    /**
     * openMode has no default and must be chosen by the caller; departure, arrival and
     * deepLinkSearchDestination each default to null and are passed on in the declared order.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ) =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

    fun actionGlobalReferralFragment() =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalNoPickupsAvailableFragment() =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * Both arguments are required and passed through as given; nothing here checks that pauseMode
     * fits the trip.
     */
    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode) =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * With every flag at its default of false, the listing is opened without auto-dismissal on a
     * default payment method, double return or recovery.
     */
    fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false,
    ) =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn,
            needRecovery)

    /**
     * bikeId and errorCode are plain Ints passed through in that order; swapping the arguments
     * still compiles but passes the wrong values.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int) =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * isMaintenance has no default, so every caller must state it explicitly along with tripId.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean) =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    fun actionGlobalErrorStackInOrderFragment(tripId: String) =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location is nullable but has no default, so a caller without a position must pass null
     * explicitly; trip and reportType are required.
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
     * departureUseCurrentLocation defaults to true here, unlike the other Boolean defaults in this
     * class, which are false.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true,
    ) =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded) =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse) =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalNavigationChangeDestinationFragment() =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * Same arguments and defaults as actionGlobalRestitutionFragment; isSoftUnlock stays false
     * unless a caller passes true explicitly.
     */
    fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ) =
        NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * Shares its parameter list with endRFID but calls a different NavigationMainDirections
     * function, so the choice between the two names matters even when the arguments match.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ) =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
            isSoftUnlock)

    fun actionGlobalNavigationFragment(data: Trip) =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalListSubscriptionFragment() =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * Called with no argument, it forwards hasReferrer = false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false) =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * currentScreen is a plain Int with no default; its meaning is fixed by the help-menu
     * destination, not by this wrapper.
     */
    fun actionGlobalHelpMenuFragment(currentScreen: Int) =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    /**
     * trip defaults to null, so a tutorial can be opened without any trip; availableTutorial is
     * required.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials,
        trip: Trip? = null) =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * pricing is required and passed on unchanged.
     */
    fun actionGlobalPaymentErrorDialog(pricing: Pricing) =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * Only bikeId and comesFromSocketStart are required; the other arguments fall back to null,
     * false and MaintenanceState.NOT_SET, so a caller that omits maintenanceState sends no
     * maintenance state with the start request.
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
    ) =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart,
            bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    fun actionGlobalReferralModalInciteFragment() =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * Like the other functions without parameters, this one forwards no arguments and only selects
     * the action.
     */
    fun actionGlobalBordeauxModalFragment() =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

  }
}
