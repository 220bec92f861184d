/*
 * Builds the navigation directions used to leave the error screen in this package. The nested data
 * class ActionStartAndConnectFragment is the one local action: it pairs a fixed action id with the
 * trip-start arguments and packs them into a Bundle when the navigation component asks for them.
 * Every other factory in the companion object forwards its arguments unchanged to
 * NavigationMainDirections. Those global actions therefore keep that class's argument order and
 * destination ids. The only change here is that some default values are restated.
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
 * The private constructor allows no instances, so callers reach everything through the companion
 * object or by building the nested class.
 */
class ErrorStartSoftUnlockFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same nine values compare equal and share a hash code.
   * Every property is a val, so an instance's arguments cannot change after construction.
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
     * Unlike the global factories below, this action is resolved through the local id
     * action_startAndConnectFragment rather than a global action id.
     */
    override fun getActionId(): Int = R.id.action_startAndConnectFragment

    /**
     * Builds a fresh Bundle on every call, with keys spelled exactly like the properties. A null
     * bookingId, estimateId or paymentMethodId is still written, so the key is present with a null
     * value rather than absent.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bikeId", this.bikeId)
        result.putString("bookingId", this.bookingId)
        result.putString("estimateId", this.estimateId)
        result.putBoolean("comesFromSocketStart", this.comesFromSocketStart)
        result.putBoolean("comesFrom3DS", this.comesFrom3DS)
        result.putString("paymentMethodId", this.paymentMethodId)
        result.putBoolean("softUnlock", this.softUnlock)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        // The runtime class check picks how maintenanceState is stored. Parcelable is tested
        // first, so a type that implements both interfaces is stored as a parcelable. A type that
        // implements neither gets no maintenanceState key at all.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
          // This cast cannot fail, because the branch runs only after the check above has shown
          // that MaintenanceState is Parcelable.
          result.putParcelable("maintenanceState", this.maintenanceState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
          result.putSerializable("maintenanceState", this.maintenanceState as Serializable)
        }
        return result
      }
  }

  /**
   * Holds the factory functions that callers use, such as
   * ErrorStartSoftUnlockFragmentDirections.actionGlobalHomeFragment(), without creating an
   * instance.
   */
  companion object {
    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    /**
     * Only availableTutorial is required; trip defaults to null, so a tutorial can be opened with
     * no trip attached.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * tripId is non-null and has no default, so the caller must always supply one.
     */
    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * Lets this error screen navigate to another instance of itself, for example with a different
     * bikeId or errorCode.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * The Trip has no default and cannot be null, so this screen can only be opened with an
     * existing trip.
     */
    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    /**
     * departureUseCurrentLocation defaults to true, so a caller whose departure is not the current
     * location must pass false.
     */
    public fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation:
        Boolean = true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, departureUseCurrentLocation)

    /**
     * currentScreen is handed over as a plain Int, with no check or mapping done here.
     */
    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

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
     * isSoftUnlock defaults to false, so callers must opt in explicitly to a soft unlock.
     */
    public fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * location is nullable but has no default, so a caller with no fix must still pass null
     * explicitly.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * isSoftUnlock defaults to false; comesFromSocket has no default and must always be given.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    /**
     * The EndVerifyResponse is forwarded as it is; nothing in it is read or checked here.
     */
    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * Requires a non-null TripEnded, so this summary is reachable only with an ended trip in hand.
     */
    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Both arguments are required. isMaintenance is passed through unchanged, with no default to
     * fall back on.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    /**
     * Only openMode is required. Departure, arrival and the deep-link destination all default to
     * null, so the shortest call is actionGlobalSearchFragment(mode).
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, deepLinkSearchDestination)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * Takes the same parameters and defaults as actionStartAndConnectFragment below. This version
     * delegates to the global action in NavigationMainDirections instead of building the local
     * ActionStartAndConnectFragment.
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
     * Builds the local action directly. For example, actionStartAndConnectFragment(12, true) gives
     * bikeId 12 and comesFromSocketStart true. The three string arguments are null, comesFrom3DS,
     * softUnlock and skipPreferredBike are false, and maintenanceState is
     * MaintenanceState.NOT_SET.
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

    /**
     * selectedDestination is the only required argument. selectedDeparture and pickup default to
     * null and are forwarded in that order.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * Takes no arguments, so every call produces an equivalent direction to the home screen.
     */
    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * hasReferrer defaults to false, so only callers that pass true get the referral text in the
     * onboarding dialog.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * All three flags default to false, which gives a list that does not close itself on a
     * default payment method and asks for neither a double return nor a recovery.
     */
    public fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    /**
     * Both trip and pauseMode are required and non-null; neither has a default here.
     */
    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * paymentInfo is required, while trip and rentalId default to null. A call with only
     * paymentInfo therefore forwards two nulls.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)
  }
}
