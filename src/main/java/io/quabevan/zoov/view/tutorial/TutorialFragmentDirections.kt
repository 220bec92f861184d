/*
 * Lists the navigation actions that can be taken from the tutorial screen. Every companion
 * function except actionRestitutionFragment forwards its arguments, with the same defaults, to the
 * matching function of NavigationMainDirections, so its result is whatever that object builds.
 * actionRestitutionFragment instead builds the private ActionRestitutionFragment. That class pairs
 * the action id R.id.action_restitutionFragment with a Bundle of three arguments. The outer class
 * has a private constructor, so it is used only through its companion.
 */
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

class TutorialFragmentDirections private constructor() {
    companion object {
        /**
         * Defaults here must stay in step with those of NavigationMainDirections. A caller that
         * omits departureUseCurrentLocation gets true from this default, and that value is then
         * passed on explicitly, so the callee's own default is never used.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            departureUseCurrentLocation: Boolean = true
        ) = NavigationMainDirections.actionGlobalBookedFragment(booking,estimation,departureUseCurrentLocation)

        fun actionGlobalBordeauxModalFragment() =
            NavigationMainDirections.actionGlobalBordeauxModalFragment()

        fun actionGlobalErrorProductDockingFragment() =
            NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalErrorProductFragment() =
            NavigationMainDirections.actionGlobalErrorProductFragment()

        fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean) =
            NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,isMaintenance)

        fun actionGlobalErrorStackInOrderFragment(tripId: String) =
            NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        /**
         * location may be null and is forwarded unchanged, while trip and reportType are required.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType
        ) = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(
            trip,location,reportType)

        fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int) =
            NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,errorCode)

        /**
         * Only the destination is required. Departure and pickup default to null and are passed on
         * as null.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            selectedDeparture: Place? = null,
            pickup: Pickup? = null
        ) = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

        fun actionGlobalHelpMenuFragment(currentScreen: Int) =
            NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

        fun actionGlobalHomeFragment() =
            NavigationMainDirections.actionGlobalHomeFragment()

        /**
         * All three flags default to false, so a call with no arguments forwards three false
         * values.
         */
        fun actionGlobalListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod: Boolean = false,
            needDoubleReturn: Boolean = false,
            needRecovery: Boolean = false
        ) = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn, needRecovery)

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
            trip: TripEnded? = null,
            rentalId: String? = null
        ) = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

        fun actionGlobalPaymentErrorDialog(pricing: Pricing) =
            NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalReferralFragment() =
            NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment() =
            NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        /**
         * Takes the same parameters as actionRestitutionFragment below. This one forwards to the
         * global action, while the other uses an action id of its own.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ) = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse) =
            NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalRfidPairingFragment() =
            NavigationMainDirections.actionGlobalRfidPairingFragment()

        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            departure: Place? = null,
            arrival: Place? = null,
            deepLinkSearchDestination: String? = null
        ) = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

        fun actionGlobalSplashLoadingFragment() =
            NavigationMainDirections.actionGlobalSplashLoadingFragment()

        /**
         * Nine parameters are forwarded by position, so the order here must match the callee's.
         * bookingId, estimateId and paymentMethodId are all String?, and swapping them would still
         * compile. Only bikeId and comesFromSocketStart are required, and maintenanceState
         * defaults to MaintenanceState.NOT_SET.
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
        ) = NavigationMainDirections.actionGlobalStartAndConnectFragment(
            bikeId,
            comesFromSocketStart,
            bookingId,
            estimateId,
            comesFrom3DS,
            paymentMethodId,
            softUnlock,
            skipPreferredBike,
            maintenanceState
        )

        fun actionGlobalStartOnBoardingDialogFragment(
            hasReferrer: Boolean = false
        ) = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded) =
            NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * Trip defaults to null here, matching TutorialFragmentArgs, which reads an absent or null
         * trip as null.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null
        ) = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        /**
         * Takes the same three arguments as the restitution actions and forwards them to
         * NavigationMainDirections.endRFID.
         */
        fun endRFID(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ) = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

        /**
         * Returns the private ActionRestitutionFragment typed as NavDirections, so callers see
         * only the action id and the argument bundle. Named arguments keep the two Boolean flags
         * from being swapped.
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
     * Holds the three restitution arguments and builds a fresh Bundle from them on each
     * getArguments call. equals and hashCode use all three fields, so two instances with equal
     * fields count as the same directions.
     */
    private class ActionRestitutionFragment(
        @NonNull
        public val startedTrip: Trip,
        public val comesFromSocket: Boolean,
        public val isSoftUnlock: Boolean
    ) : NavDirections {
        /**
         * The navigation controller resolves this id from the current destination or its enclosing
         * graph, so the action must be defined where this direction is used.
         */
        public override fun getActionId(): Int = R.id.action_restitutionFragment

            @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is checked first, as in TutorialFragmentArgs. Unlike the optional
                // trip there, a startedTrip class with neither interface throws
                // UnsupportedOperationException, because this argument is required.
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putParcelable("startedTrip", this.startedTrip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putSerializable("startedTrip", this.startedTrip as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both flags are always written, so the receiving side finds both keys even when
                // they hold false.
                result.putBoolean("comesFromSocket", this.comesFromSocket)
                result.putBoolean("isSoftUnlock", this.isSoftUnlock)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionRestitutionFragment) return false
            // startedTrip is compared with Trip's own equals, so equality of these directions
            // follows whatever that class defines.
            if (this.startedTrip != other.startedTrip) return false
            if (this.comesFromSocket != other.comesFromSocket) return false
            if (this.isSoftUnlock != other.isSoftUnlock) return false
            return true
        }

        public override fun hashCode(): Int {
            // Folds the fields with the factor 31, counting each boolean as 1 or 0. For example,
            // with a startedTrip hash of 2, comesFromSocket true and isSoftUnlock false: 31*2+1
            // gives 63, then 31*63+0 gives 1953.
            var result = this.startedTrip.hashCode()
            result = 31 * result + (if (this.comesFromSocket) 1 else 0)
            result = 31 * result + (if (this.isSoftUnlock) 1 else 0)
            return result
        }

        /**
         * The text includes startedTrip through Trip's toString, so its form follows that class.
         */
        public override fun toString(): String {
            return "ActionRestitutionFragment(startedTrip=${this.startedTrip}, comesFromSocket=${this.comesFromSocket}, isSoftUnlock=${this.isSoftUnlock})"
        }
    }
}
