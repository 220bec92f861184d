/*
 * Builds the navigation directions used when leaving the pause-and-lock screen. The nested data
 * class ActionPauseFragment packs a trip and a pause mode into a Bundle under the action id
 * R.id.action_pauseFragment, and the companion's actionPauseFragment is the only function here
 * that creates it. Every other companion function passes its arguments unchanged, in the same
 * order, to the function of the same name on NavigationMainDirections and returns its result.
 * Callers give the returned NavDirections to a navigation controller, which reads getActionId and
 * getArguments.
 */
package io.quabevan.zoov.view.map._loader.pauseAndLock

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
 * The private constructor prevents instances, so every entry point lives in the companion object.
 */
class PauseAndLockFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with equal trip and pauseMode values compare
   * equal.
   */
  public data class ActionPauseFragment(
    public val trip: Trip,
    public val pauseMode: PauseMode
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_pauseFragment

      /**
       * The casts below run only after isAssignableFrom confirms that the class implements the
       * target interface. Once that guard has passed, a cast cannot fail at runtime, even though
       * the static types do not show the interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable. The receiving side must read the "trip" key in the same way.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable)
        } else {
          // This branch is reached only when Trip implements neither interface. The exception is
          // thrown each time getArguments is called, not when the object is built.
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If PauseMode is an enum that does not implement Parcelable, the next branch stores it,
        // because every Kotlin enum extends java.lang.Enum, which implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(PauseMode::class.java)) {
          result.putParcelable("pause_mode", this.pauseMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PauseMode::class.java)) {
          result.putSerializable("pause_mode", this.pauseMode as Serializable)
        } else {
          throw UnsupportedOperationException(PauseMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // When both checks pass, the bundle holds exactly two entries, "trip" and "pause_mode".
        return result
      }
  }

  public companion object {
    /**
     * Default values are filled in here before the call is forwarded. A caller who omits
     * departureUseCurrentLocation therefore always sends true, whatever default the target
     * declares.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * tripId and isMaintenance are passed straight through, and this class does not reject an
     * empty tripId.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections
        = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location may be null and is forwarded as null, since this class does no check.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * bikeId and errorCode are both Int and are passed by position, so their order must match the
     * target's parameters.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
        errorCode)

    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false and are forwarded in this order. Since they share one type,
     * a reordering would still compile.
     */
    public fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * This function delegates to NavigationMainDirections instead of building ActionPauseFragment,
     * so its action id comes from there and not from R.id.action_pauseFragment, although both
     * functions take the same trip and pause mode.
     */
    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * departure and arrival default to null, and deepLinkSearchDestination is forwarded as is,
     * without parsing or checks.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, deepLinkSearchDestination)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Nine arguments are forwarded by position, with Booleans and nullable Strings placed next to
     * each other. For example, a call that gives only bikeId 42 and comesFromSocketStart false
     * sends null bookingId, estimateId and paymentMethodId, false for the three remaining flags,
     * and MaintenanceState.NOT_SET.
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
     * hasReferrer defaults to false, so the dialog opens as if no referrer were present unless the
     * caller says otherwise.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so a tutorial can be opened without a current trip.
     */
    public fun actionGlobalTutorialFragment(
      availableTutorial: AvailableTutorials,
      trip: Trip? = null
    ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * The trip and pause mode are only held here. They are not written to a Bundle until
     * getArguments runs, and that is when an unsupported type would throw.
     */
    public fun actionPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        ActionPauseFragment(trip, pauseMode)

    /**
     * comesFromSocket and isSoftUnlock are passed on positionally; swapping them would not be
     * caught, since both are Boolean.
     */
    public fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false):
        NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }
}
