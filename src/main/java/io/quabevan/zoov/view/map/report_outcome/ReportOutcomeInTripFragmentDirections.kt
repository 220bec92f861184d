/*
 * Builds the navigation directions used to leave the in-trip report outcome screen. Only the trip
 * summary action is built here: TripSummaryAction pairs a fixed destination id with a Bundle
 * holding the ended trip. Every other companion function passes its arguments unchanged to
 * NavigationMainDirections and returns whatever that object builds. A NavDirections value carries
 * an action id and an argument Bundle, and androidx navigation reads both when it navigates. No
 * state is kept between calls apart from the fields of each returned action.
 */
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
 * Holds no instance state and is used only through its companion object, so creating an instance
 * is never needed.
 */
class ReportOutcomeInTripFragmentDirections {
    /**
     * Being a data class, two actions built from equal TripEnded values compare equal and share a
     * hash code.
     */
    data class TripSummaryAction(
        val endedTrip: TripEnded
    ) : NavDirections {
        /**
         * The id is the same constant for every trip; only the Bundle changes with endedTrip.
         */
        override fun getActionId(): Int = R.id.action_tripSummaryFragment

        /**
         * The casts below are only reached after the runtime type check has passed, so the
         * suppression only silences the compiler's static warning.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                // A new Bundle is built on every call, so changing a returned Bundle never affects
                // later calls.
                val result = Bundle()
                // The branch is chosen from the declared class TripEnded, not from the runtime
                // class of endedTrip. If TripEnded implements both interfaces, the Parcelable path
                // wins.
                if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
                    result.putParcelable("endedTrip", this.endedTrip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
                    // Reached only when TripEnded is Serializable but not Parcelable.
                    result.putSerializable("endedTrip", this.endedTrip as Serializable)
                } else {
                    // Construction of the action always succeeds. The failure only appears when
                    // getArguments is called, typically at navigation time.
                    throw UnsupportedOperationException(TripEnded::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Whoever reads this Bundle must use the key "endedTrip" and the same storage
                // type, Parcelable or Serializable, that was chosen above.
                return result
            }

        /**
         * The label says ActionTripSummaryFragment rather than the class name, replacing the data
         * class's default text.
         */
        override fun toString(): String = "ActionTripSummaryFragment(endedTrip=$endedTrip)"
    }

    companion object {
        /**
         * The return type is declared as NavDirections, so callers cannot reach
         * TripSummaryAction's endedTrip field without a cast.
         */
        fun actionTripSummaryFragment(endedTrip: TripEnded): NavDirections =
            TripSummaryAction(endedTrip)

        /**
         * Same argument as the local action, but the directions come from
         * NavigationMainDirections, not from TripSummaryAction.
         */
        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded) =
            NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        fun actionGlobalHomeFragment() = NavigationMainDirections.actionGlobalHomeFragment()
        /**
         * departureUseCurrentLocation defaults to true, so the departure is treated as the user's
         * current location unless a caller passes false.
         */
        fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean = true) =
            NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

        /**
         * currentScreen is forwarded with no range or validity check.
         */
        fun actionGlobalHelpMenuFragment(currentScreen: Int) =
            NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

        fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode) =
            NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        fun actionGlobalNavigationFragment(data: Trip) =
            NavigationMainDirections.actionGlobalNavigationFragment(data)

        /**
         * When trip is omitted, null is forwarded explicitly rather than being left out.
         */
        fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null) =
            NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        /**
         * trip and rentalId are both optional and passed through as given, including when both
         * are null.
         */
        fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, trip: TripEnded? = null, rentalId: String? = null) =
            NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

        /**
         * openMode is the only required argument; departure, arrival and deepLinkSearchDestination
         * are each forwarded as null when left out.
         */
        fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null, arrival: Place? = null, deepLinkSearchDestination: String? = null) =
            NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

        /**
         * selectedDestination is required, while selectedDeparture and pickup may each be null.
         */
        fun actionGlobalEstimateFragment(selectedDestination: Place, selectedDeparture: Place? = null, pickup: Pickup? = null) =
            NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

        fun actionGlobalErrorProductFragment() = NavigationMainDirections.actionGlobalErrorProductFragment()

        /**
         * Both ids are plain Ints passed in this order; swapping bikeId and errorCode would still
         * compile.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int) =
            NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

        fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean) =
            NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

        fun actionGlobalErrorStackInOrderFragment(tripId: String) =
            NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        /**
         * location may be null, for instance when no position is known, and is forwarded as given.
         */
        fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?, reportType: ReportType) =
            NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

        fun actionGlobalErrorProductDockingFragment() = NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalBordeauxModalFragment() = NavigationMainDirections.actionGlobalBordeauxModalFragment()

        fun actionGlobalReferralModalInciteFragment() = NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        fun actionGlobalReferralFragment() = NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalNoActivePlanDialog() = NavigationMainDirections.actionGlobalNoActivePlanDialog()

        fun actionGlobalNoPaymentMethodDialog() = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        /**
         * pricing is required and non-null.
         */
        fun actionGlobalPaymentErrorDialog(pricing : Pricing) = NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalListSubscriptionFragment() = NavigationMainDirections.actionGlobalListSubscriptionFragment()

        /**
         * All three flags default to false and share the Boolean type, so positional calls in the
         * wrong order compile silently; named arguments avoid that.
         */
        fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false, needDoubleReturn: Boolean = false, needRecovery: Boolean = false) =
            NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn, needRecovery)

        fun actionGlobalNavigationChangeDestinationFragment() = NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        fun actionGlobalNoPickupsAvailableFragment() = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        fun actionGlobalListRfidFragment() = NavigationMainDirections.actionGlobalListRfidFragment()

        fun actionGlobalRfidPairingFragment() = NavigationMainDirections.actionGlobalRfidPairingFragment()

        fun actionGlobalSplashLoadingFragment() = NavigationMainDirections.actionGlobalSplashLoadingFragment()

        /**
         * comesFromSocket must be given explicitly, while isSoftUnlock falls back to false.
         */
        fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false) =
            NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

        /**
         * Only bikeId and comesFromSocketStart are required. The other arguments fall back to
         * null, false or MaintenanceState.NOT_SET and are forwarded in this exact order.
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
        ) = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

        /**
         * The verify response is forwarded whole, without being inspected here.
         */
        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse) =
            NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        /**
         * hasReferrer is false when callers omit it.
         */
        fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false) =
            NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

        /**
         * isSoftUnlock defaults to false. The other two values are forwarded unchanged.
         */
        fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false) = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
    }
}
