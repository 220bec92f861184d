/*
 * Builds the NavDirections objects used to navigate away from the pause screen. Almost every
 * factory in the companion object passes its arguments unchanged to the factory of the same name
 * in NavigationMainDirections, so these global destinations are defined in one place. The one
 * exception is actionPauseScanFragment, which returns the private ActionPauseScanFragment carrying
 * the paused trip. The caller hands the returned object to a NavController, which reads
 * getActionId and getArguments. The private constructor means the class is only used through its
 * companion.
 */
package io.quabevan.zoov.view.map.pause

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

class PauseFragmentDirections private constructor() {
    /**
     * Local action to the pause scan screen. As a data class, two instances holding equal trips
     * compare equal.
     */
    private data class ActionPauseScanFragment(
        val pausedTrip: Trip
    ) : NavDirections {
        /**
         * The action id is fixed. Only the argument bundle depends on the trip.
         */
        override fun getActionId(): Int = R.id.action_pauseScanFragment

        /**
         * The casts below look impossible to the compiler when Trip is not statically declared
         * Parcelable or Serializable. Each cast only runs after the matching runtime
         * isAssignableFrom check passes.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tested first, so a Trip that implements both interfaces is stored
                // as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    // The key "pausedTrip" must match the key that
                    // PauseScanFragmentArgs.fromBundle looks up, or the scan screen fails with a
                    // missing-argument error.
                    result.putParcelable("pausedTrip", this.pausedTrip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putSerializable("pausedTrip", this.pausedTrip as Serializable)
                } else {
                    // This fails when the arguments are read, not when the action is created, if
                    // Trip implements neither interface.
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The bundle always holds exactly one entry, "pausedTrip".
                return result
            }
    }

    companion object {
        /**
         * Only openMode is required. Leaving the departure, arrival and deep-link text null lets
         * the search screen start without preset places.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            departure: Place? = null,
            arrival: Place? = null,
            deepLinkSearchDestination: String? = null
        ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(
            openMode,
            departure,
            arrival,
            deepLinkSearchDestination
        )

        /**
         * isSoftUnlock defaults to false; startedTrip and comesFromSocket must always be given.
         */
        fun endRFID(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ): NavDirections =
                NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

        /**
         * The no-argument forwards below return whatever NavigationMainDirections builds, with no
         * bundle of their own.
         */
        fun actionGlobalErrorProductFragment(): NavDirections =
                NavigationMainDirections.actionGlobalErrorProductFragment()

        fun actionGlobalErrorProductDockingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        /**
         * tripId is passed through unchecked, so an empty string reaches the error screen as is.
         */
        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        /**
         * isMaintenance is required and has no default, unlike most boolean flags in this object.
         */
        fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

        /**
         * location may be null, for example when no position fix is available, but trip and
         * reportType are required.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType
        ): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(
                    trip,
                    location,
                    reportType
                )

        fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
                NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        fun actionGlobalNoPaymentMethodDialog(): NavDirections =
                NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        fun actionGlobalNoActivePlanDialog(): NavDirections =
                NavigationMainDirections.actionGlobalNoActivePlanDialog()

        /**
         * Only the destination is required. Departure and pickup default to null.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            selectedDeparture: Place? = null,
            pickup: Pickup? = null
        ): NavDirections =
                NavigationMainDirections.actionGlobalEstimateFragment(
                    selectedDestination,
                    selectedDeparture,
                    pickup
                )

        fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
                NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        /**
         * departureUseCurrentLocation defaults to true, while every other defaulted boolean in
         * this object defaults to false.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            departureUseCurrentLocation: Boolean = true
        ): NavDirections =
                NavigationMainDirections.actionGlobalBookedFragment(
                    booking,
                    estimation,
                    departureUseCurrentLocation
                )

        /**
         * Only bikeId and comesFromSocketStart are required; every other argument falls back to
         * null, false or MaintenanceState.NOT_SET.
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
                    maintenanceState
                )

        /**
         * errorCode is an Int passed through as is. Its meaning is decided by the destination.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(
            bikeId: Int,
            errorCode: Int
        ): NavDirections =
                NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(
                    bikeId,
                    errorCode
                )

        /**
         * The whole Trip is handed over under the parameter name data.
         */
        fun actionGlobalNavigationFragment(data: Trip): NavDirections =
                NavigationMainDirections.actionGlobalNavigationFragment(data)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
                NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * paymentInfo is required. trip and rentalId are both optional and may both be null.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            trip: TripEnded? = null,
            rentalId: String? = null
        ): NavDirections =
                NavigationMainDirections.actionGlobalPaymentCheckoutFragment(
                    paymentInfo,
                    trip,
                    rentalId
                )

        /**
         * trip defaults to null, so a tutorial can be opened outside a trip.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null
        ): NavDirections =
                NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        /**
         * currentScreen is an Int identifying the screen the help menu was opened from.
         */
        fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
                NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

        fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
                NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        fun actionGlobalSplashLoadingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalSplashLoadingFragment()

        fun actionGlobalReferralFragment(): NavDirections =
                NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment(): NavDirections =
                NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        fun actionGlobalListSubscriptionFragment(): NavDirections =
                NavigationMainDirections.actionGlobalListSubscriptionFragment()

        fun actionGlobalRfidPairingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalRfidPairingFragment()

        fun actionGlobalBordeauxModalFragment(): NavDirections =
                NavigationMainDirections.actionGlobalBordeauxModalFragment()

        /**
         * hasReferrer defaults to false.
         */
        fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
                NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

        /**
         * Takes the same parameters and default as endRFID: the trip, whether the request came
         * from the socket, and a soft-unlock flag.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ): NavDirections =
                NavigationMainDirections.actionGlobalRestitutionFragment(
                    startedTrip,
                    comesFromSocket,
                    isSoftUnlock
                )

        /**
         * Both the trip and the pause mode are required. There are no defaults.
         */
        fun actionGlobalPauseFragment(
            trip: Trip,
            pauseMode: PauseMode
        ): NavDirections =
                NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        fun actionGlobalListRfidFragment(): NavDirections =
                NavigationMainDirections.actionGlobalListRfidFragment()

        fun actionGlobalHomeFragment(): NavDirections =
                NavigationMainDirections.actionGlobalHomeFragment()

        /**
         * All three flags default to false, so a call with no arguments opens the plain
         * payment-method list.
         */
        fun actionGlobalListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod: Boolean = false,
            needDoubleReturn: Boolean = false,
            needRecovery: Boolean = false
        ): NavDirections =
                NavigationMainDirections.actionGlobalListPaymentMethodFragment(
                    autoDismissOnDefaultPaymentMethod,
                    needDoubleReturn,
                    needRecovery
                )

        /**
         * Forwards the EndVerifyResponse object itself to the reroute screen.
         */
        fun actionGlobalRestitutionRerouteFragment(
            response: EndVerifyResponse
        ): NavDirections =
                NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        /**
         * Unlike the others, this is not a forward. It builds a new ActionPauseScanFragment on
         * each call, and that action's bundle is what PauseScanFragmentArgs reads back.
         */
        fun actionPauseScanFragment(pausedTrip: Trip): NavDirections =
                ActionPauseScanFragment(pausedTrip)
    }
}
