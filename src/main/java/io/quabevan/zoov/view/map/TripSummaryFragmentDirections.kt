/*
 * Builds the navigation actions that leave the trip summary screen. The only local action,
 * ActionTripFeedbackFragment, holds the ended trip, a rating, an optional feedback tree, a comment
 * flag and a step number. It packs them into a fresh Bundle for R.id.action_tripFeedbackFragment.
 * Every other companion method forwards its arguments in the same order to
 * NavigationMainDirections and returns that NavDirections unchanged. Each parameter default
 * therefore takes effect here, before the value is passed on. The Bundle keys written in
 * getArguments are the same as the property names, so renaming a property without renaming its key
 * leaves the two out of step.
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
import io.quabevan.zoov.zendesk.model.Rate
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
import io.quabevan.zoov.view.trip_feedback.tree.FeedbackTree
import java.io.Serializable

/**
 * The private constructor stops callers from creating instances. The class serves only as a
 * namespace for the nested action and the companion factories.
 */
class TripSummaryFragmentDirections private constructor() {
  /**
   * An immutable holder of arguments. getArguments builds a new Bundle from these fields on each
   * call, and as a data class, two actions with equal fields compare equal.
   */
  data class ActionTripFeedbackFragment(
    val endedTrip: TripEnded,
    val rate: Rate,
    val feedbackTree: FeedbackTree?,
    val requireComment: Boolean,
    val currentStep: Int
  ) : NavDirections {
    /**
     * The action id is fixed for every instance, and only the arguments vary.
     */
    override fun getActionId(): Int = R.id.action_tripFeedbackFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Uses the same rule as TripSummaryFragmentArgs: Parcelable first, then Serializable, and
        // throws if TripEnded is neither.
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
          result.putParcelable("endedTrip", this.endedTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
          result.putSerializable("endedTrip", this.endedTrip as Serializable)
        } else {
          throw UnsupportedOperationException(TripEnded::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Rate follows the same Parcelable-then-Serializable rule under its own key and throws the
        // same way if it is neither.
        if (Parcelable::class.java.isAssignableFrom(Rate::class.java)) {
          result.putParcelable("rate", this.rate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Rate::class.java)) {
          result.putSerializable("rate", this.rate as Serializable)
        } else {
          throw UnsupportedOperationException(Rate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // feedbackTree has no else branch, unlike the two required values. If FeedbackTree were
        // neither Parcelable nor Serializable, nothing would be written under "feedbackTree" and
        // nothing would be thrown. A null feedbackTree is cast to a nullable type and put as a
        // null entry, so the key is still present in the Bundle.
        if (Parcelable::class.java.isAssignableFrom(FeedbackTree::class.java)) {
          result.putParcelable("feedbackTree", this.feedbackTree as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackTree::class.java)) {
          result.putSerializable("feedbackTree", this.feedbackTree as Serializable?)
        }
        // The primitives go in through typed puts. Through actionTripFeedbackFragment they default
        // to false and 1.
        result.putBoolean("requireComment", this.requireComment)
        result.putInt("currentStep", this.currentStep)
        return result
      }
  }

  public companion object {
    /**
     * Each global action from here on delegates straight to NavigationMainDirections. This screen
     * offers the same app-wide routes without repeating their argument packing.
     */
    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    /**
     * These defaults are applied before forwarding. For example, passing only bikeId = 42 and
     * comesFromSocketStart = true forwards null bookingId, estimateId and paymentMethodId, false
     * for comesFrom3DS, softUnlock and skipPreferredBike, and MaintenanceState.NOT_SET.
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
    ): NavDirections =
        NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart,
        bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike,
        maintenanceState)

    /**
     * endRFID and actionGlobalRestitutionFragment below take the same three parameters, and each
     * defaults isSoftUnlock to false.
     */
    public fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.
        endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * Only the destination is required. Departure and pickup default to null when omitted.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.
        actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

    /**
     * departureUseCurrentLocation defaults to true. It is the only flag in this companion whose
     * default is true.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true
    ): NavDirections = NavigationMainDirections.
        actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * Both identifiers are plain Ints, forwarded as given.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(
      bikeId: Int,
      errorCode: Int
    ): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    public fun actionGlobalErrorStackFullFragment(
      tripId: String,
      isMaintenance: Boolean
    ): NavDirections = NavigationMainDirections.
        actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    /**
     * location is nullable, while trip and reportType must be supplied.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType
    ): NavDirections = NavigationMainDirections.
        actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
        isSoftUnlock)

    /**
     * The socket response object is forwarded whole as the only argument.
     */
    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * A call with no argument forwards hasReferrer = false.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    /**
     * openMode is required, and the two places and the deep-link destination default to null.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null
    ): NavDirections = NavigationMainDirections.
        actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

    /**
     * currentScreen is a plain Int, forwarded unchanged.
     */
    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * trip is nullable here, unlike actionGlobalTripSummaryFragment, so checkout can open
     * without a finished trip.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null
    ): NavDirections = NavigationMainDirections.
        actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    /**
     * Three independent flags, each false unless set.
     */
    public fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false
    ): NavDirections = NavigationMainDirections.
        actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn,
        needRecovery)

    /**
     * Needs a Pricing value; there is no default.
     */
    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    /**
     * trip defaults to null, so the tutorial can be opened without a trip.
     */
    public fun actionGlobalTutorialFragment(
      availableTutorial: AvailableTutorials,
      trip: Trip? = null
    ): NavDirections = NavigationMainDirections.
        actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * endedTrip is non-null and has no default here.
     */
    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * This is the only factory here that builds the local action instead of delegating. For
     * example, actionTripFeedbackFragment(trip, rate) yields a Bundle with the trip and the rate,
     * a null "feedbackTree" entry, requireComment = false and currentStep = 1.
     */
    public fun actionTripFeedbackFragment(
      endedTrip: TripEnded,
      rate: Rate,
      feedbackTree: FeedbackTree? = null,
      requireComment: Boolean = false,
      currentStep: Int = 1
    ): NavDirections = ActionTripFeedbackFragment(endedTrip, rate, feedbackTree,
        requireComment, currentStep)
  }
}
