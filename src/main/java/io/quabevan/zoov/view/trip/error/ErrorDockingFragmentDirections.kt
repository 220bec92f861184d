/*
 * Builds the navigation directions this error screen can follow. The action to the scan screen is
 * defined here as a private data class, and its argument bundle is built when requested. Every
 * other companion method passes its arguments unchanged to the global action of the same name in
 * NavigationMainDirections. Callers receive only the NavDirections interface and hand it to a
 * NavController, which uses the action id and the argument bundle to navigate. The constructor is
 * private, so all access goes through the companion object.
 */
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
 * Has no instances; it serves only as a namespace for the companion's factory methods.
 */
class ErrorDockingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same three values are equal. The type stays private
   * and is exposed only as NavDirections through actionDirectScanFragment.
   */
  private data class ActionDirectScanFragment(
    public val estimation: Estimate?,
    public val scanForResult: Boolean = false,
    public val skipPreferredBike: Boolean = false,
  ) : NavDirections {
    /**
     * The id must match an action in the navigation graph that is reachable from the current
     * destination, or the navigation call fails.
     */
    public override fun getActionId(): Int = R.id.action_directScanFragment

    /**
     * A new Bundle is built on each call, with the keys "estimation", "scanForResult" and
     * "skipPreferredBike". These keys must match the argument names the scan destination reads.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Chooses the storage form from the declared type of Estimate at runtime, not from the
        // value. Because of this, a null estimation is still stored under "estimation", as a null
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putParcelable("estimation", this.estimation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
          // Used only when Estimate is Serializable and not Parcelable; Parcelable is checked
          // first.
          result.putSerializable("estimation", this.estimation as Serializable?)
        } else {
          // Thrown on every call if Estimate is neither Parcelable nor Serializable, whatever the
          // value of estimation.
          throw UnsupportedOperationException(Estimate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The two flags are always written, so the default of false is stored explicitly rather
        // than left absent.
        result.putBoolean("scanForResult", this.scanForResult)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        return result
      }
  }

  /**
   * Most factories here only forward to NavigationMainDirections, so this screen can use the app's
   * global actions. Default argument values are repeated in each signature.
   */
  public companion object {
    /**
     * trip and rentalId default to null; paymentInfo is required.
     */
    public fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo,
        trip: TripEnded? = null, rentalId: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
        errorCode)

    /**
     * isSoftUnlock defaults to false. The other two arguments go through to endRFID in the same
     * order.
     */
    public fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * departureUseCurrentLocation defaults to true, unlike most Boolean arguments here, which
     * default to false.
     */
    public fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean
        = true): NavDirections =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    /**
     * The trip may be left out; it is then passed on as null.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip?
        = null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    public fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?,
        reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * All three flags default to false and are forwarded in the same order.
     */
    public fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false,
        needDoubleReturn: Boolean = false, needRecovery: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn,
        needRecovery)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * Only openMode is required. Departure, arrival and the deep-link destination each default to
     * null.
     */
    public fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null,
        arrival: Place? = null, deepLinkSearchDestination: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
        deepLinkSearchDestination)

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    /**
     * Only bikeId and comesFromSocketStart are required. The nullable ids default to null, the
     * flags to false, and maintenanceState to MaintenanceState.NOT_SET. All nine values are
     * forwarded in declaration order.
     */
    public fun actionGlobalStartAndConnectFragment(bikeId: Int, comesFromSocketStart: Boolean,
        bookingId: String? = null, estimateId: String? = null, comesFrom3DS: Boolean = false,
        paymentMethodId: String? = null, softUnlock: Boolean = false,
        skipPreferredBike: Boolean = false,
        maintenanceState: MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId,
        estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike,
        maintenanceState)

    /**
     * selectedDeparture and pickup default to null.
     */
    public fun actionGlobalEstimateFragment(selectedDestination: Place, selectedDeparture: Place? = null,
        pickup: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

    /**
     * isSoftUnlock defaults to false, as in endRFID, which takes the same three arguments.
     */
    public fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock:
        Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * Unlike the other factories, this one builds the local ActionDirectScanFragment. For example,
     * actionDirectScanFragment(null, false, skipPreferredBike = true), which ErrorDockingFragment
     * uses, gives a bundle with estimation null, scanForResult false and skipPreferredBike true.
     */
    public fun actionDirectScanFragment(estimate: Estimate?, scanForResult: Boolean = false,
        skipPreferredBike: Boolean = false): NavDirections = ActionDirectScanFragment(estimate,
        scanForResult, skipPreferredBike)
  }
}
