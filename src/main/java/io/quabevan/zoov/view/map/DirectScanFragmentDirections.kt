/*
 * Builds the NavDirections objects that the direct-scan map screen uses to move to other
 * destinations. Every factory in the companion except actionNext passes its arguments unchanged to
 * the matching NavigationMainDirections method, so those routes, their action ids and their bundle
 * keys are set there. Only actionNext creates a local ActionNext value. A caller hands the
 * returned NavDirections to a NavController, which reads getActionId and getArguments to choose
 * the destination and fill its arguments.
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
 * The private constructor means the class is never instantiated; all access goes through the
 * companion object.
 */
class DirectScanFragmentDirections private constructor() {
  companion object {
    /**
     * The factories without parameters return the shared global directions as they are and add
     * nothing of their own.
     */
    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * departureUseCurrentLocation defaults to true, so only booking and estimation are required.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    /**
     * This takes the same three parameters as actionGlobalRestitutionFragment, with isSoftUnlock
     * also defaulting to false, but it resolves to a different NavigationMainDirections action.
     */
    fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * Only startedTrip and comesFromSocket are required; a call that leaves out isSoftUnlock sends
     * false.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
        isSoftUnlock)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * trip and rentalId are optional and null unless given.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip,
        rentalId)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * Only bikeId and comesFromSocketStart are required. The other seven parameters fall back to
     * null, false or MaintenanceState.NOT_SET. This is the same parameter list as actionNext, but
     * the result goes to the global action, not R.id.action_next.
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
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId,
        comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock,
        skipPreferredBike, maintenanceState)

    /**
     * openMode is the only required argument; departure, arrival and deepLinkSearchDestination are
     * sent as null when omitted.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
        deepLinkSearchDestination)

    /**
     * selectedDestination is required, while selectedDeparture and pickup default to null.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * All three flags default to false, so a call with no arguments sends false for each of them.
     */
    fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    fun actionGlobalReferralFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * trip defaults to null, so a tutorial can be opened without a trip.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    fun actionGlobalListRfidFragment(): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Both Int values are required and passed on unchanged.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location can be null but has no default, so the caller must pass null explicitly when no
     * location is known.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * hasReferrer defaults to false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    fun actionGlobalNoActivePlanDialog(): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * Unlike the other factories, this one builds a local ActionNext. Example: actionNext(42,
     * true) gives bikeId 42 and comesFromSocketStart true, with bookingId, estimateId and
     * paymentMethodId null, comesFrom3DS, softUnlock and skipPreferredBike false, and
     * maintenanceState NOT_SET.
     */
    fun actionNext(
      bikeId: Int,
      comesFromSocketStart: Boolean,
      bookingId: String? = null,
      estimateId: String? = null,
      comesFrom3DS: Boolean = false,
      paymentMethodId: String? = null,
      softUnlock: Boolean = false,
      skipPreferredBike: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = ActionNext(bikeId, comesFromSocketStart, bookingId, estimateId, comesFrom3DS,
        paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)
  }

  /**
   * As a data class, it makes equals and hashCode compare all nine fields. Two ActionNext values
   * built from the same arguments are therefore equal.
   */
  private data class ActionNext(
    val bikeId: Int,
    val comesFromSocketStart: Boolean,
    val bookingId: String?,
    val estimateId: String?,
    val comesFrom3DS: Boolean,
    val paymentMethodId: String?,
    val softUnlock: Boolean,
    val skipPreferredBike: Boolean,
    val maintenanceState: MaintenanceState,
  ) : NavDirections {
    /**
     * The action id is fixed, so the destination depends on which action_next the navigation graph
     * defines from the current destination.
     */
    override fun getActionId(): Int = R.id.action_next

    /**
     * A new Bundle is built on every call. The key strings must match the argument names that the
     * destination reads back, or it will not find the values.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bikeId", this.bikeId)
        // Passing a null String still writes the key with a null value, so bookingId, estimateId
        // and paymentMethodId are present in the bundle even when they are absent.
        result.putString("bookingId", this.bookingId)
        result.putString("estimateId", this.estimateId)
        result.putBoolean("comesFromSocketStart", this.comesFromSocketStart)
        result.putBoolean("comesFrom3DS", this.comesFrom3DS)
        result.putString("paymentMethodId", this.paymentMethodId)
        result.putBoolean("softUnlock", this.softUnlock)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        // The runtime checks on MaintenanceState decide how its value is stored. Parcelable is
        // checked first, so a type that implements both interfaces is stored as Parcelable. If it
        // implements neither, no maintenanceState entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
          result.putParcelable("maintenanceState", this.maintenanceState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
          result.putSerializable("maintenanceState", this.maintenanceState as Serializable)
        }
        // The returned bundle holds at most nine entries, one for each field.
        return result
      }
  }
}
