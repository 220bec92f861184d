/*
 * Builds the navigation actions available from the subscription list screen. One action is defined
 * locally: it opens subscription details and carries a pricing, an edit-mode flag and a default
 * subscription id. Every other factory forwards its arguments unchanged to the matching
 * NavigationMainDirections method and repeats that method's defaults, so this screen can reach the
 * shared global destinations. The local action class gives its action id, packs its fields into a
 * Bundle under named keys, and defines value equality so that two actions with the same arguments
 * compare equal.
 */
package io.quabevan.zoov.view.subscription.list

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
 * Holds no instance state; every factory lives in the companion object, so callers use the class
 * name without constructing it.
 */
class ListSubscriptionFragmentDirections {
  companion object {
    /**
     * This is the only factory that builds a locally defined action instead of delegating, and it
     * has no defaults, so all three arguments must be supplied.
     */
    fun actionSubscriptionDetailsFragment(
      pricing: Pricing,
      isEditMode: Boolean,
      defaultSubscriptionId: String
    ): NavDirections =
        ActionSubscriptionDetailsFragment(pricing, isEditMode, defaultSubscriptionId)

    /**
     * departureUseCurrentLocation defaults to true, so callers that omit it get the departure
     * treated as the user's current location.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean =
        true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, departureUseCurrentLocation)

    /**
     * The parameterless global factories below each return whatever NavigationMainDirections
     * produces for the same name, with no extra logic.
     */
    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * tripId and isMaintenance are both required here and are passed through unchanged.
     */
    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location is the only nullable argument, so a trip can be reported without a known position;
     * trip and reportType are required.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Only selectedDestination is required; a call with just a destination sends null for both
     * selectedDeparture and pickup.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a call with no arguments forwards false, false, false.
     */
    fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * trip and rentalId default to null, so a checkout can be opened from paymentInfo alone.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * isSoftUnlock defaults to false, while startedTrip and comesFromSocket must be given.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required; departure, arrival and deepLinkSearchDestination each default to null
     * when omitted.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
        deepLinkSearchDestination)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * bikeId and comesFromSocketStart are required; every other argument has a default, with
     * maintenanceState defaulting to NOT_SET rather than null.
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
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart,
        bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    /**
     * hasReferrer defaults to false, so a call with no arguments forwards false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so a tutorial can be shown without an associated trip.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    /**
     * Takes the same parameters and default as actionGlobalRestitutionFragment but forwards to
     * NavigationMainDirections.endRFID instead, so the two lead to different actions.
     */
    fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }

  /**
   * Immutable holder for the details action's arguments; NavDirections requires it to report an
   * action id and an argument Bundle.
   */
  class ActionSubscriptionDetailsFragment(
    val pricing: Pricing,
    val isEditMode: Boolean,
    val defaultSubscriptionId: String
  ) : NavDirections {
    /**
     * The id comes from the generated R resources, so renaming that action in the resources
     * changes this reference.
     */
    override fun getActionId(): Int = R.id.action_subscriptionDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is made on the declared Pricing class, not on the runtime object, so the same
        // branch is taken for every instance; if Pricing implemented both interfaces, the
        // Parcelable branch would win because it is checked first.
        if (Parcelable::class.java.isAssignableFrom(Pricing::class.java)) {
          result.putParcelable("pricing", this.pricing as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Pricing::class.java)) {
          result.putSerializable("pricing", this.pricing as Serializable)
        } else {
          // This is only reached when getArguments runs, not when the action is constructed, so an
          // unsupported Pricing type surfaces at navigation time.
          throw UnsupportedOperationException(Pricing::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key strings are the argument names; changing one changes the key under which the
        // value is stored in the Bundle.
        result.putBoolean("isEditMode", this.isEditMode)
        result.putString("defaultSubscriptionId", this.defaultSubscriptionId)
        return result
      }

    /**
     * Two actions are equal when all three arguments match; pricing is compared through its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSubscriptionDetailsFragment) return false
      if (this.pricing != other.pricing) return false
      if (this.isEditMode != other.isEditMode) return false
      if (this.defaultSubscriptionId != other.defaultSubscriptionId) return false
      return true
    }

    /**
     * Combines the fields with the usual 31 multiplier in the same order equals checks them; for
     * example, a pricing hash of 2, isEditMode true and an id hash of 5 give 2*31+1 = 63, then
     * 63*31+5 = 1958.
     */
    override fun hashCode(): Int {
      var result = pricing.hashCode()
      result = 31 * result + (if (isEditMode) 1 else 0)
      result = 31 * result + defaultSubscriptionId.hashCode()
      return result
    }

    /**
     * Lists all three fields, with pricing rendered through its own toString.
     */
    override fun toString(): String =
        "ActionSubscriptionDetailsFragment(pricing=$pricing, isEditMode=$isEditMode, defaultSubscriptionId=$defaultSubscriptionId)"}
}
