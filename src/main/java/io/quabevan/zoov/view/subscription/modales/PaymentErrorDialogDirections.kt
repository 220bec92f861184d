package io.quabevan.zoov.view.subscription.modales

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

/**
 * Holds the routes the payment error dialog can take; each entry forwards to
 * NavigationMainDirections, so the arguments and the destination are defined there.
 */
class PaymentErrorDialogDirections private constructor() {
    companion object {
        /**
         * Reopens this same dialog with a new Pricing, which then has to pass the checks in
         * PaymentErrorDialogArgs.
         */
        fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections = NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalSplashLoadingFragment(): NavDirections = NavigationMainDirections.actionGlobalSplashLoadingFragment()

        fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalErrorProductFragment(): NavDirections = NavigationMainDirections.actionGlobalErrorProductFragment()

        fun actionGlobalErrorProductDockingFragment(): NavDirections = NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalNoPickupsAvailableFragment(): NavDirections = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        /**
         * The bike id and error code are passed through unchanged; nothing here checks their range.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(
            bikeId: Int,
            errorCode: Int,
        ): NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

        /**
         * Only selectedDestination is required; selectedDeparture and pickup default to null.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            selectedDeparture: Place? = null,
            pickup: Pickup? = null,
        ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

        fun actionGlobalNavigationFragment(data: Trip): NavDirections = NavigationMainDirections.actionGlobalNavigationFragment(data)

        fun actionGlobalNoActivePlanDialog(): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog()

        fun actionGlobalNoPaymentMethodDialog(): NavDirections = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections = NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        fun actionGlobalErrorStackFullFragment(
            tripId: String,
            isMaintenance: Boolean,
        ): NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

        /**
         * location may be null, for instance when no fix is known, but trip and reportType
         * must be given.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType,
        ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

        fun actionGlobalNavigationChangeDestinationFragment(): NavDirections = NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        /**
         * trip defaults to null so a tutorial can be opened outside a trip.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null,
        ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        /**
         * Only bikeId and comesFromSocketStart are required. bookingId, estimateId and
         * paymentMethodId default to null, the other flags to false and maintenanceState to
         * NOT_SET. Arguments are passed on by position, so their order has to match the call they
         * forward to.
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
        ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(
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

        fun actionGlobalListSubscriptionFragment(): NavDirections = NavigationMainDirections.actionGlobalListSubscriptionFragment()

        fun actionGlobalBordeauxModalFragment(): NavDirections = NavigationMainDirections.actionGlobalBordeauxModalFragment()

        /**
         * openMode is the only required argument; departure, arrival and deepLinkSearchDestination
         * may be null to start an empty search.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            departure: Place? = null,
            arrival: Place? = null,
            deepLinkSearchDestination: String? = null,
        ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

        fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
            NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

        fun actionGlobalReferralFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        /**
         * currentScreen is an Int handed to the help menu, which can use it to know the screen it
         * was opened from.
         */
        fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections = NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

        /**
         * paymentInfo is required; trip and rentalId are optional and default to null.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            trip: TripEnded? = null,
            rentalId: String? = null,
        ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

        /**
         * All three flags default to false, which gives the normal list of payment methods; each
         * one is passed on unchanged.
         */
        fun actionGlobalListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod: Boolean = false,
            needDoubleReturn: Boolean = false,
            needRecovery: Boolean = false,
        ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod,
            needDoubleReturn,
            needRecovery,
        )

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections = NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * comesFromSocket must be given; isSoftUnlock defaults to false.
         */
        fun endRFID(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false,
        ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

        /**
         * isSoftUnlock defaults to false; when true, the restitution screen hides its title and
         * subtitle.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false,
        ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
            NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalListRfidFragment(): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment()

        fun actionGlobalRfidPairingFragment(): NavDirections = NavigationMainDirections.actionGlobalRfidPairingFragment()

        fun actionGlobalPauseFragment(
            trip: Trip,
            pauseMode: PauseMode,
        ): NavDirections = NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        /**
         * departureUseCurrentLocation defaults to true, so callers that pass nothing treat the
         * departure as the current location.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            departureUseCurrentLocation: Boolean = true,
        ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)
    }
}
