/*
 * Supplies the NavDirections objects used to navigate away from the subscription details screen.
 * Every companion function except actionListPaymentMethodFragment passes its arguments unchanged,
 * defaults included, to the function of the same name in NavigationMainDirections, so the action
 * id and argument bundle come from there. actionListPaymentMethodFragment instead returns the
 * private ActionListPaymentMethodFragment, whose action id and bundle keys are fixed in this file.
 * Because the constructor is private, the companion functions are the only entry points.
 */
package io.quabevan.zoov.view.subscription.details

import android.location.Location
import android.os.Bundle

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
 * Never instantiated, because the constructor is private; all members are reached through the
 * companion object.
 */
class SubscriptionDetailsFragmentDirections private constructor() {
  /**
   * Local action to the payment method list. As a data class, two instances with the same three
   * flags are equal, and all three flags default to false.
   */
  private data class ActionListPaymentMethodFragment(
    val autoDismissOnDefaultPaymentMethod: Boolean = false,
    val needDoubleReturn: Boolean = false,
    val needRecovery: Boolean = false
  ) : NavDirections {
    /**
     * Only this class supplies this id. The global variant with the same three flags takes its id
     * from NavigationMainDirections instead.
     */
    override fun getActionId(): Int = R.id.action_listPaymentMethodFragment

    /**
     * Builds a fresh Bundle on every call and writes all three flags, false ones included, so the
     * destination always finds each key. For example, needRecovery = true alone gives
     * autoDismissOnDefaultPaymentMethod=false, needDoubleReturn=false and needRecovery=true.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // These key strings must match the argument names the destination reads, so renaming
        // either side breaks the lookup.
        result.putBoolean("autoDismissOnDefaultPaymentMethod", this.autoDismissOnDefaultPaymentMethod)
        result.putBoolean("needDoubleReturn", this.needDoubleReturn)
        result.putBoolean("needRecovery", this.needRecovery)
        return result
      }
  }

  companion object {
    /**
     * departureUseCurrentLocation defaults to true, unlike every other Boolean default in this
     * object, which is false.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, departureUseCurrentLocation)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Both arguments are required and are forwarded positionally in the same order.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location may be null and is forwarded as null; no fallback location is chosen here.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * bikeId and errorCode are passed through unchanged; no range is checked here.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Only the destination is required; a null departure and a null pickup are forwarded
     * unchanged.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * currentScreen is a plain Int, passed through without any check of its value.
     */
    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * Takes the same flags and defaults as actionListPaymentMethodFragment, but the result is
     * built by NavigationMainDirections rather than by the local data class.
     */
    fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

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
     * paymentInfo is required; trip and rentalId are optional and default to null.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * Takes the same three parameters and the same default as endRFID. The two differ only in
     * which NavigationMainDirections function builds the result.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * Only openMode is required; departure, arrival and deepLinkSearchDestination default to null
     * and are forwarded as such.
     */
    fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null, arrival: Place? =
        null, deepLinkSearchDestination: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required, and maintenanceState defaults to
     * MaintenanceState.NOT_SET. The nine arguments are passed positionally and several share a
     * type (Boolean, String?). Reordering parameters here or in NavigationMainDirections would
     * therefore silently swap values such as softUnlock and skipPreferredBike.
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
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId,
        comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike,
        maintenanceState)

    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * availableTutorial is required; trip defaults to null.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * The only factory in this object that builds its result locally, through
     * ActionListPaymentMethodFragment. Called with no arguments, it sets all three flags to false.
     */
    fun actionListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = ActionListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    /**
     * startedTrip and comesFromSocket are required; isSoftUnlock defaults to false.
     */
    fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket,
        isSoftUnlock)
  }
}
