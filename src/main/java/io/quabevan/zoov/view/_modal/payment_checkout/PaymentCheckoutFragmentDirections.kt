/*
 * Builds navigation directions for leaving the payment checkout screen. The companion object holds
 * factory functions that each return a NavDirections value. Nearly all of them forward their
 * arguments unchanged to the matching NavigationMainDirections global action. Only
 * actionListPaymentMethodFragment builds its own value: a private data class that pairs a fixed
 * action id with a Bundle of three flags. Nothing is stored between calls, so the functions can be
 * called in any order.
 */
package io.quabevan.zoov.view._modal.payment_checkout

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
 * The constructor is private, so the class is never instantiated and is used only through its
 * companion functions.
 */
class PaymentCheckoutFragmentDirections private constructor() {
  companion object {
    /**
     * This is the local action. Its three flags and their false defaults match
     * actionGlobalListPaymentMethodFragment below, but the action id differs. For example,
     * actionListPaymentMethodFragment(needRecovery = true) yields a Bundle with
     * autoDismissOnDefaultPaymentMethod=false, needDoubleReturn=false and needRecovery=true.
     */
    fun actionListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean =
        false, needDoubleReturn: Boolean = false, needRecovery: Boolean = false):
        NavDirections = ActionListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    /**
     * startedTrip and comesFromSocket are required, and isSoftUnlock defaults to false.
     * actionGlobalRestitutionFragment takes the same three parameters but routes to a different
     * global action.
     */
    fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * Only the destination is required; the departure and pickup default to null and are forwarded
     * as given.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * departureUseCurrentLocation defaults to true, unlike the other boolean defaults here, which
     * are false. A caller must pass false explicitly to turn it off.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * Both arguments are required and have no defaults, so every caller states the trip id and
     * whether the case is maintenance.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * openMode is the only required argument. departure, arrival and deepLinkSearchDestination may
     * each be null and are forwarded unchanged.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
        deepLinkSearchDestination)

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    /**
     * Both the trip and the pause mode are required and passed straight through.
     */
    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * Both integers are forwarded without any range check here.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    /**
     * Routes back to this same checkout screen through the global action. trip and rentalId are
     * optional and passed through unchanged, including null.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required. maintenanceState defaults to NOT_SET
     * rather than null, so the receiver always gets a value.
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

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * With no argument, hasReferrer is false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * This is the global counterpart of actionListPaymentMethodFragment. It has the same flags and
     * defaults, but the global action builds the directions instead of the local data class.
     */
    fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false,
        needDoubleReturn: Boolean = false, needRecovery: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    /**
     * location is nullable but has no default, so each caller must pass it explicitly, even when
     * the value is null.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * currentScreen is an Int forwarded unchanged; its meaning is decided by the receiving
     * destination.
     */
    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * The tutorial type is required, and trip defaults to null when the tutorial is not tied to a
     * trip.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    /**
     * The pricing value is required and forwarded as the only argument.
     */
    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)
  }

  /**
   * Because this is a data class, two instances with the same three flags are equal and share a
   * hash code. Directions built from identical arguments therefore compare equal.
   */
  private data class ActionListPaymentMethodFragment(
    val autoDismissOnDefaultPaymentMethod: Boolean = false,
    val needDoubleReturn: Boolean = false,
    val needRecovery: Boolean = false
  ) : NavDirections {
    /**
     * The action id is fixed and does not depend on the flag values.
     */
    override fun getActionId(): Int = R.id.action_listPaymentMethodFragment

    /**
     * A new Bundle is built on every call. Inside apply, the plain this refers to the Bundle, so
     * the labeled this@ActionListPaymentMethodFragment is what reaches the data class properties.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      // Each flag is written even when it is false, so all three keys are always present. The
      // receiving side must read them with these exact key strings, or it gets its own fallback
      // value instead.
      putBoolean("autoDismissOnDefaultPaymentMethod", this@ActionListPaymentMethodFragment.autoDismissOnDefaultPaymentMethod)
      putBoolean("needDoubleReturn", this@ActionListPaymentMethodFragment.needDoubleReturn)
      putBoolean("needRecovery", this@ActionListPaymentMethodFragment.needRecovery)
    }
  }
}
