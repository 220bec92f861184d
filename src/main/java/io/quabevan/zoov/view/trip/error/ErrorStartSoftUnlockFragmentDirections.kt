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
 * Holds only factories and the one action class; the private constructor keeps it from being
 * instantiated.
 */
class ErrorStartSoftUnlockFragmentDirections private constructor() {
  /**
   * Local action to the start-and-connect destination; unlike the global variant, it builds its
   * own arguments bundle rather than delegating to NavigationMainDirections.
   */
  data class ActionStartAndConnectFragment(
    val bikeId: Int,
    val comesFromSocketStart: Boolean,
    val bookingId: String?,
    val estimateId: String?,
    val comesFrom3DS: Boolean,
    val paymentMethodId: String?,
    val softUnlock: Boolean,
    val skipPreferredBike: Boolean,
    val maintenanceState: MaintenanceState
  ) : NavDirections {
    /**
     * The action id must be declared for this fragment in the navigation graph, or navigating with
     * these directions fails at runtime.
     */
    override fun getActionId(): Int = R.id.action_startAndConnectFragment

    /**
     * A fresh Bundle is built on every read, so edits made to a returned bundle never reach this
     * object or later reads.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Bundle keys must match the argument names the destination reads; renaming a property
        // without renaming its key leaves the receiver with its default value.
        result.putInt("bikeId", this.bikeId)
        // Null ids are written as null string entries, so the key is still present in the bundle.
        result.putString("bookingId", this.bookingId)
        result.putString("estimateId", this.estimateId)
        result.putBoolean("comesFromSocketStart", this.comesFromSocketStart)
        result.putBoolean("comesFrom3DS", this.comesFrom3DS)
        result.putString("paymentMethodId", this.paymentMethodId)
        result.putBoolean("softUnlock", this.softUnlock)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        // The Parcelable check comes before the Serializable one, so a type implementing both is
        // stored as a Parcelable; a type implementing neither leaves "maintenanceState" out of the
        // bundle entirely, with no error.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
          // The cast cannot fail here because the branch is entered only when MaintenanceState
          // implements Parcelable.
          result.putParcelable("maintenanceState", this.maintenanceState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
          result.putSerializable("maintenanceState", this.maintenanceState as Serializable)
        }
        return result
      }
  }

  /**
   * Global actions are forwarded to NavigationMainDirections so callers in this screen can reach
   * them through this class as well.
   */
  companion object {
    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * Lets this error screen navigate to another instance of itself, for example with a different
     * bikeId or requestCode.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, requestCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, requestCode)

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    /**
     * animated defaults to true, so a caller that wants no animation must pass false.
     */
    public fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, animated:
        Boolean = true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, animated)

    public fun actionGlobalHelpMenuFragment(menuId: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * isForced defaults to false, so callers must opt in explicitly to the forced variant.
     */
    public fun endRFID(
      startedTrip: Trip,
      isRemote: Boolean,
      isForced: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, isRemote, isForced)

    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * isTripEnded defaults to false; callers that reach this after the trip has finished must pass
     * true.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      fromReroute: Boolean,
      isTripEnded: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        fromReroute, isTripEnded)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalErrorStackFullFragment(tripId: String, isFull: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isFull)

    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      origin: Place? = null,
      destination: Place? = null,
      query: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, origin,
        destination, query)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * Global start-and-connect route; its defaults match actionStartAndConnectFragment, so
     * switching between the two changes only which action id is used.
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
     * Only bikeId and comesFromSocketStart are required; leaving maintenanceState out passes
     * MaintenanceState.NOT_SET, not null.
     */
    public fun actionStartAndConnectFragment(
      bikeId: Int,
      comesFromSocketStart: Boolean,
      bookingId: String? = null,
      estimateId: String? = null,
      comesFrom3DS: Boolean = false,
      paymentMethodId: String? = null,
      softUnlock: Boolean = false,
      skipPreferredBike: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = ActionStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId,
        estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      place: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        place, pickup)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * isFirstLaunch defaults to false, so only callers that pass true get first-launch behaviour.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(isFirstLaunch: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isFirstLaunch)

    /**
     * All three display flags default to false, which gives a non-selectable list with no add
     * button and no header.
     */
    public fun actionGlobalListPaymentMethodFragment(
      isSelectable: Boolean = false,
      showAddButton: Boolean = false,
      showHeader: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(isSelectable,
        showAddButton, showHeader)

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      ended: TripEnded? = null,
      message: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        ended, message)
  }
}
