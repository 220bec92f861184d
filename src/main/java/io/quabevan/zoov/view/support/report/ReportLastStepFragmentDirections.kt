/*
 * Builds the NavDirections objects a Navigation-component controller needs to leave the report's
 * last step, each bundling a destination action id with its arguments. A single action, the
 * start-and-connect one, is built locally by a private data class that writes its nine arguments
 * into a Bundle. Every other method in the companion forwards its parameters unchanged, in the
 * same order, to the matching method on NavigationMainDirections. Callers only pick a factory
 * method and pass the result on, since the class itself cannot be instantiated.
 */
package io.quabevan.zoov.view.support.report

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
 * The private constructor leaves the companion's factory methods as the only way in, so nothing
 * holds instance state.
 */
class ReportLastStepFragmentDirections private constructor() {
  /**
   * A data class, so two directions built from the same nine values compare equal and share a hash
   * code; optional fields default to null, false or MaintenanceState.NOT_SET.
   */
  private data class ActionStartAndConnectFragment(
    public val bikeId: Int,
    public val comesFromSocketStart: Boolean,
    public val bookingId: String? = null,
    public val estimateId: String? = null,
    public val comesFrom3DS: Boolean = false,
    public val paymentMethodId: String? = null,
    public val softUnlock: Boolean = false,
    public val skipPreferredBike: Boolean = false,
    public val maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
  ) : NavDirections {
    /**
     * A fresh Bundle is built on each call, so editing a returned Bundle does not change later
     * calls.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("bikeId", this.bikeId)
      // Bundle accepts null strings, so a null bookingId, estimateId or paymentMethodId is still
      // written under its key rather than left out.
      result.putString("bookingId", this.bookingId)
      result.putString("estimateId", this.estimateId)
      result.putBoolean("comesFromSocketStart", this.comesFromSocketStart)
      result.putBoolean("comesFrom3DS", this.comesFrom3DS)
      result.putString("paymentMethodId", this.paymentMethodId)
      result.putBoolean("softUnlock", this.softUnlock)
      result.putBoolean("skipPreferredBike", this.skipPreferredBike)
      // The branch is chosen from MaintenanceState's class, not from the value, so every instance
      // takes the same path. Parcelable is tested first, so a type implementing both interfaces is
      // stored as a parcel. If it implements neither, no "maintenanceState" key is written at all.
      if (Parcelable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
        result.putParcelable("maintenanceState", this.maintenanceState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
        result.putSerializable("maintenanceState", this.maintenanceState as Serializable)
      }
      return result
    }

    /**
     * The action id is read from the generated resource class and ties these arguments to the
     * local start-and-connect action instead of the global one.
     */
    override fun getActionId(): Int = R.id.action_startAndConnectFragment
  }

  /**
   * Each member returns a NavDirections, so the caller can hand any of them to the same navigate
   * call without knowing the destination.
   */
  public companion object {
    /**
     * The only default that is true here is departureUseCurrentLocation, so callers that omit it
     * get the current-location behaviour.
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
     * tripId and isMaintenance are passed in that order, so swapping the arguments at a call site
     * still compiles only if the types line up, and here they do not.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location may be null and is forwarded as is, while trip and reportType are required.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections
        = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Only the destination is required. A call with just selectedDestination forwards null for
     * both selectedDeparture and pickup.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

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
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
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

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * trip and rentalId are both optional and forwarded as null when omitted.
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
     * isSoftUnlock defaults to false, while comesFromSocket has no default and must be given.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is the only required parameter. departure, arrival and deepLinkSearchDestination
     * forward null when left out.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
        deepLinkSearchDestination)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * This global variant takes the same parameters and defaults as actionStartAndConnectFragment
     * below, but it delegates to NavigationMainDirections instead of building the local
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
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId,
        comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock,
        skipPreferredBike, maintenanceState)

    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * This returns the private data class, so its Bundle is built by getArguments above. For
     * example, actionStartAndConnectFragment(5, true) yields bikeId 5, comesFromSocketStart true,
     * three null strings, three false flags and MaintenanceState.NOT_SET.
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
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = ActionStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId,
        estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    /**
     * This takes the same three parameters as actionGlobalRestitutionFragment, with the same false
     * default for isSoftUnlock, but forwards them to endRFID.
     */
    public fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false):
        NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket,
        isSoftUnlock)
  }
}
