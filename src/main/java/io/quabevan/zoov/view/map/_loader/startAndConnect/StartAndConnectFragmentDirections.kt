/*
 * Gathers the navigation actions that can be taken from the start-and-connect screen as factory
 * functions, each returning NavDirections. Every function except actionNavigationFragment forwards
 * its arguments, defaults included, to the function of the same name on NavigationMainDirections,
 * so that object supplies the destination id and the argument bundle. actionNavigationFragment
 * instead builds the nested ActionNavigationFragment, which stores a Trip under the key "data" and
 * uses the local action R.id.action_navigationFragment. Callers pass the result to a
 * NavController, which reads getActionId and getArguments when it navigates.
 */
package io.quabevan.zoov.view.map._loader.startAndConnect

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
 * Holds no state of its own, and every factory sits in the companion object, so callers reach them
 * through the class name without making an instance.
 */
class StartAndConnectFragmentDirections {
    companion object {
        /**
         * departureUseCurrentLocation defaults to true here, unlike the other boolean defaults in
         * this object, which are false.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            departureUseCurrentLocation: Boolean = true,
        ): NavDirections =
            NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

        fun actionGlobalBordeauxModalFragment(): NavDirections =
            NavigationMainDirections.actionGlobalBordeauxModalFragment()

        fun actionGlobalErrorProductDockingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalErrorProductFragment(): NavDirections =
            NavigationMainDirections.actionGlobalErrorProductFragment()

        /**
         * isMaintenance has no default, so each caller must state it explicitly next to the trip
         * id.
         */
        fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
            NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
            NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        /**
         * location is nullable and is forwarded as is, so a missing position fix still reaches the
         * destination as null instead of blocking navigation.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType,
        ): NavDirections =
            NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(
                trip,
                location,
                reportType,
            )

        /**
         * bikeId and errorCode are passed through as raw ints, with no range check at this layer.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
            NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

        /**
         * Only the destination is required; departure and pickup stay null unless given, and the
         * destination decides what a null departure means.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            selectedDeparture: Place? = null,
            pickup: Pickup? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalEstimateFragment(
                selectedDestination,
                selectedDeparture,
                pickup,
            )

        /**
         * currentScreen is a plain Int that is forwarded unchecked, so any value the caller picks
         * reaches the help menu unchanged.
         */
        fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
            NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

        fun actionGlobalHomeFragment(): NavDirections =
            NavigationMainDirections.actionGlobalHomeFragment()

        /**
         * All three flags are Boolean and default to false, so a single positional true sets
         * autoDismissOnDefaultPaymentMethod, and named arguments are needed to set only
         * needDoubleReturn or needRecovery.
         */
        fun actionGlobalListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod: Boolean = false,
            needDoubleReturn: Boolean = false,
            needRecovery: Boolean = false,
        ): NavDirections =
            NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn, needRecovery)

        fun actionGlobalListRfidFragment(): NavDirections =
            NavigationMainDirections.actionGlobalListRfidFragment()

        fun actionGlobalListSubscriptionFragment(): NavDirections =
            NavigationMainDirections.actionGlobalListSubscriptionFragment()

        fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
            NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        /**
         * Goes through the global action; actionNavigationFragment below reaches the same kind of
         * screen with the same Trip argument, but through the local action id.
         */
        fun actionGlobalNavigationFragment(data: Trip): NavDirections =
            NavigationMainDirections.actionGlobalNavigationFragment(data)

        fun actionGlobalNoActivePlanDialog(): NavDirections =
            NavigationMainDirections.actionGlobalNoActivePlanDialog()

        fun actionGlobalNoPaymentMethodDialog(): NavDirections =
            NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
            NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        /**
         * Both the trip and the PauseMode are required and are forwarded unchanged.
         */
        fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
            NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        /**
         * paymentInfo is required, while the ended trip and rentalId are optional and may both be
         * null, for example when only paymentInfo is known.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            trip: TripEnded? = null,
            rentalId: String? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalPaymentCheckoutFragment(
                paymentInfo,
                trip,
                rentalId,
            )

        fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
            NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalReferralFragment(): NavDirections =
            NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment(): NavDirections =
            NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        /**
         * comesFromSocket has no default, while isSoftUnlock defaults to false; endRFID below
         * takes the same three parameters with the same default but forwards to a different
         * function.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false,
        ): NavDirections =
            NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
            NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalRfidPairingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalRfidPairingFragment()

        /**
         * departure and arrival are separate optional slots. Swapping them compiles because both
         * are Place?, so callers must keep the positional order.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            departure: Place? = null,
            arrival: Place? = null,
            deepLinkSearchDestination: String? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

        fun actionGlobalSplashLoadingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalSplashLoadingFragment()

        /**
         * Nine positional arguments, several of the same type (bookingId, estimateId and
         * paymentMethodId are String?; comesFrom3DS, softUnlock and skipPreferredBike are Boolean).
         * Callers should use named arguments so values cannot shift into the wrong slot.
         * maintenanceState defaults to MaintenanceState.NOT_SET when omitted.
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
        ): NavDirections =
            NavigationMainDirections.actionGlobalStartAndConnectFragment(
                bikeId,
                comesFromSocketStart,
                bookingId,
                estimateId,
                comesFrom3DS,
                paymentMethodId,
                softUnlock,
                skipPreferredBike,
                maintenanceState,
            )

        /**
         * Called with no argument, it opens onboarding with hasReferrer set to false.
         */
        fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
            NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
            NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * trip defaults to null, so a tutorial can be opened without an active trip.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        /**
         * The only factory here that does not forward to NavigationMainDirections; it returns the
         * nested class bound to this screen's own action id.
         */
        fun actionNavigationFragment(data: Trip): NavDirections =
            ActionNavigationFragment(data)

        /**
         * Has the same signature as actionGlobalRestitutionFragment, so the two can only be told
         * apart by name, and callers must pick the intended one.
         */
        fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false): NavDirections =
            NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
    }

    /**
     * Immutable directions object for the local navigation action; its only argument is the Trip
     * in data.
     */
    class ActionNavigationFragment(
        val data: Trip,
    ) : NavDirections {
        /**
         * The id is the same for every instance, which is why equals and hashCode ignore it.
         */
        override fun getActionId(): Int = R.id.action_navigationFragment

        /**
         * Builds a new Bundle on each call, so changing the returned bundle does not affect later
         * calls.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Tests the declared Trip class, not the runtime object, and checks Parcelable first;
            // a Trip that implemented both interfaces would therefore be stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                // This throw happens only when the arguments are read, usually during navigate,
                // not when the object is created.
                throw UnsupportedOperationException("${Trip::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Two instances are equal exactly when their trips are equal under Trip.equals, so two
         * directions made from equal trips count as the same action.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationFragment) return false

            if (this.data != other.data) return false

            return true
        }

        /**
         * Taken from data alone, matching equals, so equal instances always share a hash code.
         */
        override fun hashCode(): Int {
            var result = data.hashCode()
            return result
        }

        /**
         * Delegates to Trip's own toString for the data part, so the output is only as detailed as
         * Trip makes it.
         */
        override fun toString(): String = "ActionNavigationFragment(data=$data)"
    }
}
