package io.quabevan.zoov.view.map.report_outcome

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
 * Holds the one local action for this screen. The companion re-exposes global actions so callers
 * can go through this class, keeping each default the same as in NavigationMainDirections.
 */
class ReportOutcomeInTripFragmentDirections {
    data class TripSummaryAction(
        val endedTrip: TripEnded
    ) : NavDirections {
        /**
         * The id must name an action reachable from the current destination in the navigation
         * graph, or navigating with it fails.
         */
        override fun getActionId(): Int = R.id.action_tripSummaryFragment

        /**
         * Each cast runs only inside the branch whose isAssignableFrom check proved it valid, so
         * it cannot fail at runtime.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                // A new Bundle is built on every read of arguments, so callers never share or
                // mutate a previous result.
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type implementing both is stored
                // as a Parcelable. The test runs on the declared class TripEnded, not on the
                // runtime type of endedTrip.
                if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
                    // The key "endedTrip" must match the argument name the destination reads.
                    // Renaming it on one side only leaves the destination without its argument.
                    result.putParcelable("endedTrip", this.endedTrip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
                    result.putSerializable("endedTrip", this.endedTrip as Serializable)
                } else {
                    // This throws when the arguments are read during navigation, not when the
                    // action is built, so a TripEnded that is neither Parcelable nor Serializable
                    // still constructs without error.
                    throw UnsupportedOperationException(TripEnded::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * The text reads ActionTripSummaryFragment, not the class name TripSummaryAction. Log
         * searches should use this string.
         */
        override fun toString(): String = "ActionTripSummaryFragment(endedTrip=$endedTrip)"
    }

    companion object {
        /**
         * This builds the local action with its own id. The global variant below forwards to
         * NavigationMainDirections and may use a different action id.
         */
        fun actionTripSummaryFragment(endedTrip: TripEnded): NavDirections =
            TripSummaryAction(endedTrip)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded) =
            NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        fun actionGlobalHomeFragment() = NavigationMainDirections.actionGlobalHomeFragment()
        /**
         * showBookingSheet defaults to true, so the sheet opens unless a caller passes false.
         */
        fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, showBookingSheet: Boolean = true) =
            NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, showBookingSheet)

        fun actionGlobalHelpMenuFragment(stepId: Int) =
            NavigationMainDirections.actionGlobalHelpMenuFragment(stepId)

        fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode) =
            NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        fun actionGlobalNavigationFragment(data: Trip) =
            NavigationMainDirections.actionGlobalNavigationFragment(data)

        fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null) =
            NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        /**
         * endedTrip and tripId are both optional and passed through as given, including when both
         * are null.
         */
        fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, endedTrip: TripEnded? = null, tripId: String? = null) =
            NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, endedTrip, tripId)

        fun actionGlobalSearchFragment(openMode: OpenMode, destination: Place? = null, origin: Place? = null, usVerticalBarId: String? = null) =
            NavigationMainDirections.actionGlobalSearchFragment(openMode, destination, origin, usVerticalBarId)

        fun actionGlobalEstimateFragment(selectedDestination: Place, origin: Place? = null, oldbooking: Pickup? = null) =
            NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, origin, oldbooking)

        fun actionGlobalErrorProductFragment() = NavigationMainDirections.actionGlobalErrorProductFragment()

        fun actionGlobalErrorStartSoftUnlockFragment(messageCategory: Int, subCategory: Int) =
            NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(messageCategory, subCategory)

        fun actionGlobalErrorStackFullFragment(tripId: String, freeConstraint: Boolean) =
            NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, freeConstraint)

        fun actionGlobalErrorStackInOrderFragment(tripId: String) =
            NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, place: Location?, reportType: ReportType) =
            NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, place, reportType)

        fun actionGlobalErrorProductDockingFragment() = NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalBordeauxModalFragment() = NavigationMainDirections.actionGlobalBordeauxModalFragment()

        fun actionGlobalReferralModalInciteFragment() = NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        fun actionGlobalReferralFragment() = NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalNoActivePlanDialog() = NavigationMainDirections.actionGlobalNoActivePlanDialog()

        fun actionGlobalNoPaymentMethodDialog() = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        fun actionGlobalPaymentErrorDialog(pricing : Pricing) = NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalListSubscriptionFragment() = NavigationMainDirections.actionGlobalListSubscriptionFragment()

        /**
         * All three flags default to false, so a bare call opens the list with none of these
         * options set.
         */
        fun actionGlobalListPaymentMethodFragment(forEstimate: Boolean = false, openFromHelpMenu: Boolean = false, startAt: Boolean = false) =
            NavigationMainDirections.actionGlobalListPaymentMethodFragment(forEstimate, openFromHelpMenu, startAt)

        fun actionGlobalNavigationChangeDestinationFragment() = NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        fun actionGlobalNoPickupsAvailableFragment() = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        fun actionGlobalListRfidFragment() = NavigationMainDirections.actionGlobalListRfidFragment()

        fun actionGlobalRfidPairingFragment() = NavigationMainDirections.actionGlobalRfidPairingFragment()

        fun actionGlobalSplashLoadingFragment() = NavigationMainDirections.actionGlobalSplashLoadingFragment()

        fun actionGlobalRestitutionFragment(startedTrip: Trip, sendToTripSummary: Boolean, onlyPayment: Boolean = false) =
            NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, sendToTripSummary, onlyPayment)

        /**
         * Only mode and needToRefreshSecureMode are required. The other arguments fall back to
         * null, false or MaintenanceState.NOT_SET and are forwarded in this exact order.
         */
        fun actionGlobalStartAndConnectFragment(
            mode: Int,
            needToRefreshSecureMode: Boolean,
            qrCode: String? = null,
            usVerticalBarId: String? = null,
            northAmericaPricingV2: Boolean = false,
            fullName: String? = null,
            isPlugUnlock: Boolean = false,
            isMonoTrip: Boolean = false,
            maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
        ) = NavigationMainDirections.actionGlobalStartAndConnectFragment(mode, needToRefreshSecureMode, qrCode, usVerticalBarId, northAmericaPricingV2, fullName, isPlugUnlock, isMonoTrip, maintenanceState)

        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse) =
            NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalStartOnBoardingDialogFragment(oneShot: Boolean = false) =
            NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(oneShot)

        /**
         * maxBlothLevel defaults to false. The other two values are forwarded unchanged.
         */
        fun endRFID(startedTrip: Trip, endedWitRfid: Boolean, maxBlothLevel: Boolean = false) = NavigationMainDirections.endRFID(startedTrip, endedWitRfid, maxBlothLevel)
    }
}
