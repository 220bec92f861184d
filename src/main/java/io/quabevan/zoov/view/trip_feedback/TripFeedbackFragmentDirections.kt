/*
 * Supplies the NavDirections a trip feedback screen can use to navigate elsewhere. All helpers but
 * actionTripFeedbackFragmentSelf pass their arguments unchanged to NavigationMainDirections, so
 * each global action is defined in one place. The self action is built here as an
 * ActionTripFeedbackFragmentSelf value, which reports its action id from R and packs its five
 * arguments into a Bundle under fixed string keys when asked. Default values live only in the
 * factory functions, so the class constructor needs every argument spelled out.
 */
package io.quabevan.zoov.view.trip_feedback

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

public class TripFeedbackFragmentDirections {
  /**
   * Being a companion, these functions are called on the class itself, as
   * TripFeedbackFragmentDirections.actionGlobalHomeFragment(), with no instance needed.
   */
  public companion object {
    /**
     * departureUseCurrentLocation defaults to true, so a caller giving only booking and estimation
     * still passes all three values on.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean =
        true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
        estimation, departureUseCurrentLocation)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location is nullable and has no default, so callers must pass it explicitly even when it is
     * null.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Only the destination is required; departure and pickup default to null and are forwarded as
     * null.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a call with no arguments yields directions with every
     * flag off.
     */
    fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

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
      trip: TripEnded? = null,
      rentalId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * comesFromSocket has no default and must be given; isSoftUnlock falls back to false.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required, while departure, arrival and deepLinkSearchDestination default to
     * null.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, deepLinkSearchDestination)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required; the rest default to null, false or
     * MaintenanceState.NOT_SET, and all nine are forwarded in the same order.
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
        comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike,
        maintenanceState)

    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so a tutorial can be opened with no trip attached.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * Unlike the other helpers, this builds the self action here and fills in the defaults: a call
     * with only endedTrip and rate yields no feedback tree, no required comment and currentStep 1.
     */
    fun actionTripFeedbackFragmentSelf(
      endedTrip: TripEnded,
      rate: Rate,
      feedbackTree: FeedbackTree? = null,
      requireComment: Boolean = false,
      currentStep: Int = 1,
    ): NavDirections = ActionTripFeedbackFragmentSelf(endedTrip, rate, feedbackTree, requireComment,
        currentStep)

    /**
     * comesFromSocket must be given; isSoftUnlock defaults to false.
     */
    fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }

  /**
   * Holds one feedback step's arguments; only feedbackTree may be null, and the constructor has no
   * defaults.
   */
  public class ActionTripFeedbackFragmentSelf(
    public val endedTrip: TripEnded,
    public val rate: Rate,
    public val feedbackTree: FeedbackTree?,
    public val requireComment: Boolean,
    public val currentStep: Int,
  ) : NavDirections {
    /**
     * Returns the self action id, so navigating with this re-enters the feedback destination with
     * new arguments, such as a higher currentStep.
     */
    public override fun getActionId(): Int =
        R.id.action_tripFeedbackFragment_self

    /**
     * Builds a fresh Bundle on each call; the keys match the property names and must match what
     * the destination reads back.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the declared class TripEnded, not on the runtime value, so every
        // instance takes the same branch; Parcelable is tried first when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
          result.putParcelable("endedTrip", this.endedTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
          result.putSerializable("endedTrip", this.endedTrip as Serializable)
        } else {
          // When TripEnded implements neither interface, getArguments throws
          // UnsupportedOperationException instead of returning a partial Bundle.
          throw UnsupportedOperationException(TripEnded::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Rate goes through the same Parcelable-then-Serializable check as endedTrip, with the
        // same exception when neither applies.
        if (Parcelable::class.java.isAssignableFrom(Rate::class.java)) {
          result.putParcelable("rate", this.rate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Rate::class.java)) {
          result.putSerializable("rate", this.rate as Serializable)
        } else {
          throw UnsupportedOperationException(Rate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable casts let a null feedbackTree be stored as a null value under its key;
        // there is no else branch, so if FeedbackTree implements neither interface the key is left
        // out and no exception is thrown.
        if (Parcelable::class.java.isAssignableFrom(FeedbackTree::class.java)) {
          result.putParcelable("feedbackTree", this.feedbackTree as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackTree::class.java)) {
          result.putSerializable("feedbackTree", this.feedbackTree as Serializable?)
        }
        // Primitive arguments are stored directly and need no type check.
        result.putBoolean("requireComment", this.requireComment)
        result.putInt("currentStep", this.currentStep)
        return result
      }

    /**
     * Two directions are equal only when all five arguments are equal, each compared with its own
     * equals; the identity check settles the same-instance case early.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionTripFeedbackFragmentSelf) return false
      if (this.endedTrip != other.endedTrip) return false
      if (this.rate != other.rate) return false
      if (this.feedbackTree != other.feedbackTree) return false
      if (this.requireComment != other.requireComment) return false
      if (this.currentStep != other.currentStep) return false
      return true
    }

    /**
     * Combines field hashes with the multiplier 31 so that equal objects hash alike. For example,
     * an endedTrip hash of 2, a rate hash of 3, a null tree, requireComment true and step 1 give
     * 2, then 65, then 2015, then 62466, then 1936447; Int overflow simply wraps.
     */
    public override fun hashCode(): Int {
      var result = endedTrip.hashCode()
      result = 31 * result + rate.hashCode()
      // A null feedbackTree contributes 0, matching the null-safe comparison in equals.
      result = 31 * result + (feedbackTree?.hashCode() ?: 0)
      // The boolean is folded in as 1 for true and 0 for false.
      result = 31 * result + (if (requireComment) 1 else 0)
      result = 31 * result + currentStep
      return result
    }

    /**
     * Prints all five arguments using each value's own toString, with a null tree shown as null.
     */
    public override fun toString(): String =
        "ActionTripFeedbackFragmentSelf(endedTrip=$endedTrip, rate=$rate, feedbackTree=$feedbackTree, requireComment=$requireComment, currentStep=$currentStep)"
  }
}
