package io.quabevan.zoov.view.tutorial

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.NonNull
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
 * Every global action forwards to NavigationMainDirections with the same parameters and defaults,
 * so a change to a global action's arguments must be copied here or calls from this screen will
 * not match.
 */
class TutorialFragmentDirections private constructor() {
    companion object {
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            isNewBooking: Boolean = true
        ) = NavigationMainDirections.actionGlobalBookedFragment(booking,estimation,isNewBooking)

        fun actionGlobalBordeauxModalFragment() =
            NavigationMainDirections.actionGlobalBordeauxModalFragment()

        fun actionGlobalErrorProductDockingFragment() =
            NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalErrorProductFragment() =
            NavigationMainDirections.actionGlobalErrorProductFragment()

        fun actionGlobalErrorStackFullFragment(tripId: String, isPlugging: Boolean) =
            NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,isPlugging)

        fun actionGlobalErrorStackInOrderFragment(tripId: String) =
            NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            userLocation: Location?,
            reportType: ReportType
        ) = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(
            trip,userLocation,reportType)

        fun actionGlobalErrorStartSoftUnlockFragment(errorCode: Int, tripStatusCode: Int) =
            NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(errorCode,tripStatusCode)

        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            departurePlace: Place? = null,
            pickup: Pickup? = null
        ) = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, departurePlace, pickup)

        fun actionGlobalHelpMenuFragment(source: Int) =
            NavigationMainDirections.actionGlobalHelpMenuFragment(source)

        fun actionGlobalHomeFragment() =
            NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalListPaymentMethodFragment(
            selectable: Boolean = false,
            fromCheckout: Boolean = false,
            ongoingTrip: Boolean = false
        ) = NavigationMainDirections.actionGlobalListPaymentMethodFragment(selectable, fromCheckout, ongoingTrip)

        fun actionGlobalListRfidFragment() =
            NavigationMainDirections.actionGlobalListRfidFragment()

        fun actionGlobalListSubscriptionFragment() =
            NavigationMainDirections.actionGlobalListSubscriptionFragment()

        fun actionGlobalNavigationChangeDestinationFragment() =
            NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        fun actionGlobalNavigationFragment(data: Trip) =
            NavigationMainDirections.actionGlobalNavigationFragment(data)

        fun actionGlobalNoActivePlanDialog() =
            NavigationMainDirections.actionGlobalNoActivePlanDialog()

        fun actionGlobalNoPaymentMethodDialog() =
            NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        fun actionGlobalNoPickupsAvailableFragment() =
            NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode) =
            NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            endedTrip: TripEnded? = null,
            status: String? = null
        ) = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, endedTrip, status)

        fun actionGlobalPaymentErrorDialog(pricing: Pricing) =
            NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalReferralFragment() =
            NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment() =
            NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            isReturnSocket: Boolean,
            isSoftLock: Boolean = false
        ) = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, isReturnSocket, isSoftLock)

        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse) =
            NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalRfidPairingFragment() =
            NavigationMainDirections.actionGlobalRfidPairingFragment()

        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            departure: Place? = null,
            arrival: Place? = null,
            searchText: String? = null
        ) = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, searchText)

        fun actionGlobalSplashLoadingFragment() =
            NavigationMainDirections.actionGlobalSplashLoadingFragment()

        fun actionGlobalStartAndConnectFragment(
            errorCode: Int,
            boot: Boolean,
            address: String? = null,
            tripStatusCode: String? = null,
            isBookingReturn: Boolean = false,
            uid: String? = null,
            commandKill: Boolean = false,
            scanBottomButtonShouldBeVisible: Boolean = false,
            maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
        ) = NavigationMainDirections.actionGlobalStartAndConnectFragment(
            errorCode,
            boot,
            address,
            tripStatusCode,
            isBookingReturn,
            uid,
            commandKill,
            scanBottomButtonShouldBeVisible,
            maintenanceState
        )

        fun actionGlobalStartOnBoardingDialogFragment(
            fromLaunch: Boolean = false
        ) = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(fromLaunch)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded) =
            NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * Reopening the tutorial screen from itself builds its args through TutorialFragmentArgs,
         * so trip may again be null.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null
        ) = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        fun endRFID(
            startedTrip: Trip,
            fromStartRide: Boolean,
            isWaitingForSoftLock: Boolean = false
        ) = NavigationMainDirections.endRFID(startedTrip, fromStartRide, isWaitingForSoftLock)

        /**
         * This is the only action local to this screen; it is typed as NavDirections so callers
         * cannot reach ActionRestitutionFragment's fields.
         */
        fun actionRestitutionFragment(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ): NavDirections = ActionRestitutionFragment(
            startedTrip = startedTrip,
            comesFromSocket = comesFromSocket,
            isSoftUnlock = isSoftUnlock
        )
    }

    /**
     * startedTrip is required: unlike the Trip in TutorialFragmentArgs there is no null path, and
     * the getter throws if Trip cannot be stored in a Bundle.
     */
    private class ActionRestitutionFragment(
        @NonNull
        public val startedTrip: Trip,
        public val comesFromSocket: Boolean,
        public val isSoftUnlock: Boolean
    ) : NavDirections {
        /**
         * The id must match an action declared for this destination in the navigation graph, or
         * navigate() will fail at runtime.
         */
        public override fun getActionId(): Int = R.id.action_restitutionFragment

        /**
         * A fresh Bundle is built on each read, so changing the returned bundle does not change
         * this action.
         */
            @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putParcelable("startedTrip", this.startedTrip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putSerializable("startedTrip", this.startedTrip as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both booleans are always written, so the receiving screen never has to fall back
                // to a default for them.
                result.putBoolean("comesFromSocket", this.comesFromSocket)
                result.putBoolean("isSoftUnlock", this.isSoftUnlock)
                return result
            }

        /**
         * Equality covers every argument, so two actions with the same trip and flags are treated
         * as the same navigation request.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionRestitutionFragment) return false
            if (this.startedTrip != other.startedTrip) return false
            if (this.comesFromSocket != other.comesFromSocket) return false
            if (this.isSoftUnlock != other.isSoftUnlock) return false
            return true
        }

        /**
         * Uses the usual 31 multiplier over the three fields in order, e.g. a trip hash of h with
         * comesFromSocket true and isSoftUnlock false gives (31*h + 1)*31 + 0; this keeps it
         * consistent with equals.
         */
        public override fun hashCode(): Int {
            var result = this.startedTrip.hashCode()
            result = 31 * result + (if (this.comesFromSocket) 1 else 0)
            result = 31 * result + (if (this.isSoftUnlock) 1 else 0)
            return result
        }

        /**
         * The trip is printed through its own toString, so whatever that includes will appear in
         * logs of this action.
         */
        public override fun toString(): String {
            return "ActionRestitutionFragment(startedTrip=${this.startedTrip}, comesFromSocket=${this.comesFromSocket}, isSoftUnlock=${this.isSoftUnlock})"
        }
    }
}
