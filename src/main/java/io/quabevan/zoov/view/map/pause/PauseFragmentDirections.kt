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

/**
 * Navigation targets reachable from the pause screen; the only action local to this screen is the
 * scan action, and all the others forward to NavigationMainDirections with the same arguments and
 * defaults.
 */
class PauseFragmentDirections private constructor() {
    /**
     * Carries the paused trip to the scan screen; as a data class, two instances with equal trips
     * compare equal.
     */
    private data class ActionPauseScanFragment(
        val pausedTrip: Trip
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pauseScanFragment

        /**
         * The casts only run in the branch whose assignability check has passed, so the
         * cast-never-succeeds warning is silenced rather than acted on.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check is made on the class, not the instance, so one branch is chosen the
                // same way for every trip; Parcelable is tried first, so a type implementing both
                // is always written as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    // The key "pausedTrip" must match the one PauseScanFragmentArgs reads, or the
                    // destination will fail with a missing-argument error.
                    result.putParcelable("pausedTrip", this.pausedTrip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putSerializable("pausedTrip", this.pausedTrip as Serializable)
                } else {
                    // Reached only if Trip implements neither interface; it fails when the
                    // arguments are built, not when the action is created.
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Global actions are exposed here so callers on this screen can navigate without importing the
     * main graph directions.
     */
    companion object {
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            origin: Place? = null,
            destination: Place? = null,
            query: String? = null
        ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(
            openMode,
            origin,
            destination,
            query
        )

        /**
         * isForced defaults to false, so callers that only retry never force the end.
         */
        fun endRFID(
            startedTrip: Trip,
            isRetry: Boolean,
            isForced: Boolean = false
        ): NavDirections =
                NavigationMainDirections.endRFID(startedTrip, isRetry, isForced)

        fun actionGlobalErrorProductFragment(): NavDirections =
                NavigationMainDirections.actionGlobalErrorProductFragment()

        fun actionGlobalErrorProductDockingFragment(): NavDirections =
                NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        fun actionGlobalErrorStackFullFragment(tripId: String, isBlurred: Boolean): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isBlurred)

        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            lastKnownLocation: Location?,
            reportType: ReportType
        ): NavDirections =
                NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(
                    trip,
                    lastKnownLocation,
                    reportType
                )

        fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
                NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        fun actionGlobalNoPaymentMethodDialog(): NavDirections =
                NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        fun actionGlobalNoActivePlanDialog(): NavDirections =
                NavigationMainDirections.actionGlobalNoActivePlanDialog()

        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            origin: Place? = null,
            pickup: Pickup? = null
        ): NavDirections =
                NavigationMainDirections.actionGlobalEstimateFragment(
                    selectedDestination,
                    origin,
                    pickup
                )

        fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
                NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            askPermission: Boolean = true
        ): NavDirections =
                NavigationMainDirections.actionGlobalBookedFragment(
                    booking,
                    estimation,
                    askPermission
                )

        /**
         * Only the serial number and timer flag are required; every other argument falls back to
         * null, false or MaintenanceState.NOT_SET.
         */
        fun actionGlobalStartAndConnectFragment(
            bikeSerialNumber: Int,
            shouldShowTimer: Boolean,
            pauseTripId: String? = null,
            tripId: String? = null,
            isSoftUnlock: Boolean = false,
            errorMessage: String? = null,
            fromMap: Boolean = false,
            showQrInfo: Boolean = false,
            maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
        ): NavDirections =
                NavigationMainDirections.actionGlobalStartAndConnectFragment(
                    bikeSerialNumber,
                    shouldShowTimer,
                    pauseTripId,
                    tripId,
                    isSoftUnlock,
                    errorMessage,
                    fromMap,
                    showQrInfo,
                    maintenanceState
                )

        fun actionGlobalErrorStartSoftUnlockFragment(
            bikeSerialNumber: Int,
            step: Int
        ): NavDirections =
                NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(
                    bikeSerialNumber,
                    step
                )

        fun actionGlobalNavigationFragment(data: Trip): NavDirections =
                NavigationMainDirections.actionGlobalNavigationFragment(data)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
                NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            tripEnded: TripEnded? = null,
            estimateId: String? = null
        ): NavDirections =
                NavigationMainDirections.actionGlobalPaymentCheckoutFragment(
                    paymentInfo,
                    tripEnded,
                    estimateId
                )

        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null
        ): NavDirections =
                NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        fun actionGlobalHelpMenuFragment(screenTitle: Int): NavDirections =
                NavigationMainDirections.actionGlobalHelpMenuFragment(screenTitle)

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

        fun actionGlobalStartOnBoardingDialogFragment(isFirstLaunch: Boolean = false): NavDirections =
                NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isFirstLaunch)

        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            isRetry: Boolean,
            isForced: Boolean = false
        ): NavDirections =
                NavigationMainDirections.actionGlobalRestitutionFragment(
                    startedTrip,
                    isRetry,
                    isForced
                )

        fun actionGlobalPauseFragment(
            trip: Trip,
            pauseMode: PauseMode
        ): NavDirections =
                NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        fun actionGlobalListRfidFragment(): NavDirections =
                NavigationMainDirections.actionGlobalListRfidFragment()

        fun actionGlobalHomeFragment(): NavDirections =
                NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalListPaymentMethodFragment(
            isSelectable: Boolean = false,
            openedByEstimate: Boolean = false,
            hasSourceEstimate: Boolean = false
        ): NavDirections =
                NavigationMainDirections.actionGlobalListPaymentMethodFragment(
                    isSelectable,
                    openedByEstimate,
                    hasSourceEstimate
                )

        fun actionGlobalRestitutionRerouteFragment(
            response: EndVerifyResponse
        ): NavDirections =
                NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        /**
         * The returned directions build their Bundle lazily, each time arguments is read.
         */
        fun actionPauseScanFragment(pausedTrip: Trip): NavDirections =
                ActionPauseScanFragment(pausedTrip)
    }
}
