/*
 * Builds the NavDirections objects used to leave the error-stack maintenance screen. Nearly every
 * factory in the companion passes its arguments unchanged to NavigationMainDirections, so these
 * global actions keep one definition shared with other screens. Only the report-select action is
 * built here, through the nested ActionReportSelectFragment. That class turns its trip, location
 * and report type into an action id and a Bundle for the NavController. It also defines equality
 * from those three values.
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
 * The private constructor stops instances from being created, so callers reach every action
 * through the companion object's functions.
 */
class ErrorStackMaintenanceFragmentDirections private constructor() {
  companion object {
    /**
     * Only booking and estimation must be given. When departureUseCurrentLocation is omitted, true
     * is forwarded.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, departureUseCurrentLocation)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * Both the trip id and the maintenance flag are required. This call gives no default for
     * either.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * Here trip must be non-null and only location may be null. In actionReportSelectFragment
     * below, trip may be null as well.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Only the destination is required. A call with just a Place forwards null for both the
     * departure and the pickup.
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
    ): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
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

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * paymentInfo is required. The ended trip and the rental id default to null, so a checkout can
     * be opened with only payment details.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null,
    ): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * Both comesFromSocket and the trip must be given. isSoftUnlock falls back to false.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
        isSoftUnlock)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is the only required argument. The two places and the deep-link destination forward
     * as null when omitted.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required; maintenanceState defaults to NOT_SET when
     * the caller does not pass a state.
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
    ): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId,
        estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike,
        maintenanceState)

    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * This is the only factory that does not delegate to NavigationMainDirections. It builds the
     * local action class, and unlike the global maintenance action it accepts a null trip.
     */
    public fun actionReportSelectFragment(
      trip: Trip?,
      location: Location?,
      reportType: ReportType,
    ): NavDirections =
        ErrorStackMaintenanceFragmentDirections.ActionReportSelectFragment(trip,
        location, reportType)

    /**
     * Takes the same three arguments and default as actionGlobalRestitutionFragment but forwards
     * them to a separate action.
     */
    public fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }

  /**
   * Holds the arguments as read-only properties. Serialization into a Bundle is deferred until
   * getArguments is called.
   */
  class ActionReportSelectFragment(
    public val trip: Trip?,
    public val location: Location?,
    public val reportType: ReportType,
  ) : NavDirections {
    /**
     * Tells the NavController which action to run. The Bundle from getArguments supplies its
     * arguments.
     */
    public override fun getActionId(): Int = R.id.action_reportSelectFragment

    /**
     * The casts below cannot be proven at compile time. Each branch is chosen at runtime by
     * isAssignableFrom, so only the cast that matches the class's real supertype ever runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // If Trip implements Parcelable, it is stored under the key "trip". The nullable cast lets
        // a null trip be stored as null instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable?)
        } else {
          // Reached only when Trip is neither Parcelable nor Serializable. The failure surfaces
          // when navigation reads the arguments, not when the object is constructed.
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // android.location.Location implements Parcelable, so this first branch stores it without
        // a cast. A null location is stored as null.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("location", this.location)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // reportType is non-null, so it is cast to a non-null type. A Kotlin enum is Serializable,
        // so an enum ReportType lands in the second branch.
        if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
          result.putParcelable("reportType", this.reportType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
          result.putSerializable("reportType", this.reportType as Serializable)
        } else {
          throw UnsupportedOperationException(ReportType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Two directions are equal when trip, location and reportType are all equal. Two nulls count
     * as equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionReportSelectFragment) return false
      if (this.trip != other.trip) return false
      if (this.location != other.location) return false
      if (this.reportType != other.reportType) return false
      return true
    }

    public override fun hashCode(): Int {
      // Each null argument contributes 0. For example, with trip and location both null, result
      // stays 0 through two steps and ends as reportType.hashCode(). This keeps hashCode in step
      // with equals.
      var result = trip?.hashCode() ?: 0
      result = 31 * result + (location?.hashCode() ?: 0)
      result = 31 * result + reportType.hashCode()
      return result
    }

    /**
     * Only used for logging and debugging. It is not read back anywhere in the shown code.
     */
    public override fun toString(): String =
        "ActionReportSelectFragment(trip=${this.trip}, location=${this.location}, reportType=${this.reportType})"
  }
}
