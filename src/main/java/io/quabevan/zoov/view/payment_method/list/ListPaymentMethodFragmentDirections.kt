package io.quabevan.zoov.view.payment_method.list

import android.location.Location
import android.os.Bundle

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

@Suppress("ClassName", "unused")
class ListPaymentMethodFragmentDirections {
  companion object {
    /**
     * Carries no arguments, so the target gets only the action id.
     */
    fun actionAddDiscountFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_addDiscountFragment)

    /**
     * Defaults to false, which matches the default of ActionAddPaymentMethodFragment itself.
     */
    fun actionAddPaymentMethodFragment(needDoubleReturn: Boolean = false): NavDirections =
        ActionAddPaymentMethodFragment(needDoubleReturn)

    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      displayBooking: Boolean = true
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, displayBooking)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections = NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalErrorStackFullFragment(tripId: String, allowRetry: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, allowRetry)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

    fun actionGlobalErrorStartSoftUnlockFragment(startCode: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(startCode, errorCode)

    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      origin: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, origin, pickup)

    fun actionGlobalHelpMenuFragment(menuId: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a bare call reopens this list in its plain mode.
     */
    fun actionGlobalListPaymentMethodFragment(
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false,
      needSetup: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(needDoubleReturn, needRecovery,
        needSetup)

    fun actionGlobalListRfidFragment(): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalNoActivePlanDialog(): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      ended: TripEnded? = null,
      note: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, ended, note)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      showReport: Boolean,
      forceEnd: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, showReport, forceEnd)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections = NavigationMainDirections.actionGlobalRfidPairingFragment()

    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      origin: Place? = null,
      destination: Place? = null,
      query: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, origin, destination, query)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only startMode and needPairing are required. The other seven arguments fall back to null,
     * false or MaintenanceState.NOT_SET.
     */
    fun actionGlobalStartAndConnectFragment(
      startMode: Int,
      needPairing: Boolean,
      rfidTag: String? = null,
      pairingCode: String? = null,
      skipCheck: Boolean = false,
      reason: String? = null,
      needHelp: Boolean = false,
      needLocation: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(startMode, needPairing, rfidTag,
        pairingCode, skipCheck, reason, needHelp, needLocation, maintenanceState)

    fun actionGlobalStartOnBoardingDialogFragment(isFirstLaunch: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isFirstLaunch)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * Both flags default to false, so a bare call opens the wallet with no double return and no
     * recovery.
     */
    fun actionWalletFragment(needDoubleReturn: Boolean = false, needRecovery: Boolean = false): NavDirections =
        ActionWalletFragment(needDoubleReturn, needRecovery)

    /**
     * Takes the same parameters as actionGlobalRestitutionFragment but goes through a separate
     * action.
     */
    fun endRFID(
      startedTrip: Trip,
      showReport: Boolean,
      forceEnd: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, showReport, forceEnd)
  }

  /**
   * Only the needDoubleReturn flag travels to the add-payment-method destination. The bundle key
   * must match the argument name declared for that destination, or the flag is read as its
   * default.
   */
  data class ActionAddPaymentMethodFragment(
    val needDoubleReturn: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_addPaymentMethodFragment

    /**
     * A fresh Bundle is built on every call, so callers may change the result without affecting
     * later navigations.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("needDoubleReturn", this.needDoubleReturn)
      return result
    }
  }

  /**
   * Carries two independent flags to the wallet destination. Both are always written, so the
   * receiver never has to rely on its own defaults for them.
   */
  data class ActionWalletFragment(
    val needDoubleReturn: Boolean = false,
    val needRecovery: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_walletFragment

    /**
     * The keys "needDoubleReturn" and "needRecovery" must stay in step with the destination's
     * argument names. A renamed key leaves the value at its default without any error.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("needDoubleReturn", this.needDoubleReturn)
      result.putBoolean("needRecovery", this.needRecovery)
      return result
    }
  }
}
