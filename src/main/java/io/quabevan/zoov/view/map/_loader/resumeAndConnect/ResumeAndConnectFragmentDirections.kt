/*
 * Builds NavDirections objects for leaving the resume-and-connect screen. A private nested action
 * packs a Trip into a Bundle under the key "data". The companion-object factories pass their
 * arguments in declared order to the same-named function of NavigationMainDirections and return
 * its result. Nothing is stored between calls, and each call yields a new NavDirections whose
 * action id and argument Bundle are read by the Navigation component.
 */
package io.quabevan.zoov.view.map._loader.resumeAndConnect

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
 * Holds no instance state; callers use only the companion-object functions, since the nested
 * action class is private.
 */
class ResumeAndConnectFragmentDirections {
  /**
   * Being a data class, two instances wrapping equal Trip values compare equal; it can only be
   * created through actionNavigationFragment.
   */
  private data class ActionNavigationFragment(
    val `data`: Trip
  ) : NavDirections {
    /**
     * Uses the local id R.id.action_navigationFragment, not an id taken from
     * NavigationMainDirections as actionGlobalNavigationFragment does.
     */
    override fun getActionId(): Int = R.id.action_navigationFragment

    /**
     * Builds a new Bundle on every call holding a single entry under "data"; the destination must
     * read that key with the getter matching the branch taken below.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test uses reflection on the declared class Trip, not on the object, so every call
        // takes the same branch; Parcelable is checked first, so a Trip implementing both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          // Reached only when Trip does not implement Parcelable.
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          // Because this is thrown from getArguments, a Trip implementing neither interface fails
          // when the arguments are read, not when actionNavigationFragment builds the object.
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each global function passes its parameters in declared order, so the defaults written here are
   * the values NavigationMainDirections receives when a caller omits an argument.
   */
  companion object {
    /**
     * Optional arguments default to null or false and maintenanceState to NOT_SET, so a caller
     * passing only bikeId and comesFromSocketStart leaves bookingId, estimateId and paymentMethodId
     * null.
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
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart,
        bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)


    /**
     * Only openMode is required; actionGlobalSearchFragment(mode) forwards (mode, null, null,
     * null).
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, deepLinkSearchDestination)


    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()


    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)


    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)


    /**
     * location may be null and is passed on as is; trip and reportType must be supplied.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)


    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)


    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()


    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()


    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()


    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()


    /**
     * Only the destination is required; omitted departure and pickup arrive as null.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)


    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()


    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)


    /**
     * departureUseCurrentLocation defaults to true, unlike every other Boolean default in this
     * object, which is false; actionGlobalBookedFragment(b, e) forwards (b, e, true).
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)


    /**
     * Takes the same parameters as endRFID; the two differ only in which NavigationMainDirections
     * function they call.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)


    /**
     * isSoftUnlock defaults to false, so endRFID(trip, true) forwards (trip, true, false).
     */
    fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket,
        isSoftUnlock)


    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)


    /**
     * paymentInfo is required; trip and rentalId arrive as null when omitted, so a caller
     * supplying neither passes no trip or rental identifier.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)


    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)


    /**
     * Global counterpart of actionNavigationFragment: it takes the same Trip, but the
     * NavDirections comes from NavigationMainDirections instead of the private class above.
     */
    fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)


    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()


    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()


    /**
     * All three flags default to false, so a call with no arguments forwards (false, false,
     * false).
     */
    fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)


    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()


    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()


    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()


    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()


    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()


    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()


    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)


    /**
     * trip is optional and arrives as null when only the tutorial is given.
     */
    fun actionGlobalTutorialFragment(
      availableTutorial: AvailableTutorials,
      trip: Trip? = null
    ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)


    /**
     * currentScreen is an Int handed on unchanged; its allowed values are set by the help menu
     * screen, not checked here.
     */
    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)


    /**
     * With no argument, hasReferrer is forwarded as false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)


    /**
     * Returns the private data class typed as NavDirections; no Parcelable or Serializable check
     * runs until getArguments is called on the result.
     */
    fun actionNavigationFragment(`data`: Trip): NavDirections = ActionNavigationFragment(data)
  }
}
