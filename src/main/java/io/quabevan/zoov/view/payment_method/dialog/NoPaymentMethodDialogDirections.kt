package io.quabevan.zoov.view.payment_method.dialog

import android.location.Location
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
 * Direction factories for this dialog; every one forwards unchanged to NavigationMainDirections,
 * so destinations and argument defaults are defined there, not here. The private constructor
 * leaves the companion functions as the only entry point.
 */
class NoPaymentMethodDialogDirections private constructor() {
    companion object {
        /**
         * This dialog passes no arguments, so all three flags stay false: the list opens without
         * pickups, without returning to main, and without community pricing.
         */
        fun actionGlobalListPaymentMethodFragment(openPickups: Boolean = false, backToMain: Boolean = false, openCommunityPricing: Boolean = false) = NavigationMainDirections.actionGlobalListPaymentMethodFragment(openPickups, backToMain, openCommunityPricing)
        fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, minutes: Int) = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, minutes)
        fun actionGlobalRfidPairingFragment() = NavigationMainDirections.actionGlobalRfidPairingFragment()
        fun actionGlobalNoActivePlanDialog() = NavigationMainDirections.actionGlobalNoActivePlanDialog()
        fun actionGlobalSplashLoadingFragment() = NavigationMainDirections.actionGlobalSplashLoadingFragment()
        fun actionGlobalErrorProductDockingFragment() = NavigationMainDirections.actionGlobalErrorProductDockingFragment()
        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded) = NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)
        fun actionGlobalNavigationFragment(data: Trip) = NavigationMainDirections.actionGlobalNavigationFragment(data)
        fun actionGlobalHomeFragment() = NavigationMainDirections.actionGlobalHomeFragment()
        fun actionGlobalReferralModalInciteFragment() = NavigationMainDirections.actionGlobalReferralModalInciteFragment()
        fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode) = NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)
        fun actionGlobalErrorStackFullFragment(tripId: String, bike: Boolean) = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, bike)
        /**
         * openSavePlaceDialog defaults to false; startedTrip and needUserPosition must always be
         * given.
         */
        fun actionGlobalRestitutionFragment(startedTrip: Trip, needUserPosition: Boolean, openSavePlaceDialog: Boolean = false) = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, needUserPosition, openSavePlaceDialog)
        /**
         * Only openMode is required; both places and searchFocus may be null and are passed on as
         * null.
         */
        fun actionGlobalSearchFragment(openMode: OpenMode, adressOrigin: Place? = null, data: Place? = null, searchFocus: String? = null) = NavigationMainDirections.actionGlobalSearchFragment(openMode, adressOrigin, data, searchFocus)
        fun actionGlobalErrorProductFragment() = NavigationMainDirections.actionGlobalErrorProductFragment()
        /**
         * Takes the same arguments and defaults as actionGlobalRestitutionFragment, but forwards
         * to endRFID.
         */
        fun endRFID(startedTrip: Trip, needUserPosition: Boolean, openSavePlaceDialog: Boolean = false) = NavigationMainDirections.endRFID(startedTrip, needUserPosition, openSavePlaceDialog)
        fun actionGlobalBordeauxModalFragment() = NavigationMainDirections.actionGlobalBordeauxModalFragment()
        fun actionGlobalHelpMenuFragment(tutoId: Int) = NavigationMainDirections.actionGlobalHelpMenuFragment(tutoId)
        fun actionGlobalPaymentErrorDialog(pricing: Pricing) = NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)
        /**
         * Only bikeId and isLocked are required. The optional identifiers stay null, the three
         * flags stay false, and maintenanceState is MaintenanceState.NOT_SET unless the caller
         * sets them.
         */
        fun actionGlobalStartAndConnectFragment(bikeId: Int, isLocked: Boolean, uuid: String? = null, serial: String? = null, fromShim: Boolean = false, position: String? = null, frenchBike: Boolean = false, frenchUnlimitedBike: Boolean = false, maintenanceState: MaintenanceState = MaintenanceState.NOT_SET) = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, isLocked, uuid, serial, fromShim, position, frenchBike, frenchUnlimitedBike, maintenanceState)
        /**
         * userLocation is nullable, so the caller may navigate without a position fix.
         */
        fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, userLocation: Location?, reportType: ReportType) = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, userLocation, reportType)
        fun actionGlobalErrorStackInOrderFragment(tripId: String) = NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)
        /**
         * Global action back to this dialog, so it can be reached from any destination in the main
         * graph.
         */
        fun actionGlobalNoPaymentMethodDialog() = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()
        fun actionGlobalNoPickupsAvailableFragment() = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()
        /**
         * Only the destination is required; origin and originalPickup default to null.
         */
        fun actionGlobalEstimateFragment(selectedDestination: Place, origin: Place? = null, originalPickup: Pickup? = null) = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, origin, originalPickup)
        fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null) = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)
        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse) = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)
        fun actionGlobalNavigationChangeDestinationFragment() = NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()
        /**
         * createNew defaults to true, so callers must pass false explicitly to avoid that
         * behaviour.
         */
        fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, createNew: Boolean = true) = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, createNew)
        fun actionGlobalListSubscriptionFragment() = NavigationMainDirections.actionGlobalListSubscriptionFragment()
        /**
         * The trip and plan code are optional, so this checkout may be opened with paymentInfo
         * alone.
         */
        fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, intent: TripEnded? = null, subscriptionPlanCode: String? = null) = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, intent, subscriptionPlanCode)
        /**
         * subscriptionPending defaults to false when the caller leaves it out.
         */
        fun actionGlobalStartOnBoardingDialogFragment(subscriptionPending: Boolean = false) = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(subscriptionPending)
        fun actionGlobalReferralFragment() = NavigationMainDirections.actionGlobalReferralFragment()
        fun actionGlobalListRfidFragment() = NavigationMainDirections.actionGlobalListRfidFragment()
    }
}
