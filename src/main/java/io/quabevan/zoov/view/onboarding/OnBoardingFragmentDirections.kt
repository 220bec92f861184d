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
         * isNewBooking defaults to true, so callers reopening an existing booking must pass false
         * explicitly.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            isNewBooking: Boolean = true
        ) = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, isNewBooking)

        /**
         * The wrappers below forward each call unchanged to the global action of the same name, so
         * argument order and defaults here must stay in step with NavigationMainDirections.
         */
        fun actionGlobalBordeauxModalFragment() = NavigationMainDirections.actionGlobalBordeauxModalFragment()

        fun actionGlobalErrorProductDockingFragment() = NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalErrorProductFragment() = NavigationMainDirections.actionGlobalErrorProductFragment()

        fun actionGlobalErrorStackFullFragment(tripId: String, isRetry: Boolean) = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isRetry)

        fun actionGlobalErrorStackInOrderFragment(tripId: String) = NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        /**
         * lastKnowLocation may be null and is forwarded unchanged.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            lastKnowLocation: Location?,
            reportType: ReportType
        ) = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, lastKnowLocation, reportType)

        /**
         * Both step counts are plain Ints forwarded without range checks.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(
            unlockStep: Int,
            succesSteps: Int
        ) = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(unlockStep, succesSteps)

        /**
         * Only the destination is required; returnHere and pickup default to null.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            returnHere: Place? = null,
            pickup: Pickup? = null
        ) = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, returnHere, pickup)

        fun actionGlobalHelpMenuFragment(type: Int) = NavigationMainDirections.actionGlobalHelpMenuFragment(type)

        fun actionGlobalHomeFragment() = NavigationMainDirections.actionGlobalHomeFragment()

        /**
         * All three flags default to false, giving a list that cannot be selected from or edited
         * unless the caller opts in.
         */
        fun actionGlobalListPaymentMethodFragment(
            isSelectable: Boolean = false,
            isDefaultSelected: Boolean = false,
            isEditable: Boolean = false
        ) = NavigationMainDirections.actionGlobalListPaymentMethodFragment(isSelectable, isDefaultSelected, isEditable)

        fun actionGlobalListRfidFragment() = NavigationMainDirections.actionGlobalListRfidFragment()

        fun actionGlobalListSubscriptionFragment() = NavigationMainDirections.actionGlobalListSubscriptionFragment()

        fun actionGlobalNavigationChangeDestinationFragment() = NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        fun actionGlobalNavigationFragment(data: Trip) = NavigationMainDirections.actionGlobalNavigationFragment(data)

        fun actionGlobalNoActivePlanDialog() = NavigationMainDirections.actionGlobalNoActivePlanDialog()

        fun actionGlobalNoPaymentMethodDialog() = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        fun actionGlobalNoPickupsAvailableFragment() = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode) = NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        /**
         * otherPaymentInfo and whichClass default to null, so only paymentInfo is required.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            otherPaymentInfo: TripEnded? = null,
            whichClass: String? = null
        ) = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, otherPaymentInfo, whichClass)

        fun actionGlobalPaymentErrorDialog(pricing: Pricing) = NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalReferralFragment() = NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment() = NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        /**
         * isUserClose defaults to false; isAwaited has no default and must always be given.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            isAwaited: Boolean,
            isUserClose: Boolean = false
        ) = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, isAwaited, isUserClose)

        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse) = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalRfidPairingFragment() = NavigationMainDirections.actionGlobalRfidPairingFragment()

        /**
         * Only openMode is required; both places and animate default to null.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            fromPlace: Place? = null,
            toPlace: Place? = null,
            animate: String? = null
        ) = NavigationMainDirections.actionGlobalSearchFragment(openMode, fromPlace, toPlace, animate)

        fun actionGlobalSplashLoadingFragment() = NavigationMainDirections.actionGlobalSplashLoadingFragment()

        /**
         * Only connectionMode and isBikeStarted are required; every other argument falls back to
         * null, false or MaintenanceState.NOT_SET, and all nine are passed on in declaration
         * order, so a reorder must match NavigationMainDirections.
         */
        fun actionGlobalStartAndConnectFragment(
            connectionMode: Int,
            isBikeStarted: Boolean,
            tip: String? = null,
            sNumber: String? = null,
            hasReturned: Boolean = false,
            textDate: String? = null,
            isAnnounced: Boolean = false,
            isProductHealthLoading: Boolean = false,
            maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
        ) = NavigationMainDirections.actionGlobalStartAndConnectFragment(connectionMode, isBikeStarted, tip, sNumber, hasReturned, textDate, isAnnounced, isProductHealthLoading, maintenanceState)

        /**
         * isRfidOpen defaults to false.
         */
        fun actionGlobalStartOnBoardingDialogFragment(isRfidOpen: Boolean = false) = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isRfidOpen)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded) = NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * pendingTrip defaults to null when no trip is waiting.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            pendingTrip: Trip? = null
        ) = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, pendingTrip)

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
            isAwaited: Boolean,
            isUserClose: Boolean = false
        ) = NavigationMainDirections.endRFID(startedTrip, isAwaited, isUserClose)
    }
}
