/*
 * Builds the navigation directions that the RFID bike pairing screen can follow, each as a
 * NavDirections that pairs an action id with an argument Bundle for androidx navigation. Most
 * factories forward their parameters unchanged and in the same order to NavigationMainDirections,
 * so defaults and argument names here must stay in step with that class. Two actions are resolved
 * locally: the RFID list action carries no arguments, and the direct scan action builds a private
 * data class whose Bundle is filled only when getArguments is called.
 */
package io.quabevan.zoov.view.pass_rfid.create

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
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
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; every entry point lives in the
 * companion object.
 */
class RfidBikePairingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances built from equal estimation, scanForResult and
   * skipPreferredBike values are equal and share a hash code.
   */
  private data class ActionDirectScanFragment(
    val estimation: Estimate?,
    val scanForResult: Boolean,
    val skipPreferredBike: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_directScanFragment

    /**
     * A new Bundle is built on every call. Each value can only be read back under the exact string
     * key used here, so renaming a key loses that argument at the destination.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch depends on the Estimate class, not on the estimation value. It is therefore
        // fixed for a given Estimate type, and a null estimation takes the same branch as a
        // non-null one.
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
          // Casting null to Parcelable? yields null, so a null estimation is still stored under
          // the "estimation" key, as a null value.
          result.putParcelable("estimation", this.estimation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putSerializable("estimation", this.estimation as Serializable?)
        } else {
          // This exception is thrown when getArguments runs, not when actionDirectScanFragment
          // creates the object. It happens on every call, whether or not estimation is null.
          throw UnsupportedOperationException(Estimate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are always written, so the Bundle holds false rather than lacking the key
        // when a caller relies on the factory defaults.
        result.putBoolean("scanForResult", this.scanForResult)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        return result
      }
  }

  /**
   * These factories return new NavDirections objects and keep no state between calls.
   */
  companion object {
    /**
     * Takes the same three parameters as actionGlobalRestitutionFragment but forwards to a
     * different NavigationMainDirections function, so the two are not interchangeable.
     */
    public fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket,
        isSoftUnlock)

    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle. This uses the local action id,
     * whereas actionGlobalListRfidFragment goes through NavigationMainDirections.
     */
    public fun actionListRfidFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listRfidFragment)

    /**
     * estimation is nullable but has no default, so it must be passed explicitly. For example,
     * actionDirectScanFragment(null) produces a Bundle with estimation = null, scanForResult =
     * false and skipPreferredBike = false.
     */
    public fun actionDirectScanFragment(
      estimation: Estimate?,
      scanForResult: Boolean = false,
      skipPreferredBike: Boolean = false,
    ): NavDirections = ActionDirectScanFragment(estimation, scanForResult, skipPreferredBike)

    /**
     * departureUseCurrentLocation defaults to true here, unlike the other boolean defaults in this
     * file, which are false.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * The trip id is a String here; the Int ids taken by actionGlobalErrorStartSoftUnlockFragment
     * and actionGlobalStartAndConnectFragment are bike ids, not trip ids.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * trip and reportType are required, while location may be null, for example when no position
     * is known.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    /**
     * Both values are Int and are forwarded by position, so swapping bikeId and errorCode at
     * a call site still compiles.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
        errorCode)

    /**
     * Only the destination is required; a departure and a pickup are forwarded as null unless
     * given.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * currentScreen is forwarded as is, with no range check here.
     */
    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a call with no arguments forwards false, false, false.
     */
    public fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false,
    ): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * No defaults: both the trip and the PauseMode must be supplied.
     */
    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * Only paymentInfo is required. Nothing here checks that trip and rentalId are consistent, so
     * a caller may pass either one, both or neither.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * Shares its parameter list and isSoftUnlock = false default with endRFID.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    /**
     * The EndVerifyResponse is forwarded unchanged as the sole argument.
     */
    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required. The departure, the arrival and the deep-link destination text all
     * default to null and are forwarded in that order.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, deepLinkSearchDestination)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required. The optional values are passed on in the
     * same positional order that NavigationMainDirections declares, so reordering either parameter
     * list would silently swap same-typed arguments such as bookingId, estimateId and
     * paymentMethodId.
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
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId,
        comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock,
        skipPreferredBike, maintenanceState)

    /**
     * hasReferrer defaults to false, so a plain call forwards false.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * Takes a TripEnded rather than a Trip, unlike the navigation and pause actions above.
     */
    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * The tutorial to show is required; trip defaults to null, so a tutorial can be opened without
     * an ongoing trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials,
        trip: Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)
  }
}
