/*
 * Builds navigation actions for the report-selection screen, each a NavDirections value that pairs
 * an action id with a Bundle of arguments. Two actions, to the report message screen and to the
 * direct scan screen, are built by private data classes here, whose getArguments writes each field
 * under a fixed string key. Every other function forwards its arguments, defaults included,
 * unchanged to NavigationMainDirections. Object arguments are packed after a run-time check of
 * their declared class: Parcelable first, then Serializable, otherwise an exception. No state is
 * kept between calls, so each call returns a new value.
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
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class ReportSelectFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal trip, bikeId, location, reportType and
   * reportItems compare equal, so equal arguments give equal directions.
   */
  private data class ActionReportMessageFragment(
    public val trip: Trip?,
    public val bikeId: Int,
    public val location: Location?,
    public val reportType: ReportType,
    public val reportItems: ReportItemList
  ) : NavDirections {
    /**
     * The returned id selects the action in the navigation graph; the Bundle from getArguments is
     * delivered with it.
     */
    override fun getActionId(): Int = R.id.action_reportMessageFragment

    /**
     * A new Bundle is built on every call, so changing it does not affect later calls.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class Trip, not on the runtime value, so a null trip
        // still goes through the chosen branch and is stored as a null entry under "trip".
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable?)
        } else {
          // Reached only when the declared type implements neither interface; the exception then
          // comes from getArguments at navigation time rather than from building the action.
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Primitives need no type check; bikeId is stored as an Int under "bikeId".
        result.putInt("bikeId", this.bikeId)
        // android.location.Location implements Parcelable, so the first branch is taken and a null
        // location is stored as null.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An enum implements Serializable through java.lang.Enum, so an enum ReportType that is
        // not Parcelable is stored by putSerializable.
        if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
          result.putParcelable("reportType", this.reportType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
          result.putSerializable("reportType", this.reportType as Serializable?)
        } else {
          throw UnsupportedOperationException(ReportType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // reportItems is non-null, so whichever branch is taken stores a real value under
        // "reportItems".
        if (Parcelable::class.java.isAssignableFrom(ReportItemList::class.java)) {
          result.putParcelable("reportItems", this.reportItems as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReportItemList::class.java)) {
          result.putSerializable("reportItems", this.reportItems as Serializable?)
        } else {
          throw UnsupportedOperationException(ReportItemList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "trip", "bikeId", "location", "reportType" and "reportItems" are the names a
        // reader of this Bundle must use.
        return result
      }
  }

  /**
   * Same pattern as the report message action: a data class whose equality depends on estimation,
   * scanForResult and skipPreferredBike.
   */
  private data class ActionDirectScanFragment(
    public val estimation: Estimate?,
    public val scanForResult: Boolean,
    public val skipPreferredBike: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_directScanFragment

    /**
     * Only estimation needs the Parcelable or Serializable check; the two flags are written as
     * plain Booleans.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the Estimate class, so a null estimation is still written, as null,
        // under "estimation".
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putParcelable("estimation", this.estimation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putSerializable("estimation", this.estimation as Serializable?)
        } else {
          throw UnsupportedOperationException(Estimate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle key is "scanForResult", matching the field name.
        result.putBoolean("scanForResult", this.scanForResult)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        return result
      }
  }

  /**
   * Global actions are delegated to NavigationMainDirections, so they can be used from this screen
   * with the same argument lists and defaults.
   */
  companion object {
    /**
     * Takes no arguments and returns whatever NavigationMainDirections builds for the home screen.
     */
    public fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * isSoftUnlock defaults to false, so callers have to opt in to a soft unlock.
     */
    public fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false):
        NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * Only bikeId and comesFromSocketStart are required; maintenanceState falls back to NOT_SET
     * when not given.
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
        comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike,
        maintenanceState)

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * Only openMode is required; departure, arrival and deepLinkSearchDestination default to null
     * and are passed on as null.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, deepLinkSearchDestination)

    /**
     * Builds the local data class directly instead of delegating; trip and location may be null,
     * while reportType and reportItems may not.
     */
    public fun actionReportMessageFragment(
      trip: Trip?,
      bikeId: Int,
      location: Location?,
      reportType: ReportType,
      reportItems: ReportItemList
    ): NavDirections = ActionReportMessageFragment(trip, bikeId, location, reportType, reportItems)

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    /**
     * paymentInfo is required; when trip and rentalId are left out they are forwarded as null.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * trip defaults to null, so a tutorial can be opened without a trip.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip?
        = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * Both bikeId and errorCode are plain Ints with no defaults; they are forwarded unchanged.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * departureUseCurrentLocation defaults to true; callers pass false when the departure is not
     * the current location.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    /**
     * trip is required here, unlike the report message action, while location may still be null.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * All three flags default to false, so a call with no arguments forwards false, false, false.
     */
    public fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * Same parameters and defaults as endRFID, with isSoftUnlock false unless passed.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    /**
     * Both arguments are required; tripId is a String here, not a Trip object.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * selectedDestination is required; selectedDeparture and pickup default to null.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * The parameter is named estimate but is stored in the estimation field and written under the
     * "estimation" key; both flags default to false.
     */
    public fun actionDirectScanFragment(
      estimate: Estimate?,
      scanForResult: Boolean = false,
      skipPreferredBike: Boolean = false
    ): NavDirections = ActionDirectScanFragment(estimate, scanForResult, skipPreferredBike)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    /**
     * Takes an ended trip, of type TripEnded rather than Trip, and forwards it unchanged.
     */
    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * hasReferrer defaults to false when no referrer is passed.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * The parameter is named data in backticks and is forwarded as the trip argument.
     */
    public fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)
  }
}
