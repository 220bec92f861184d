/*
 * Builds the navigation directions used when leaving the splash loading screen. Three actions are
 * defined here: home, force update, and an error screen that carries a message in its argument
 * bundle. Every other function forwards its arguments unchanged to NavigationMainDirections and
 * returns that result. Each result is a NavDirections, which pairs an action id with an arguments
 * Bundle; this pair is what the navigation library reads when it navigates.
 */
package io.quabevan.zoov.view.auth.splash_screen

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
 * The private constructor means no instance can be made, so callers reach every action through the
 * companion object or the nested data class.
 */
class SplashLoadingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same error text compare equal and share a hash
   * code. The message is required and cannot be null.
   */
  public data class ActionErrorInitAppFragment(
    public val error: String
  ) : NavDirections {
    /**
     * The id is a fixed resource, so it is the same for every instance whatever the error text.
     */
    public override fun getActionId(): Int = R.id.action_errorInitAppFragment

    /**
     * A new Bundle is built on each call, so changing one returned bundle does not affect later
     * calls. Whoever reads the message must use the same key, "error".
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("error", this.error)
        return result
      }
  }

  /**
   * The factories live here, so a call looks like
   * SplashLoadingFragmentDirections.actionHomeFragment() with no instance.
   */
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, and its arguments bundle is empty.
     */
    public fun actionHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment)

    /**
     * Like the home action, this takes no arguments and yields an empty bundle.
     */
    public fun actionForceUpdateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forceUpdateFragment)

    /**
     * Wraps the text in the data class so it reaches the bundle. For example, passing "timeout"
     * yields action_errorInitAppFragment with the bundle {"error": "timeout"}.
     */
    public fun actionErrorInitAppFragment(error: String): NavDirections =
        ActionErrorInitAppFragment(error)

    /**
     * Global actions are forwarded to NavigationMainDirections so callers here can reach them
     * without importing that class. Defaults are repeated in this signature, so a default changed
     * only in the forwarded function does not apply to calls made through this one. For example,
     * omitting departureUseCurrentLocation here always passes true.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    /**
     * This function and the next two take no arguments. Each returns whatever the global
     * counterpart builds.
     */
    public fun actionGlobalBordeauxModalFragment(): NavDirections = NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections = NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections = NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Neither parameter has a default, so a caller must give both the trip id and the maintenance
     * flag.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    /**
     * The trip id is required and is passed on as it is.
     */
    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections = NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location may be null and is passed on as null.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * bikeId and errorCode are raw Int values. Nothing here checks their range before they are
     * forwarded.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
        errorCode)

    /**
     * Only the destination is required. Leaving out the departure or the pickup passes null for
     * each one left out.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * The screen id is a raw Int and is forwarded without any check.
     */
    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections = NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so calling this with no arguments opens the list with
     * auto-dismiss, double return and recovery all off.
     */
    public fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    public fun actionGlobalListRfidFragment(): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections = NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * The parameter is named data but holds a Trip, which is handed on under that name.
     */
    public fun actionGlobalNavigationFragment(data: Trip): NavDirections = NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNoActivePlanDialog(): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * Both the trip and the pause mode are required here, with no defaults.
     */
    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * Only paymentInfo is required. If omitted, both the ended trip and rentalId are passed as
     * null.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)

    /**
     * The pricing object is required and is forwarded unchanged.
     */
    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * This takes the same three parameters, with the same default, as endRFID below, but it
     * forwards to a different global action.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    /**
     * The socket response is passed through as the only argument.
     */
    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * This and the other no-argument forwards in this class add nothing beyond what the global
     * action builds.
     */
    public fun actionGlobalRfidPairingFragment(): NavDirections = NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * Only openMode is required. Calling it with just a mode forwards null for departure, arrival
     * and deepLinkSearchDestination.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, deepLinkSearchDestination)

    /**
     * This global action leads back to the splash loading screen that this class belongs to.
     */
    public fun actionGlobalSplashLoadingFragment(): NavDirections = NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required. The other seven parameters fall back to
     * their defaults, including MaintenanceState.NOT_SET, unless the caller names them.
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
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId,
        comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock,
        skipPreferredBike, maintenanceState)

    /**
     * If hasReferrer is omitted, false is forwarded.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * The ended trip is required, and this signature gives it no default.
     */
    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * The tutorial is required and trip defaults to null. For example, passing just a tutorial
     * forwards a null trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * Unlike the others, this action's name has no actionGlobal prefix. It is still forwarded
     * unchanged, with isSoftUnlock defaulting to false.
     */
    public fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }
}
