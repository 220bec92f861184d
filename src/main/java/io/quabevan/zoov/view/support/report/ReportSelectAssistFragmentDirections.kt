/*
 * Builds the navigation actions that the report-select-assist screen can follow. Only
 * actionReportMessageFragment creates a directions object defined here. Every other factory passes
 * its arguments unchanged to the function of the same name on NavigationMainDirections, so those
 * actions' IDs and argument handling live there. ActionReportMessageFragment holds five values,
 * packs them into a Bundle under fixed keys when asked, and compares by value across all five.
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
 * The constructor is private, so callers never create an instance and use only the companion
 * functions.
 */
class ReportSelectAssistFragmentDirections private constructor() {
  companion object {
    /**
     * The arguments are stored as given, with no checks; nullable trip and location stay null
     * until getArguments packs them.
     */
    fun actionReportMessageFragment(
        trip: Trip?,
        bikeId: Int,
        location: Location?,
        reportType: ReportType,
        reportItems: ReportItemList
    ): NavDirections = ActionReportMessageFragment(trip, bikeId, location, reportType, reportItems)

    /**
     * Callers that omit departureUseCurrentLocation get true, while the booking and estimate must
     * always be supplied.
     */
    fun actionGlobalBookedFragment(
        booking: Booking,
        estimation: Estimate,
        departureUseCurrentLocation: Boolean = true
    ): NavDirections =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

    /**
     * All three flags default to false, so a call with no arguments forwards (false, false,
     * false).
     */
    fun actionGlobalListPaymentMethodFragment(
        autoDismissOnDefaultPaymentMethod: Boolean = false,
        needDoubleReturn: Boolean = false,
        needRecovery: Boolean = false
    ): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn,
            needRecovery)

    /**
     * Unlike actionReportMessageFragment, this action requires a non-null Trip, although location
     * may still be null.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
        trip: Trip,
        location: Location?,
        reportType: ReportType
    ): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
            location, reportType)

    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    /**
     * This has the same parameters and defaults as endRFID below but forwards to a different
     * NavigationMainDirections function, so the two cannot be swapped.
     */
    fun actionGlobalRestitutionFragment(
        startedTrip: Trip,
        comesFromSocket: Boolean,
        isSoftUnlock: Boolean = false
    ): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
            isSoftUnlock)

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * Both arguments are required here, and the trip is identified by a String ID rather than a
     * Trip object.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String,
        isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
            isMaintenance)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * Only bikeId and comesFromSocketStart are required; the other seven arguments default to
     * null, false or MaintenanceState.NOT_SET and are passed on in the same order.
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
    ): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId,
            comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId,
            softUnlock, skipPreferredBike, maintenanceState)

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * Only the destination is required, and the departure and pickup are forwarded as null when
     * left out.
     */
    fun actionGlobalEstimateFragment(
        selectedDestination: Place,
        selectedDeparture: Place? = null,
        pickup: Pickup? = null
    ): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * Only openMode is required, and the three optional values are forwarded as null in the order
     * departure, arrival, deep-link destination.
     */
    fun actionGlobalSearchFragment(
        openMode: OpenMode,
        departure: Place? = null,
        arrival: Place? = null,
        deepLinkSearchDestination: String? = null
    ): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
            deepLinkSearchDestination)

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalStartOnBoardingDialogFragment(
        hasReferrer: Boolean = false
    ): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * The trip defaults to null, so a tutorial can be opened without an active trip.
     */
    fun actionGlobalTutorialFragment(
        availableTutorial: AvailableTutorials,
        trip: Trip? = null
    ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * This takes the same three arguments as actionGlobalRestitutionFragment, with isSoftUnlock
     * also defaulting to false.
     */
    fun endRFID(
        startedTrip: Trip,
        comesFromSocket: Boolean,
        isSoftUnlock: Boolean = false
    ): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    /**
     * Only paymentInfo is required, and the ended trip and rental ID are forwarded as null when
     * left out.
     */
    fun actionGlobalPaymentCheckoutFragment(
        paymentInfo: PaymentInfo,
        trip: TripEnded? = null,
        rentalId: String? = null
    ): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    /**
     * The trailing comma after the single parameter is valid Kotlin and has no effect on the call.
     */
    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse,
        ): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()
  }

  /**
   * Holds the arguments for the local report-message action until navigation asks for the action
   * ID and the Bundle.
   */
  class ActionReportMessageFragment(
    public val trip: Trip?,
    public val bikeId: Int,
    public val location: Location?,
    public val reportType: ReportType,
    public val reportItems: ReportItemList
  ) : NavDirections {
    /**
     * Navigation reads this ID to choose which action to follow.
     */
    public override fun getActionId(): Int = R.id.action_reportMessageFragment

    /**
     * A new Bundle is built on each call, and the keys used here must match the argument names the
     * destination reads.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The test looks at the declared class Trip, not at the stored value, so the same branch
        // runs on every call whether trip is null or not. Parcelable is checked first, so a type
        // that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          // The nullable cast lets a null trip be stored under the key without throwing.
          result.putParcelable("trip", this.trip as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip)
        } else {
          // This is reached only when the declared type implements neither interface, and the
          // failure surfaces when the arguments are built, not when the object is created.
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // bikeId is a primitive Int, so it needs no type test.
        result.putInt("bikeId", this.bikeId)
        // android.location.Location implements Parcelable, so this first branch is the one that
        // runs.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
          // The cast is non-null because reportType can never be null.
          result.putParcelable("reportType", this.reportType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
          result.putSerializable("reportType", this.reportType)
        } else {
          throw UnsupportedOperationException(ReportType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // reportItems is also non-nullable, so both branches use non-null casts.
        if (Parcelable::class.java.isAssignableFrom(ReportItemList::class.java)) {
          result.putParcelable("reportItems", this.reportItems as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportItemList::class.java)) {
          result.putSerializable("reportItems", this.reportItems as Serializable)
        } else {
          throw UnsupportedOperationException(ReportItemList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle holds exactly five entries: trip, bikeId, location, reportType and
        // reportItems.
        return result
      }

    /**
     * Two actions are equal only when they are the same class and all five fields match.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing ::class rather than using an is check means an object of any other class is
      // never equal, even one holding the same fields.
      if (other == null || other::class != this::class) return false

      other as ActionReportMessageFragment

      // Kotlin's != on the nullable trip treats two nulls as equal and calls equals otherwise.
      if (this.trip != other.trip) return false
      if (this.bikeId != other.bikeId) return false
      if (this.location != other.location) return false
      if (this.reportType != other.reportType) return false
      if (this.reportItems != other.reportItems) return false

      return true
    }

    /**
     * Combines the five field hashes with the usual multiplier of 31, so it stays consistent with
     * equals. For example, a null trip and bikeId 7 give 0, then 31*0+7 = 7, then a null location
     * gives 31*7+0 = 217, before reportType and reportItems are mixed in.
     */
    public override fun hashCode(): Int {
      // A null trip or location adds 0, so a null field still changes the result through the later
      // multiplications.
      var result = this.trip?.hashCode() ?: 0
      result = 31 * result + this.bikeId
      result = 31 * result + (this.location?.hashCode() ?: 0)
      result = 31 * result + this.reportType.hashCode()
      result = 31 * result + this.reportItems.hashCode()
      return result
    }

    /**
     * Prints every field by its own toString, so a null trip or location appears as "null".
     */
    public override fun toString(): String =
        "ActionReportMessageFragment(trip=${this.trip}, bikeId=${this.bikeId}, location=${this.location}, reportType=${this.reportType}, reportItems=${this.reportItems})"
  }
}
