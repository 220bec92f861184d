/*
 * Builds the navigation actions the pickup selection screen can take, each as a NavDirections
 * value that pairs an action id with a Bundle of arguments. Callers use the companion functions,
 * never the class itself, whose constructor is private. Every function but one passes its
 * arguments unchanged, in the same order, to NavigationMainDirections. The scan action is built
 * here instead, by a private data class that packs an estimate and two flags into a Bundle when
 * the navigation controller asks for its arguments.
 */
package io.quabevan.zoov.view.map.pickup_click

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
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
import java.io.Serializable

/**
 * Holds no state, and the private constructor leaves the companion object as the only way in.
 */
class PickupSelectionFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal estimation and flags compare equal and hash alike,
   * so repeated calls with the same values give interchangeable directions.
   */
  private data class ActionDirectScanFragment(
    public val estimation: Estimate?,
    public val scanForResult: Boolean,
    public val skipPreferredBike: Boolean
  ) : NavDirections {
    /**
     * The navigation controller looks this id up from the current destination, so it must name an
     * action reachable from there or the controller rejects the navigation.
     */
    public override fun getActionId(): Int = R.id.action_directScanFragment

    /**
     * A new Bundle is built on each call, so changing a returned Bundle leaves this object and
     * later Bundles untouched.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Estimate's type is fixed, so this check takes the same branch on every call; Parcelable
        // is tested first, so a type implementing both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
          // A null estimation casts to a null Parcelable and is stored under the key as null, so
          // the key is present but holds no value.
          result.putParcelable("estimation", this.estimation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putSerializable("estimation", this.estimation as Serializable?)
        } else {
          // Reached only if Estimate implements neither interface, and then every call fails
          // instead of silently dropping the estimate.
          throw UnsupportedOperationException(Estimate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The receiving side can find these values only under these exact key strings, so renaming
        // a key on one side alone loses the value.
        result.putBoolean("scanForResult", this.scanForResult)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        // Example: actionDirectScanFragment(e) gives a Bundle holding estimation = e,
        // scanForResult = false and skipPreferredBike = false.
        return result
      }
  }

  /**
   * Every function returns the NavDirections interface, so callers cannot tell the scan action
   * built here from the delegated ones.
   */
  public companion object {
    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * Only selectedDestination is required; leaving out the other two passes null for both
     * departure and pickup.
     */
    public fun actionGlobalEstimateFragment(selectedDestination: Place, selectedDeparture: Place? = null,
        pickup: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * openMode is required, while both places and the search text default to null.
     */
    public fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null, arrival:
        Place? = null, deepLinkSearchDestination: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Takes the same three arguments and the same default as actionGlobalRestitutionFragment
     * below, but delegates to a separate function in NavigationMainDirections.
     */
    public fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean =
        false): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket,
        isSoftUnlock)

    /**
     * The only action not delegated; estimation has no default and may be null, while both flags
     * default to false.
     */
    public fun actionDirectScanFragment(estimation: Estimate?, scanForResult: Boolean = false,
        skipPreferredBike: Boolean = false): NavDirections = ActionDirectScanFragment(estimation,
        scanForResult, skipPreferredBike)

    /**
     * currentScreen is forwarded as a plain Int, and nothing here checks its value.
     */
    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean,
        isSoftUnlock: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
        isSoftUnlock)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    /**
     * Only paymentInfo is required; trip and rentalId default to null.
     */
    public fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, trip: TripEnded? =
        null, rentalId: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    /**
     * Both ints are forwarded unchanged, with no defaults.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
        errorCode)

    /**
     * location may be null and is forwarded as it is; trip and reportType are required.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?,
        reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    /**
     * Only bikeId and comesFromSocketStart are required; the defaults here must agree with those in
     * NavigationMainDirections, or callers reaching the same screen from different places get
     * different arguments.
     */
    public fun actionGlobalStartAndConnectFragment(bikeId: Int, comesFromSocketStart: Boolean, bookingId: String?
        = null, estimateId: String? = null, comesFrom3DS: Boolean = false, paymentMethodId: String? =
        null, softUnlock: Boolean = false, skipPreferredBike: Boolean = false, maintenanceState: MaintenanceState =
        MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId,
        estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * trip defaults to null, so a tutorial can be opened without a trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    /**
     * Both arguments are required, so there is no default pause mode.
     */
    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * hasReferrer defaults to false, so callers that do not pass it open onboarding as if there
     * were no referrer.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections
        = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * isMaintenance has no default, so each caller must choose it explicitly.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * All three flags default to false, so a call with no arguments passes false for each.
     */
    public fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false,
        needDoubleReturn: Boolean = false, needRecovery: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * A trip is required and is forwarded under the parameter name data.
     */
    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    /**
     * departureUseCurrentLocation defaults to true, unlike the other boolean defaults in this file,
     * so callers whose departure is not the current location must pass false.
     */
    public fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean =
        true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, departureUseCurrentLocation)
  }
}
