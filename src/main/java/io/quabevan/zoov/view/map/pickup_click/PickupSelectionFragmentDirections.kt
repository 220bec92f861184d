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
 * Holds only static factories; the private constructor prevents instances. Every global action
 * forwards to NavigationMainDirections with the same arguments and defaults, so a destination
 * reachable from here stays in step with the main graph.
 */
class PickupSelectionFragmentDirections private constructor() {
  /**
   * Being a data class gives equality by value, so two directions with the same estimation and
   * flags compare equal.
   */
  private data class ActionDirectScanFragment(
    public val estimation: Estimate?,
    public val scanForResult: Boolean,
    public val skipPreferredBike: Boolean
  ) : NavDirections {
    /**
     * This action id belongs to this screen's graph rather than the shared main graph, which is
     * why this action alone is built here instead of delegating to NavigationMainDirections.
     */
    public override fun getActionId(): Int = R.id.action_directScanFragment

    /**
     * A fresh Bundle is built on each access, so changes made to a returned Bundle never reach the
     * data class fields.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The type test is on the declared class, not on the value, so a null estimation still
        // takes the Parcelable or Serializable branch and is stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
          // Parcelable is checked before Serializable, so a type implementing both is written as a
          // Parcelable; the receiving side must read it back the same way.
          result.putParcelable("estimation", this.estimation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putSerializable("estimation", this.estimation as Serializable?)
        } else {
          // This fires on every read of arguments, not at construction, so a bad argument type
          // only fails when navigation actually builds the Bundle.
          throw UnsupportedOperationException(Estimate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle keys must match the argument names declared for the destination; renaming a
        // key here without renaming it there makes the receiver see its default value.
        result.putBoolean("scanForResult", this.scanForResult)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        return result
      }
  }

  public companion object {
    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalEstimateFragment(selectedDestination: Place, place: Place? = null,
        pickup: Pickup? = null): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, place, pickup)

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalSearchFragment(openMode: OpenMode, place: Place? = null, otherPlace:
        Place? = null, query: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, place, otherPlace, query)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun endRFID(startedTrip: Trip, scanForResult: Boolean, skipPreferredBike: Boolean =
        false): NavDirections = NavigationMainDirections.endRFID(startedTrip, scanForResult,
        skipPreferredBike)

    /**
     * The estimation has no default and must be passed explicitly, even as null; both flags
     * default to false.
     */
    public fun actionDirectScanFragment(estimation: Estimate?, scanForResult: Boolean = false,
        skipPreferredBike: Boolean = false): NavDirections = ActionDirectScanFragment(estimation,
        scanForResult, skipPreferredBike)

    public fun actionGlobalHelpMenuFragment(inDialog: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(inDialog)

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalRestitutionFragment(startedTrip: Trip, showReroute: Boolean,
        skipPreferredBike: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, showReroute,
        skipPreferredBike)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, ended: TripEnded? =
        null, message: String? = null): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, ended, message)

    public fun actionGlobalErrorStartSoftUnlockFragment(veldeVan: Int, stepId: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(veldeVan,
        stepId)

    public fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, lastKnown: Location?,
        reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, lastKnown,
        reportType)

    /**
     * Only flowType and rfid are required; the defaults here must agree with those in
     * NavigationMainDirections, or callers reaching the same screen from different places get
     * different arguments.
     */
    public fun actionGlobalStartAndConnectFragment(flowType: Int, rfid: Boolean, rfidCode: String?
        = null, bookingId: String? = null, forcedConnect: Boolean = false, bikeType: String? =
        null, disableIntro: Boolean = false, toEndRide: Boolean = false, maintenanceState: MaintenanceState =
        MaintenanceState.NOT_SET): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(flowType, rfid, rfidCode,
        bookingId, forcedConnect, bikeType, disableIntro, toEndRide, maintenanceState)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * fromTrial defaults to false, so callers that do not pass it open onboarding as if not coming
     * from a trial.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(fromTrial: Boolean = false): NavDirections
        = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(fromTrial)

    public fun actionGlobalErrorStackFullFragment(tripId: String, toGps: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, toGps)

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

    public fun actionGlobalListPaymentMethodFragment(fromSubscriptionSelection: Boolean = false,
        fromAccountEntry: Boolean = false, fromPaymentProcess: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(fromSubscriptionSelection,
        fromAccountEntry, fromPaymentProcess)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    /**
     * mock defaults to true, unlike the other boolean arguments in this file, so callers wanting a
     * real booking screen must pass false.
     */
    public fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, mock: Boolean =
        true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, mock)
  }
}
