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
         * auto-dismissal on a default payment method, without double return, and without recovery.
         */
        fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean = false, needDoubleReturn: Boolean = false, needRecovery: Boolean = false) = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn, needRecovery)
        fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int) = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)
        fun actionGlobalRfidPairingFragment() = NavigationMainDirections.actionGlobalRfidPairingFragment()
        fun actionGlobalNoActivePlanDialog() = NavigationMainDirections.actionGlobalNoActivePlanDialog()
        fun actionGlobalSplashLoadingFragment() = NavigationMainDirections.actionGlobalSplashLoadingFragment()
        fun actionGlobalErrorProductDockingFragment() = NavigationMainDirections.actionGlobalErrorProductDockingFragment()
        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded) = NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)
        fun actionGlobalNavigationFragment(data: Trip) = NavigationMainDirections.actionGlobalNavigationFragment(data)
        fun actionGlobalHomeFragment() = NavigationMainDirections.actionGlobalHomeFragment()
        fun actionGlobalReferralModalInciteFragment() = NavigationMainDirections.actionGlobalReferralModalInciteFragment()
        fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode) = NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)
        fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean) = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)
        /**
         * isSoftUnlock defaults to false; startedTrip and comesFromSocket must always be
         * given.
         */
        fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false) = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)
        /**
         * Only openMode is required; departure, arrival and deepLinkSearchDestination default to
         * null and are passed on unchanged.
         */
        fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null, arrival: Place? = null, deepLinkSearchDestination: String? = null) = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)
        fun actionGlobalErrorProductFragment() = NavigationMainDirections.actionGlobalErrorProductFragment()
        /**
         * Takes the same arguments and defaults as actionGlobalRestitutionFragment, but forwards
         * to endRFID.
         */
        fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false) = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
        fun actionGlobalBordeauxModalFragment() = NavigationMainDirections.actionGlobalBordeauxModalFragment()
        fun actionGlobalHelpMenuFragment(currentScreen: Int) = NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)
        fun actionGlobalPaymentErrorDialog(pricing: Pricing) = NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)
        /**
         * Only bikeId and comesFromSocketStart are required. The optional strings stay null, the
         * three flags stay false, and maintenanceState is MaintenanceState.NOT_SET unless the
         * caller sets them.
         */
        fun actionGlobalStartAndConnectFragment(bikeId: Int, comesFromSocketStart: Boolean, bookingId: String? = null, estimateId: String? = null, comesFrom3DS: Boolean = false, paymentMethodId: String? = null, softUnlock: Boolean = false, skipPreferredBike: Boolean = false, maintenanceState: MaintenanceState = MaintenanceState.NOT_SET) = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)
        /**
         * location is nullable, so the caller may navigate without a position fix.
         */
        fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?, reportType: ReportType) = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)
        fun actionGlobalErrorStackInOrderFragment(tripId: String) = NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)
        /**
         * Global action back to this dialog, so it can be reached from any destination in the main
         * graph.
         */
        fun actionGlobalNoPaymentMethodDialog() = NavigationMainDirections.actionGlobalNoPaymentMethodDialog()
        fun actionGlobalNoPickupsAvailableFragment() = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()
        /**
         * Only the destination is required; selectedDeparture and pickup default to null.
         */
        fun actionGlobalEstimateFragment(selectedDestination: Place, selectedDeparture: Place? = null, pickup: Pickup? = null) = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)
        fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null) = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)
        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse) = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)
        fun actionGlobalNavigationChangeDestinationFragment() = NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()
        /**
         * departureUseCurrentLocation defaults to true, so callers whose departure is not the
         * user's current location must pass false explicitly.
         */
        fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, departureUseCurrentLocation: Boolean = true) = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)
        fun actionGlobalListSubscriptionFragment() = NavigationMainDirections.actionGlobalListSubscriptionFragment()
        /**
         * The trip and rental id are optional, so this checkout may be opened with paymentInfo
         * alone.
         */
        fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, trip: TripEnded? = null, rentalId: String? = null) = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)
        /**
         * hasReferrer defaults to false when the caller leaves it out.
         */
        fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false) = NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)
        fun actionGlobalReferralFragment() = NavigationMainDirections.actionGlobalReferralFragment()
        fun actionGlobalListRfidFragment() = NavigationMainDirections.actionGlobalListRfidFragment()
    }
}
