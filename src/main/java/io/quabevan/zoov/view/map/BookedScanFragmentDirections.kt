/*
 * Builds the NavDirections used to leave the booked-scan screen. Every factory except
 * actionStartAndConnectFragment passes its arguments unchanged to NavigationMainDirections, so
 * those actions keep the same argument order and defaults as there. actionStartAndConnectFragment
 * instead wraps its arguments in a private data class that gives its own action id and packs each
 * argument into a Bundle when the navigation controller asks for it. The class has no state and
 * cannot be instantiated, so callers only use the companion factories.
 */
package io.quabevan.zoov.view.map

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
 * The private constructor leaves the companion as the only entry point; no instance is ever
 * created.
 */
class BookedScanFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same nine arguments compare equal. The defaults here
   * match those of actionStartAndConnectFragment, so the factory can pass every argument straight
   * through.
   */
  private data class ActionStartAndConnectFragment(
    val bikeId: Int,
    val comesFromSocketStart: Boolean,
    val bookingId: String? = null,
    val estimateId: String? = null,
    val comesFrom3DS: Boolean = false,
    val paymentMethodId: String? = null,
    val softUnlock: Boolean = false,
    val skipPreferredBike: Boolean = false,
    val maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
  ) : NavDirections {
    /**
     * Uses the local action id rather than the global one that actionGlobalStartAndConnectFragment
     * reaches through NavigationMainDirections.
     */
    override fun getActionId(): Int = R.id.action_startAndConnectFragment

    /**
     * Builds a new Bundle on every call. Each key is the argument's own name, so the destination
     * has to read the same keys.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("bikeId", this.bikeId)
      // Nullable strings are stored even when null, so the key is still present with a null value.
      result.putString("bookingId", this.bookingId)
      result.putString("estimateId", this.estimateId)
      result.putBoolean("comesFromSocketStart", this.comesFromSocketStart)
      result.putBoolean("comesFrom3DS", this.comesFrom3DS)
      result.putString("paymentMethodId", this.paymentMethodId)
      result.putBoolean("softUnlock", this.softUnlock)
      result.putBoolean("skipPreferredBike", this.skipPreferredBike)
      // The test is made on the MaintenanceState class, not on the value, so every call takes the
      // same branch. Parcelable is checked before Serializable. If the type is neither, no
      // "maintenanceState" entry is written.
      if (Parcelable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
        result.putParcelable("maintenanceState", this.maintenanceState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
        result.putSerializable("maintenanceState", this.maintenanceState as Serializable)
      }
      // The Bundle contains bikeId, the three string keys, the four booleans and, when one of the
      // branches above matched, maintenanceState.
      return result
    }
  }

  /**
   * Each factory returns a NavDirections. Only destination arguments vary between calls; no state
   * is kept between them.
   */
  companion object {
    /**
     * departureUseCurrentLocation defaults to true, so only booking and estimation are required.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    /**
     * Takes no arguments, so it only forwards the global action.
     */
    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Both arguments are required and are passed in the same order, tripId then isMaintenance.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location may be null and is forwarded as null. trip and reportType are required.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int):
        NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
        errorCode)

    /**
     * Only selectedDestination is required. Departure and pickup default to null.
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

    /**
     * The backticks only escape the parameter name. The Trip is forwarded unchanged.
     */
    public fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * Both the trip and the pause mode are required.
     */
    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * Only paymentInfo is required. The ended trip and the rental id default to null.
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
     * isSoftUnlock defaults to false. endRFID below takes the same three arguments with the same
     * default.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required. Departure, arrival and the deep-link destination default to null.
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
     * Takes the same nine arguments and defaults as actionStartAndConnectFragment, but routes
     * through the global action in NavigationMainDirections instead of the local action id.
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
     * hasReferrer defaults to false when the caller omits it.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * The tutorial is required. The trip defaults to null.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * The only factory that builds its directions locally. For example,
     * actionStartAndConnectFragment(42, true) gives bikeId 42, comesFromSocketStart true, null
     * ids, false flags and MaintenanceState.NOT_SET.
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
     * Reuses the restitution argument set (startedTrip, comesFromSocket, isSoftUnlock) under the
     * endRFID action.
     */
    public fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }
}
