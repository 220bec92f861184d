/*
 * Builds the navigation actions the report message screen can take, each returned as a
 * NavDirections for a NavController to follow. The one local action, to the report last step, is a
 * private data class that packs a ReportForm and a ReportType into a Bundle under fixed keys when
 * getArguments runs. Every other companion function forwards its arguments, with the same
 * defaults, to NavigationMainDirections, so global routes are reachable from here without that
 * object being referenced directly. The class cannot be instantiated, so callers use only the
 * companion functions.
 */
package io.quabevan.zoov.view.support.report

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.tutorial.AvailableTutorials
import io.quabevan.zoov.model.support.ReportForm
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
 * The private constructor leaves the companion functions as the only entry points.
 */
class ReportMessageFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same form and type are equal. Being private, it can
   * only be built through actionReportLastStepFragment.
   */
  private data class ActionReportLastStepFragment(
    private val reportForm: ReportForm,
    private val reportType: ReportType,
  ) : NavDirections {
    /**
     * The NavController looks this id up in the navigation graph to find the destination.
     */
    override fun getActionId(): Int = R.id.action_reportLastStepFragment

    /**
     * The casts below cannot be proven at compile time, but each runs only after its
     * isAssignableFrom check has passed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        // A new Bundle is built on every call, so changes made to a returned Bundle do not carry
        // over to later calls.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored as
        // Parcelable. The keys "reportForm" and "reportType" must match the names the receiving
        // destination reads.
        if (Parcelable::class.java.isAssignableFrom(ReportForm::class.java)) {
          result.putParcelable("reportForm", this.reportForm as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportForm::class.java)) {
          result.putSerializable("reportForm", this.reportForm as Serializable)
        } else {
          // Navigation fails loudly here, when arguments are requested, instead of quietly leaving
          // the value out of the Bundle.
          throw UnsupportedOperationException(ReportForm::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same test is repeated for ReportType. If it is an enum class, Java enums implement
        // Serializable, so it would take the putSerializable branch unless it also implements
        // Parcelable.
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
  }

  companion object {
    /**
     * Both values are required, so this action has no defaulted call form.
     */
    fun actionReportLastStepFragment(
      reportForm: ReportForm,
      reportType: ReportType,
    ): NavDirections = ActionReportLastStepFragment(reportForm, reportType)

    /**
     * Omitting departureUseCurrentLocation passes true.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true,
    ): NavDirections =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    /**
     * Global actions without parameters only forward to NavigationMainDirections and carry no
     * arguments of their own.
     */
    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    /**
     * Calling this with no argument sends hasReferrer as false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    fun actionGlobalErrorStartSoftUnlockFragment(
      bikeId: Int,
      errorCode: Int,
    ): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Only openMode is required. Departure, arrival and the deep-link destination each default to
     * null when omitted.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections =
        NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
        deepLinkSearchDestination)

    /**
     * Both values are required here, unlike most global actions, which default their flags.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
        isMaintenance)

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * The destination is required. The departure and the pickup may be left null.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * Every parameter after comesFromSocketStart has a default, so callers may pass only bikeId and
     * comesFromSocketStart; maintenanceState then falls back to NOT_SET.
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
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart,
        bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike,
        maintenanceState)

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    /**
     * isSoftUnlock defaults to false, the same default that actionGlobalRestitutionFragment uses
     * for its matching parameters.
     */
    fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * A tutorial can be opened without a trip, since trip defaults to null.
     */
    fun actionGlobalTutorialFragment(
      availableTutorial: AvailableTutorials,
      trip: Trip? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * Only paymentInfo is required. The ended trip and rentalId are optional and default to null.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null,
    ): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip,
        rentalId)

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * All three flags are Booleans that default to false.
     */
    fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false,
    ): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * Takes the same three parameters and default as endRFID but leads to a different global
     * action.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
        isSoftUnlock)

    /**
     * The location may be null, but the trip and reportType must be given.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    /**
     * The socket's end-verify response is passed through unchanged as the only argument.
     */
    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * As with the other global actions, NavigationMainDirections resolves the target.
     */
    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()
  }
}
