/*
 * Builds the navigation actions that can be taken from the pause-scan screen, each as a
 * NavDirections object that carries an action id and its arguments. One action, resuming a paused
 * trip, is built here by a nested data class that packs its Trip into a Bundle. Every other
 * function in the companion object forwards its arguments, in the same order, to the function of
 * the same name on NavigationMainDirections and returns that result. Callers pick a function, get
 * a NavDirections, and hand it to the navigation controller, which reads getActionId and
 * getArguments.
 */
package io.quabevan.zoov.view.map.pause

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
 * The private constructor means no instance can be made; all use goes through the companion
 * object.
 */
class PauseScanFragmentDirections private constructor() {
  /**
   * Being a data class, two instances holding equal pausedTrip values compare equal and share a
   * hash code.
   */
  data class ActionResumeAndConnectFragment(
    val pausedTrip: Trip
  ) : NavDirections {
    /**
     * The navigation controller uses this id to find the destination, so it must match an action
     * declared in the navigation resources.
     */
    override fun getActionId(): Int = R.id.action_resumeAndConnectFragment

      /**
       * The suppression covers the casts below, which only run after the matching isAssignableFrom
       * check has passed at runtime.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        // A new Bundle is built on each call, so changes a caller makes to one result do not
        // affect later calls.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a Trip type that implements both is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          // The key "pausedTrip" must match the argument name that the receiving destination reads
          // back.
          result.putParcelable("pausedTrip", this.pausedTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("pausedTrip", this.pausedTrip as Serializable)
        } else {
          // This throws only when getArguments is called, not when the object is built, so an
          // unsupported Trip type fails at navigation time.
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // On success the Bundle holds exactly one entry, under "pausedTrip".
        return result
      }
  }

  /**
   * Default parameter values are applied here before forwarding, so a caller that omits an
   * argument sends the default shown in this signature.
   */
  companion object {
    /**
     * If departureUseCurrentLocation is omitted, true is passed on with the booking and estimate.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    fun actionGlobalBordeauxModalFragment(): NavDirections = NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections = NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections = NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Both arguments are required; for example, actionGlobalErrorStackFullFragment("t1", true)
     * forwards "t1" and true unchanged.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections = NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location is nullable, so a caller without a position fix passes null, while trip and
     * reportType are required.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * Both bikeId and errorCode are plain Ints with no default and are passed through unchanged.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
        errorCode)

    /**
     * Only the destination is required; departure and pickup default to null when the caller omits
     * them.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * currentScreen is an Int supplied by the caller and forwarded as is.
     */
    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections = NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so calling with no arguments forwards false, false, false.
     */
    fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    fun actionGlobalListRfidFragment(): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections = NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections = NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * The Trip argument is named data here and is forwarded unchanged.
     */
    fun actionGlobalNavigationFragment(data: Trip): NavDirections = NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalNoActivePlanDialog(): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * Both the trip and its PauseMode are required.
     */
    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections = NavigationMainDirections.actionGlobalPauseFragment(trip,
        pauseMode)

    /**
     * trip takes a TripEnded, not a Trip, and is passed on unchanged; trip and rentalId default to
     * null.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip,
        rentalId)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections = NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * startedTrip and comesFromSocket are required; isSoftUnlock falls back to false when omitted.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    /**
     * The EndVerifyResponse is forwarded as the only argument.
     */
    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections = NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required; departure, arrival and deepLinkSearchDestination each default to null.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
        deepLinkSearchDestination)

    fun actionGlobalSplashLoadingFragment(): NavDirections = NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required. Every other argument has a default, with
     * maintenanceState starting at MaintenanceState.NOT_SET.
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

    /**
     * When hasReferrer is omitted, false is forwarded.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * This takes a TripEnded, unlike most actions here, which take a Trip.
     */
    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections = NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so a tutorial can be opened with no trip attached.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * Unlike the other companion functions, this one builds the local
     * ActionResumeAndConnectFragment instead of delegating to NavigationMainDirections.
     */
    fun actionResumeAndConnectFragment(pausedTrip: Trip): NavDirections =
        ActionResumeAndConnectFragment(pausedTrip)

    /**
     * This takes the same arguments, with the same default for isSoftUnlock, as
     * actionGlobalRestitutionFragment, but it calls a separately named action.
     */
    fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false):
        NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }
}
