package io.quabevan.zoov.view.onboarding

import android.location.Location

import androidx.navigation.ActionOnlyNavDirections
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

/**
 * Navigation entry points for the onboarding screen; instances are never created, so every action
 * goes through the companion object.
 */
class OnBoardingFragmentDirections private constructor() {
    companion object {
        /**
         * departureUseCurrentLocation defaults to true, so callers whose departure is not the
         * user's current location must pass false explicitly.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            departureUseCurrentLocation: Boolean = true
        ) = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

        /**
         * The wrappers below forward each call unchanged to the global action of the same name, so
         * argument order and defaults here must stay in step with NavigationMainDirections.
         */
        fun actionGlobalBordeauxModalFragment() = NavigationMainDirections.actionGlobalBordeauxModalFragment()

        fun actionGlobalErrorProductDockingFragment() = NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalErrorProductFragment() = NavigationMainDirections.actionGlobalErrorProductFragment()

        fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean) = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

        fun actionGlobalErrorStackInOrderFragment(tripId: String) = NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        /**
         * location may be null and is forwarded unchanged.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType
        ) = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

        /**
         * The bike id and the error code are plain Ints forwarded without range checks.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(
            bikeId: Int,
            errorCode: Int
        ) = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

        /**
         * Only the destination is required; selectedDeparture and pickup default to null.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            selectedDeparture: Place? = null,
            pickup: Pickup? = null
        ) = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

        fun actionGlobalHelpMenuFragment(currentScreen: Int) = NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

        fun actionGlobalHomeFragment() = NavigationMainDirections.actionGlobalHomeFragment()

        /**
         * All three flags default to false, giving a list that does not close itself on a default
         * payment method and adds no extra return or recovery step unless the caller opts in.
         */
        fun actionGlobalListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod: Boolean = false,
            needDoubleReturn: Boolean = false,
            needRecovery: Boolean = false
        ) = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn, needRecovery)

        fun actionGlobalListRfidFragment() = NavigationMainDirections.actionGlobalListRfidFragment()

        fun actionGlobalListSubscriptionFragment() = NavigationMainDirections.actionGlobalListSubscriptionFragment()

        fun actionGlobalNavigationChangeDestinationFragment() = NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        fun actionGlobalNavigationFragment(data: Trip) = NavigationMainDirections.actionGlobalNavigationFragment(data)

        fun actionGlobalNoActivePlanDialog() = NavigationMainDirections.actionGlobalNoActivePlanDialog()

        fun actionGlobalNoPaymentMethodDialog() = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        fun actionGlobalNoPickupsAvailableFragment() = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode) = NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        /**
         * trip and rentalId default to null, so only paymentInfo is required.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            trip: TripEnded? = null,
            rentalId: String? = null
        ) = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

        fun actionGlobalPaymentErrorDialog(pricing: Pricing) = NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalReferralFragment() = NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment() = NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        /**
         * isSoftUnlock defaults to false; comesFromSocket has no default and must always be given.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ) = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse) = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalRfidPairingFragment() = NavigationMainDirections.actionGlobalRfidPairingFragment()

        /**
         * Only openMode is required; both places and deepLinkSearchDestination default to null.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            departure: Place? = null,
            arrival: Place? = null,
            deepLinkSearchDestination: String? = null
        ) = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

        fun actionGlobalSplashLoadingFragment() = NavigationMainDirections.actionGlobalSplashLoadingFragment()

        /**
         * Only bikeId and comesFromSocketStart are required; every other argument falls back to
         * null, false or MaintenanceState.NOT_SET, and all nine are passed on in declaration
         * order, so a reorder must match NavigationMainDirections.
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
         * hasReferrer defaults to false.
         */
        fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false) = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded) = NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * trip defaults to null; only availableTutorial is required.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null
        ) = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        /**
         * This is the only action defined here rather than delegated to NavigationMainDirections;
         * it carries no arguments, so ActionOnlyNavDirections with just the destination id is
         * enough.
         */
        fun actionOnBoardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_onBoardingFragment)

        /**
         * Takes the same arguments and defaults as actionGlobalRestitutionFragment but goes
         * through the separate endRFID action, so the two must be kept apart when editing.
         */
        fun endRFID(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ) = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
    }
}
