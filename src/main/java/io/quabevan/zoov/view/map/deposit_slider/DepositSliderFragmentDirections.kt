package io.quabevan.zoov.view.map.deposit_slider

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
 * The private constructor means the class is never instantiated; every direction is obtained
 * through the companion object.
 */
class DepositSliderFragmentDirections private constructor() {
  /**
   * This is the only action here that builds its own Bundle. It is private, so callers reach it
   * only through the companion factory. Being a data class, two instances with equal estimation
   * and flags compare equal.
   */
  private data class ActionDirectScanFragment(
    val estimation: Estimate?,
    val scanForResult: Boolean,
    val skipPreferredBike: Boolean
  ) : NavDirections {
    /**
     * Every instance reports the same action id; only the bundle contents differ between calls.
     */
    override fun getActionId(): Int = R.id.action_directScanFragment

    override fun getArguments(): Bundle {
        // A new Bundle is built on each read of arguments, so changes made to one returned bundle
        // do not show up in the next read.
        val result = Bundle()
        // The Parcelable check runs first, so a type that is both Parcelable and Serializable is
        // always stored with putParcelable. A null estimation passes through the cast as null and
        // is stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
          // The bundle keys "estimation", "scanForResult" and "skipPreferredBike" must match the
          // argument names the destination reads. Renaming one here without the other leaves that
          // argument unset on the receiving side.
          result.putParcelable("estimation", this.estimation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putSerializable("estimation", this.estimation as Serializable?)
        } else {
          // This branch throws when the arguments property is read, not when the directions object
          // is built. Whatever reads the arguments, typically a navigate call, is where the
          // failure surfaces if Estimate implements neither interface.
          throw UnsupportedOperationException(Estimate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are always written, even when false, so the receiver gets an explicit value
        // rather than relying on its own default.
        result.putBoolean("scanForResult", this.scanForResult)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        return result
      }
  }

  companion object {
    /**
     * The factory parameter is named estimate but is stored as estimation. Callers that pass it by
     * name must use estimate, while the bundle key stays "estimation".
     */
    fun actionDirectScanFragment(
      estimate: Estimate?,
      scanForResult: Boolean = false,
      skipPreferredBike: Boolean = false
    ): NavDirections = ActionDirectScanFragment(estimate, scanForResult, skipPreferredBike)

    /**
     * The global actions below only forward to NavigationMainDirections with the same argument
     * order. Their defaults are repeated here, so a default changed on one side is not picked up
     * by the other.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      showTimer: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        showTimer)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalErrorStackFullFragment(tripId: String, addPalette: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, addPalette)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    fun actionGlobalErrorStartSoftUnlockFragment(bikeSerial: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeSerial, errorCode)

    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      userPos: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        userPos, pickup)

    fun actionGlobalHelpMenuFragment(tripId: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(tripId)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalListPaymentMethodFragment(
      isOpenForStartLedDialog: Boolean = false,
      isOpenForOnBoardingOnStart: Boolean = false,
      isOpenForOnBoardingOnAdd: Boolean = false
    ): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(isOpenForStartLedDialog,
        isOpenForOnBoardingOnStart, isOpenForOnBoardingOnAdd)

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      tripEnded: TripEnded? = null,
      callbackEvent: String? = null
    ): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, tripEnded,
        callbackEvent)

    fun actionGlobalPaymentErrorDialog(calculatedPricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(calculatedPricing)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * This and endRFID take the same three arguments with the same default, but they forward to
     * different actions on NavigationMainDirections.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, withDeposit: Boolean,
        showDepositSlider: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, withDeposit,
        showDepositSlider)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    fun actionGlobalSearchFragment(
      mode: OpenMode,
      selectedDestination: Place? = null,
      startLocation: Place? = null,
      lastSelectedAddress: String? = null
    ): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(mode, selectedDestination,
        startLocation, lastSelectedAddress)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * This has nine positional arguments, several of them Boolean or nullable String next to each
     * other. Named arguments at call sites keep a swapped pair, such as skipPreferredBike and
     * scanForResult, from compiling silently.
     */
    fun actionGlobalStartAndConnectFragment(
      bikeNumber: Int,
      withSuccessMessage: Boolean,
      connectTime: String? = null,
      rfid: String? = null,
      forBooking: Boolean = false,
      requestId: String? = null,
      skipPreferredBike: Boolean = false,
      scanForResult: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeNumber,
        withSuccessMessage, connectTime, rfid, forBooking, requestId, skipPreferredBike,
        scanForResult, maintenanceState)

    fun actionGlobalStartOnBoardingDialogFragment(forceOpen: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(forceOpen)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalTutorialFragment(selectedTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(selectedTutorial,
        trip)

    fun endRFID(
      startedTrip: Trip,
      withDeposit: Boolean,
      showDepositSlider: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, withDeposit, showDepositSlider)
  }
}
