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
     * Each action forwards its arguments unchanged to NavigationMainDirections, so the
     * destinations and argument rules are those of the global actions.
     */
    companion object {
        /**
         * withNavigation defaults to true, so callers that omit it get the same value as passing
         * true.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            withNavigation: Boolean = true
        ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
                estimation, withNavigation)

        fun actionGlobalBordeauxModalFragment(): NavDirections =
                NavigationMainDirections.actionGlobalBordeauxModalFragment()

        fun actionGlobalErrorProductDockingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalErrorProductFragment(): NavDirections =
                NavigationMainDirections.actionGlobalErrorProductFragment()

        /**
         * withRetry has no default and must always be given.
         */
        fun actionGlobalErrorStackFullFragment(tripId: String, withRetry: Boolean):
                NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
                withRetry)

        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        /**
         * location may be null, for example when no position is known, while trip and reportType
         * are required.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType
        ): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
                location, reportType)

        /**
         * errorCode and productId are passed through as plain ints, with no range check at this
         * layer.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(errorCode: Int, productId: Int): NavDirections
                = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(errorCode,
                productId)

        /**
         * Only selectedDestination is required, and place and pickup default to null.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            place: Place? = null,
            pickup: Pickup? = null
        ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
                place, pickup)

        fun actionGlobalHelpMenuFragment(index: Int): NavDirections =
                NavigationMainDirections.actionGlobalHelpMenuFragment(index)

        fun actionGlobalHomeFragment(): NavDirections =
                NavigationMainDirections.actionGlobalHomeFragment()

        /**
         * All three flags default to false, so calling this with no arguments passes false for
         * cards, wallets and default.
         */
        fun actionGlobalListPaymentMethodFragment(
            showCards: Boolean = false,
            showWallets: Boolean = false,
            showDefault: Boolean = false
        ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(showCards,
                showWallets, showDefault)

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

        /**
         * ended and message are optional, and paymentInfo is the only required argument.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            ended: TripEnded? = null,
            message: String? = null
        ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
                ended, message)

        fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
                NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalReferralFragment(): NavDirections =
                NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment(): NavDirections =
                NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        /**
         * retry defaults to false, but confirm has no default and must always be stated.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            confirm: Boolean,
            retry: Boolean = false
        ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, confirm,
                retry)

        /**
         * This is the action that opens the screen whose arguments RestitutionRerouteFragmentArgs
         * reads back under the key "response".
         */
        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
                NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalRfidPairingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalRfidPairingFragment()

        /**
         * openMode is required, and the two places and the query default to null.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            place: Place? = null,
            otherPlace: Place? = null,
            query: String? = null
        ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, place,
                otherPlace, query)

        fun actionGlobalSplashLoadingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalSplashLoadingFragment()

        /**
         * Only index and connect are required. The optional arguments default to null or false,
         * and maintenanceState defaults to MaintenanceState.NOT_SET. Because there are many
         * positional parameters, named arguments keep callers from swapping the Boolean flags.
         */
        fun actionGlobalStartAndConnectFragment(
            index: Int,
            connect: Boolean,
            code: String? = null,
            serial: String? = null,
            fromBooking: Boolean = false,
            tripId: String? = null,
            retry: Boolean = false,
            silent: Boolean = false,
            maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
        ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(index, connect, code,
                serial, fromBooking, tripId, retry, silent, maintenanceState)

        /**
         * replay defaults to false.
         */
        fun actionGlobalStartOnBoardingDialogFragment(replay: Boolean = false): NavDirections =
                NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(replay)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
                NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * trip is optional and defaults to null.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null
        ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
                trip)

        /**
         * endRFID takes the same parameters and defaults as actionGlobalRestitutionFragment but
         * calls a separate action, endRFID, on NavigationMainDirections.
         */
        fun endRFID(
            startedTrip: Trip,
            confirm: Boolean,
            retry: Boolean = false
        ): NavDirections = NavigationMainDirections.endRFID(startedTrip, confirm, retry)
    }
}
