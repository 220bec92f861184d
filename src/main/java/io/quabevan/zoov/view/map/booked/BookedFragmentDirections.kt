/*
 * Builds the navigation actions that the booked-trip screen can fire. One nested data class
 * describes the screen's own scan action and packs its booking into a Bundle. The companion object
 * exposes factory functions, and all but the last simply forward their arguments to the matching
 * global actions on NavigationMainDirections. Callers get a NavDirections value holding an action
 * id and its arguments, and then hand it to navigation.
 */
package io.quabevan.zoov.view.map.booked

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

class BookedFragmentDirections {
    /**
     * Carries the one action that belongs to this screen rather than to the global graph. As a
     * data class, two instances holding equal bookings compare equal.
     */
    data class ActionBookedScanFragment(
        val booking: Booking
    ) : NavDirections {
        /**
         * The id comes from the generated R resources, so it must match the action declared in the
         * navigation graph.
         */
        override fun getActionId(): Int = R.id.action_bookedScanFragment

        /**
         * The casts below are guarded by the runtime type checks, so the warning that they may
         * never succeed is silenced here.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            // A new Bundle is built on every call, so callers never share or mutate a previous
            // result.
            val result = Bundle()
            // The check runs by reflection on Booking's class, not on the instance. Parcelable is
            // tested first, so a type implementing both interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
                // The "booking" key is what the destination reads back, so renaming it on only one
                // side loses the argument.
                result.putParcelable("booking", this.booking as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
                // Serializable is used only when Booking is not Parcelable.
                result.putSerializable("booking", this.booking as Serializable)
            } else {
                // The failure surfaces when arguments are requested, not when the action is
                // constructed, so a bad Booking type is caught only at navigation time.
                throw UnsupportedOperationException(Booking::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Defaults declared on these functions are applied before forwarding. A caller that omits an
     * argument therefore gets the default written here.
     */
    companion object {
        fun actionGlobalNoPaymentMethodDialog(): NavDirections =
                NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        /**
         * isSoftUnlock defaults to false. Callers that omit it get the same arguments as
         * actionGlobalRestitutionFragment with the same default.
         */
        fun endRFID(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

        /**
         * A null location is passed through unchanged. The trip and report type are required.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType
        ): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
                        location, reportType)

        fun actionGlobalErrorProductFragment(): NavDirections =
                NavigationMainDirections.actionGlobalErrorProductFragment()

        fun actionGlobalErrorProductDockingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        /**
         * The trip id is forwarded as a plain string, and this function does not validate it.
         */
        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        /**
         * isMaintenance has no default, so every caller must choose it explicitly.
         */
        fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections
                = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

        fun actionGlobalRfidPairingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalRfidPairingFragment()

        /**
         * The bike id and error code are forwarded unchanged. Their range is not checked here.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(
            bikeId: Int,
            errorCode: Int
        ): NavDirections = NavigationMainDirections
                .actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

        /**
         * Omitting hasReferrer forwards false.
         */
        fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
                NavDirections = NavigationMainDirections
                .actionGlobalStartOnBoardingDialogFragment(hasReferrer)

        /**
         * The parameter is named data, but it is the Trip passed on to the navigation action.
         */
        fun actionGlobalNavigationFragment(data: Trip): NavDirections =
                NavigationMainDirections.actionGlobalNavigationFragment(data)

        fun actionGlobalNoActivePlanDialog(): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog()

        /**
         * departureUseCurrentLocation defaults to true. A caller that omits it has the booked
         * screen treat the departure as the current location.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            departureUseCurrentLocation: Boolean = true
        ): NavDirections =
                NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

        fun actionGlobalReferralFragment(): NavDirections =
                NavigationMainDirections.actionGlobalReferralFragment()

        /**
         * currentScreen is an Int passed through unchanged. Its meaning is set by the help menu
         * destination, not here.
         */
        fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
                NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

        /**
         * trip defaults to null, so a tutorial can be opened with no trip attached.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null
        ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        fun actionGlobalReferralModalInciteFragment(): NavDirections =
                NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        fun actionGlobalListSubscriptionFragment(): NavDirections =
                NavigationMainDirections.actionGlobalListSubscriptionFragment()

        fun actionGlobalBordeauxModalFragment(): NavDirections =
                NavigationMainDirections.actionGlobalBordeauxModalFragment()

        /**
         * The socket response from the end-verify step is forwarded whole.
         */
        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
                NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        /**
         * The Pricing object is forwarded unchanged to the payment error dialog.
         */
        fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
                NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        /**
         * isSoftUnlock defaults to false here as well. Both this function and endRFID forward the
         * same three values in the same order.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ): NavDirections =
                NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
                        isSoftUnlock)

        fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
                NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()


        /**
         * Takes the ended trip, not the started one, unlike the restitution actions above.
         */
        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
                NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * trip and rentalId default to null. Checkout can then be opened with payment info
         * alone.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            trip: TripEnded? = null,
            rentalId: String? = null
        ): NavDirections = NavigationMainDirections
                .actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

        fun actionGlobalListRfidFragment(): NavDirections =
                NavigationMainDirections.actionGlobalListRfidFragment()

        /**
         * All three flags default to false. A bare call opens the list without auto-dismiss on a
         * default payment method, double return or recovery.
         */
        fun actionGlobalListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod: Boolean = false,
            needDoubleReturn: Boolean = false,
            needRecovery: Boolean = false
        ): NavDirections = NavigationMainDirections
                .actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn,
                        needRecovery)

        /**
         * Only openMode is required. For example, actionGlobalSearchFragment(mode) forwards mode,
         * null, null, null, which leaves departure, arrival and the deep-link destination unset.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            departure: Place? = null,
            arrival: Place? = null,
            deepLinkSearchDestination: String? = null
        ): NavDirections = NavigationMainDirections
                .actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

        /**
         * Both the trip and the pause mode are required. Neither has a default.
         */
        fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
                NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        /**
         * selectedDeparture and pickup are null unless given. Only the destination is mandatory.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            selectedDeparture: Place? = null,
            pickup: Pickup? = null
        ): NavDirections
                = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
                selectedDeparture, pickup)

        fun actionGlobalSplashLoadingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalSplashLoadingFragment()

        fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
                NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        fun actionGlobalHomeFragment(): NavDirections =
                NavigationMainDirections.actionGlobalHomeFragment()

        /**
         * Only bikeId and comesFromSocketStart are required. For example,
         * actionGlobalStartAndConnectFragment(42, false) forwards 42, false, null, null, false,
         * null, false, false and MaintenanceState.NOT_SET in that order. The positional order of
         * the call below must stay aligned with the target's parameter list, because several
         * neighbours share types and a swap would still compile.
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
        ): NavDirections = NavigationMainDirections
                .actionGlobalStartAndConnectFragment(bikeId,
                        comesFromSocketStart, bookingId, estimateId,
                        comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

        /**
         * This is the only factory that does not delegate to NavigationMainDirections. It returns
         * the local action class, so the booking is packed by that class's getArguments.
         */
        fun actionBookedScanFragment(booking: Booking): NavDirections =
                ActionBookedScanFragment(booking)
    }
}
