/*
 * Gives the restitution reroute screen a NavDirections builder for each action it can take, and
 * each one forwards its parameters unchanged and in the same order to the function of the same
 * name on NavigationMainDirections. No function checks, converts or combines its arguments, so any
 * validation has to happen in the caller or in the target. Every parameter is passed on
 * positionally, so the defaults declared here are the ones a caller of this object actually gets.
 * The private constructor means these functions are reached only through the companion.
 */
package io.quabevan.zoov.view.map._loader.restitution

import android.location.Location
import androidx.navigation.NavDirections
import io.quabevan.zoov.NavigationMainDirections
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

// Navigation actions available from the restitution reroute screen; all delegate to the global actions.
class RestitutionRerouteFragmentDirections private constructor() {
    /**
     * The functions live in the companion so callers write
     * RestitutionRerouteFragmentDirections.actionX() with no instance, which the private
     * constructor rules out anyway.
     */
    companion object {
        /**
         * departureUseCurrentLocation defaults to true, so callers that omit it get the same value
         * as passing true.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            departureUseCurrentLocation: Boolean = true
        ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
                estimation, departureUseCurrentLocation)

        /**
         * Takes no arguments and returns whatever NavDirections the global builder produces for
         * this modal.
         */
        fun actionGlobalBordeauxModalFragment(): NavDirections =
                NavigationMainDirections.actionGlobalBordeauxModalFragment()

        /**
         * Takes no arguments, like actionGlobalErrorProductFragment below; which of the two
         * error-product screens to open is the caller's choice.
         */
        fun actionGlobalErrorProductDockingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        /**
         * Takes no arguments; it shares no parameters with the docking variant above.
         */
        fun actionGlobalErrorProductFragment(): NavDirections =
                NavigationMainDirections.actionGlobalErrorProductFragment()

        /**
         * isMaintenance has no default and must always be given.
         */
        fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
                NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
                isMaintenance)

        /**
         * tripId is forwarded as given; an empty string is not rejected at this layer.
         */
        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        /**
         * location is nullable, so a report can be built without a known position, while trip and
         * reportType must both be non-null.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType
        ): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
                location, reportType)

        /**
         * bikeId and errorCode are passed through as plain ints, with no range check at this
         * layer.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections
                = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
                errorCode)

        /**
         * Only selectedDestination is required, and selectedDeparture and pickup default to null.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            selectedDeparture: Place? = null,
            pickup: Pickup? = null
        ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
                selectedDeparture, pickup)

        /**
         * currentScreen is a plain Int forwarded with no range check, so its meaning is settled by
         * the receiving screen.
         */
        fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
                NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

        /**
         * Takes no arguments, so returning home carries no trip or booking state through these
         * directions.
         */
        fun actionGlobalHomeFragment(): NavDirections =
                NavigationMainDirections.actionGlobalHomeFragment()

        /**
         * All three flags default to false, so calling this with no arguments passes false for
         * auto-dismiss, double return and recovery.
         */
        fun actionGlobalListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod: Boolean = false,
            needDoubleReturn: Boolean = false,
            needRecovery: Boolean = false
        ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
                needDoubleReturn, needRecovery)

        /**
         * Takes no arguments.
         */
        fun actionGlobalListRfidFragment(): NavDirections =
                NavigationMainDirections.actionGlobalListRfidFragment()

        /**
         * Takes no arguments.
         */
        fun actionGlobalListSubscriptionFragment(): NavDirections =
                NavigationMainDirections.actionGlobalListSubscriptionFragment()

        /**
         * Needs no Trip, unlike actionGlobalNavigationFragment just below.
         */
        fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
                NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        /**
         * data is the recovery-package Trip and has no default, so the target always receives a
         * trip.
         */
        fun actionGlobalNavigationFragment(data: Trip): NavDirections =
                NavigationMainDirections.actionGlobalNavigationFragment(data)

        /**
         * Takes no arguments.
         */
        fun actionGlobalNoActivePlanDialog(): NavDirections =
                NavigationMainDirections.actionGlobalNoActivePlanDialog()

        /**
         * Takes no arguments, like the no-active-plan dialog above.
         */
        fun actionGlobalNoPaymentMethodDialog(): NavDirections =
                NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        /**
         * Takes no arguments.
         */
        fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
                NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        /**
         * Both trip and pauseMode are required and neither has a default.
         */
        fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
                NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        /**
         * trip and rentalId are optional, and paymentInfo is the only required argument.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            trip: TripEnded? = null,
            rentalId: String? = null
        ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
                trip, rentalId)

        /**
         * pricing is required and non-null, so the dialog always gets a Pricing to show.
         */
        fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
                NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        /**
         * Takes no arguments.
         */
        fun actionGlobalReferralFragment(): NavDirections =
                NavigationMainDirections.actionGlobalReferralFragment()

        /**
         * Takes no arguments, like actionGlobalReferralFragment above.
         */
        fun actionGlobalReferralModalInciteFragment(): NavDirections =
                NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        /**
         * isSoftUnlock defaults to false, but comesFromSocket has no default and must always be
         * stated.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
                isSoftUnlock)

        /**
         * Takes the same single EndVerifyResponse that RestitutionRerouteFragmentArgs holds, so
         * the argument list here matches that class's constructor.
         */
        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
                NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        /**
         * Takes no arguments.
         */
        fun actionGlobalRfidPairingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalRfidPairingFragment()

        /**
         * openMode is required; departure, arrival and deepLinkSearchDestination default to null.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            departure: Place? = null,
            arrival: Place? = null,
            deepLinkSearchDestination: String? = null
        ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
                arrival, deepLinkSearchDestination)

        /**
         * Takes no arguments.
         */
        fun actionGlobalSplashLoadingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalSplashLoadingFragment()

        /**
         * Only bikeId and comesFromSocketStart are required. The optional arguments default to null
         * or false, and maintenanceState defaults to MaintenanceState.NOT_SET. Because there are
         * many positional parameters, named arguments keep callers from swapping the Boolean flags.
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
        ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId,
                estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

        /**
         * hasReferrer defaults to false.
         */
        fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
                NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

        /**
         * endedTrip is a TripEnded, not the Trip that most other actions here take, and it has no
         * default.
         */
        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
                NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * trip defaults to null, so a tutorial can be opened with only its AvailableTutorials
         * value; availableTutorial has no default.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null
        ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
                trip)

        /**
         * Has the same parameters, order and isSoftUnlock default as
         * actionGlobalRestitutionFragment, so the two differ only in which global action they
         * forward to.
         */
        fun endRFID(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
    }
}
