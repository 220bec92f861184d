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
         * Both ids are passed through unchanged; nothing here checks their range.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(
            bikeId: Int,
            errorCode: Int,
        ): NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

        /**
         * Only the destination is required; with origin and pickup left null,
         * NavigationMainDirections works out the defaults.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            origin: Place? = null,
            pickup: Pickup? = null,
        ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, origin, pickup)

        fun actionGlobalNavigationFragment(data: Trip): NavDirections = NavigationMainDirections.actionGlobalNavigationFragment(data)

        fun actionGlobalNoActivePlanDialog(): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog()

        fun actionGlobalNoPaymentMethodDialog(): NavDirections = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections = NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        fun actionGlobalErrorStackFullFragment(
            tripId: String,
            isRecovery: Boolean,
        ): NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isRecovery)

        /**
         * lastLocation may be null, for instance when no fix is known, but trip and reportType
         * must be given.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            lastLocation: Location?,
            reportType: ReportType,
        ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, lastLocation, reportType)

        fun actionGlobalNavigationChangeDestinationFragment(): NavDirections = NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        /**
         * data defaults to null so a tutorial can be opened outside a trip.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            data: Trip? = null,
        ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, data)

        /**
         * The defaults here match a first plain connect: no switch, no retry, no soft unlock and a
         * maintenance state of NOT_SET. Arguments are passed on by position, so their order has to
         * match the call they forward to.
         */
        fun actionGlobalStartAndConnectFragment(
            bikeId: Int,
            connect: Boolean,
            nameHint: String? = null,
            macAddress: String? = null,
            isSwitching: Boolean = false,
            productName: String? = null,
            isRetrying: Boolean = false,
            isSoftUnlock: Boolean = false,
            maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
        ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(
            bikeId,
            connect,
            nameHint,
            macAddress,
            isSwitching,
            productName,
            isRetrying,
            isSoftUnlock,
            maintenanceState,
        )

        fun actionGlobalListSubscriptionFragment(): NavDirections = NavigationMainDirections.actionGlobalListSubscriptionFragment()

        fun actionGlobalBordeauxModalFragment(): NavDirections = NavigationMainDirections.actionGlobalBordeauxModalFragment()

        /**
         * openMode is the only required argument; origin, destination and searchText may be null
         * to start an empty search.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            origin: Place? = null,
            destination: Place? = null,
            searchText: String? = null,
        ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, origin, destination, searchText)

        fun actionGlobalStartOnBoardingDialogFragment(first: Boolean = false): NavDirections =
            NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(first)

        fun actionGlobalReferralFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment(): NavDirections = NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        /**
         * fragmentId is an Int handed to the help menu, which can use it to know the screen it was
         * opened from.
         */
        fun actionGlobalHelpMenuFragment(fragmentId: Int): NavDirections = NavigationMainDirections.actionGlobalHelpMenuFragment(fragmentId)

        /**
         * fineInfo and title are optional, so the same checkout can serve a plain payment and a
         * fine.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            fineInfo: TripEnded? = null,
            title: String? = null,
        ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, fineInfo, title)

        /**
         * All three flags default to false, which gives the normal list of payment methods; each
         * one is passed on unchanged.
         */
        fun actionGlobalListPaymentMethodFragment(
            chooseOnly: Boolean = false,
            isFineChoosePaymentMethod: Boolean = false,
            isForcePrivateExit: Boolean = false,
        ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(
            chooseOnly,
            isFineChoosePaymentMethod,
            isForcePrivateExit,
        )

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections = NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * retry defaults to false for the first attempt; a caller repeating the step sets it to
         * true.
         */
        fun endRFID(
            startedTrip: Trip,
            isSoftUnlock: Boolean,
            retry: Boolean = false,
        ): NavDirections = NavigationMainDirections.endRFID(startedTrip, isSoftUnlock, retry)

        /**
         * isFromReroute defaults to false; it is set when the screen is reached after a reroute.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            isSoftUnlock: Boolean,
            isFromReroute: Boolean = false,
        ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, isSoftUnlock, isFromReroute)

        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
            NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalListRfidFragment(): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment()

        fun actionGlobalRfidPairingFragment(): NavDirections = NavigationMainDirections.actionGlobalRfidPairingFragment()

        fun actionGlobalPauseFragment(
            trip: Trip,
            pauseMode: PauseMode,
        ): NavDirections = NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        /**
         * showWarning defaults to true, so callers that pass nothing get the warning.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            showWarning: Boolean = true,
        ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, showWarning)
    }
}
