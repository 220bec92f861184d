/*
 * Builds the navigation actions the payment method list screen can trigger, each as a
 * NavDirections value that pairs an action id with an argument Bundle. Three actions are local.
 * Adding a discount carries no arguments, while adding a payment method and opening the wallet go
 * through the two data classes at the bottom, which copy their Boolean flags into a Bundle. Every
 * other factory forwards its arguments unchanged to NavigationMainDirections. Because each
 * argument is passed explicitly, the defaults declared here, not those in
 * NavigationMainDirections, decide what a caller who omits an argument gets.
 */
package io.quabevan.zoov.view.payment_method.list

import android.location.Location
import android.os.Bundle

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
 * Lint warnings about the nested class names and about factories with no caller are silenced. All
 * factories sit in the companion, so callers write ListPaymentMethodFragmentDirections.actionX()
 * without creating an instance.
 */
@Suppress("ClassName", "unused")
class ListPaymentMethodFragmentDirections {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id with an empty argument Bundle, so the
     * discount screen receives nothing from here.
     */
    fun actionAddDiscountFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_addDiscountFragment)

    /**
     * Wraps the flag in ActionAddPaymentMethodFragment. Calling it with no argument still yields a
     * Bundle holding needDoubleReturn = false rather than an empty one.
     */
    fun actionAddPaymentMethodFragment(needDoubleReturn: Boolean = false): NavDirections =
        ActionAddPaymentMethodFragment(needDoubleReturn)

    /**
     * departureUseCurrentLocation is the only Boolean among these factories that defaults to true,
     * so omitting it is not the same as passing false.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections = NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Only the destination is required. Departure and pickup default to null and are forwarded as
     * null.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * Points back at this same list screen through the global action. With all three flags
     * omitted, each one is forwarded as false.
     */
    fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn,
        needRecovery)

    fun actionGlobalListRfidFragment(): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalNoActivePlanDialog(): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * paymentInfo is the only required argument. trip and rentalId default to null.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections = NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * Only openMode is required. deepLinkSearchDestination is a raw String that is forwarded
     * untouched.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required. The other seven arguments fall back to
     * null, false or MaintenanceState.NOT_SET.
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
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId,
        estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * The tutorial can be opened without a trip, in which case null is forwarded.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * Example: actionWalletFragment(needRecovery = true) yields R.id.action_walletFragment with a
     * Bundle of needDoubleReturn = false and needRecovery = true.
     */
    fun actionWalletFragment(needDoubleReturn: Boolean = false, needRecovery: Boolean = false): NavDirections =
        ActionWalletFragment(needDoubleReturn, needRecovery)

    /**
     * Takes the same three arguments as actionGlobalRestitutionFragment, with the same
     * isSoftUnlock default, but forwards to a separate action in NavigationMainDirections.
     */
    fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }

  /**
   * As a data class, two instances with the same flag are equal and share a hashCode, so
   * directions can be compared by value.
   */
  data class ActionAddPaymentMethodFragment(
    val needDoubleReturn: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_addPaymentMethodFragment

    /**
     * A fresh Bundle is built on every call, so changes a caller makes to the returned Bundle
     * never reach this object or later calls.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key string must match the argument name the destination reads. The flag is written
      // even when it is false.
      result.putBoolean("needDoubleReturn", this.needDoubleReturn)
      return result
    }
  }

  data class ActionWalletFragment(
    val needDoubleReturn: Boolean = false,
    val needRecovery: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_walletFragment

    /**
     * Both keys are written on every call, false included, so the wallet screen always finds
     * needDoubleReturn and needRecovery present.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("needDoubleReturn", this.needDoubleReturn)
      result.putBoolean("needRecovery", this.needRecovery)
      return result
    }
  }
}
