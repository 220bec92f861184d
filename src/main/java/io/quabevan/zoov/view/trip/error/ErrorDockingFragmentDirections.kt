package io.quabevan.zoov.view.trip.error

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
 * Holds the navigation actions reachable from the docking-error screen. Only
 * actionDirectScanFragment is local; every other entry forwards unchanged to
 * NavigationMainDirections, so their argument names, order and defaults must stay in step with it.
 */
class ErrorDockingFragmentDirections private constructor() {
  /**
   * Data class, so two directions with the same estimate and flags compare equal.
   */
  private data class ActionDirectScanFragment(
    public val estimation: Estimate?,
    public val scanForResult: Boolean = false,
    public val skipPreferredBike: Boolean = false,
  ) : NavDirections {
    /**
     * The destination is fixed by this id, while the arguments below only fill the target's
     * bundle.
     */
    public override fun getActionId(): Int = R.id.action_directScanFragment

    /**
     * Built fresh on each read, so changes to the estimate after creation are reflected in the
     * bundle.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks the bundle encoding by what Estimate implements, checking Parcelable before
        // Serializable. A null estimation is still stored under the key, so the target sees the
        // key with a null value.
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putParcelable("estimation", this.estimation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putSerializable("estimation", this.estimation as Serializable?)
        } else {
          // Thrown on every read of arguments when Estimate implements neither interface, not when
          // the direction is created.
          throw UnsupportedOperationException(Estimate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "estimation", "scanForResult" and "skipPreferredBike" must match the argument
        // names the scan destination reads.
        result.putBoolean("scanForResult", this.scanForResult)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        return result
      }
  }

  public companion object {
    public fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo,
        tripEnded: TripEnded? = null, tripID: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, tripEnded, tripID)

    public fun actionGlobalErrorStartSoftUnlockFragment(firstValue: Int, secondValue: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(firstValue,
        secondValue)

    public fun endRFID(startedTrip: Trip, fromDeeplink: Boolean, deep: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, fromDeeplink, deep)

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalStartOnBoardingDialogFragment(fromFirstBoarding: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(fromFirstBoarding)

    public fun actionGlobalErrorStackFullFragment(tripId: String, stack: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, stack)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, allPickups: Boolean
        = true): NavDirections =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, allPickups)

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, ongoingTrip: Trip?
        = null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        ongoingTrip)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    public fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, parkingCoordinate: Location?,
        reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, parkingCoordinate,
        reportType)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalListPaymentMethodFragment(scanPaymentIntent: Boolean = false,
        tripEnded: Boolean = false, fromHome: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(scanPaymentIntent, tripEnded,
        fromHome)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalHelpMenuFragment(tripId: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(tripId)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalSearchFragment(openMode: OpenMode, pickup: Place? = null,
        destination: Place? = null, searchQuery: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, pickup, destination,
        searchQuery)

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalStartAndConnectFragment(tripId: Int, fromPauseView: Boolean,
        pauseId: String? = null, bikeId: String? = null, connectMode: Boolean = false,
        deepLink: String? = null, fromSoftUnlocked: Boolean = false,
        fromRequestServiceStatusView: Boolean = false,
        maintenanceState: MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(tripId, fromPauseView, pauseId,
        bikeId, connectMode, deepLink, fromSoftUnlocked, fromRequestServiceStatusView,
        maintenanceState)

    public fun actionGlobalEstimateFragment(selectedDestination: Place, pickup: Place? = null,
        selectedPickup: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, pickup, selectedPickup)

    public fun actionGlobalRestitutionFragment(startedTrip: Trip, fromPause: Boolean, openAstNoSeat:
        Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, fromPause, openAstNoSeat)

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * The only way to build ActionDirectScanFragment, since that class is private. Both flags
     * default to false; the error screen passes a null estimate and sets skipPreferredBike to
     * true.
     */
    public fun actionDirectScanFragment(estimate: Estimate?, scanForResult: Boolean = false,
        skipPreferredBike: Boolean = false): NavDirections = ActionDirectScanFragment(estimate,
        scanForResult, skipPreferredBike)
  }
}
