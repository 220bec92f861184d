/*
 * Builds NavDirections for the navigation actions reachable from the first-bike tutorial screen.
 * All but two functions pass their arguments unchanged to the matching NavigationMainDirections
 * factory, so argument order and defaults here must stay in step with those. actionHomeFragment
 * returns an action with no arguments for a local id. actionDirectScanFragment wraps its three
 * values in a private NavDirections, whose getArguments packs them into a new Bundle under fixed
 * keys on each call.
 */
package io.quabevan.zoov.view.tutorial

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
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
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point, and no instance
 * of this class is ever needed.
 */
class FirstBikeTutorialFragmentDirections private constructor() {
    companion object {
        /**
         * Example: actionDirectScanFragment(null) gives ActionDirectScanFragment(null, false,
         * false), whose bundle holds a null estimation and both flags false; a null estimate is
         * accepted because the parameter is nullable.
         */
        fun actionDirectScanFragment(
            estimation: Estimate?,
            scanForResult: Boolean = false,
            skipPreferredBike: Boolean = false,
        ): NavDirections = ActionDirectScanFragment(
            estimation,
            scanForResult,
            skipPreferredBike
        )

        /**
         * The global actions from here down add nothing of their own: each passes its parameters
         * in the same order to NavigationMainDirections, and the defaults declared here only
         * matter to callers that leave those arguments out.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            departureUseCurrentLocation: Boolean = true,
        ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking,
            estimation, departureUseCurrentLocation)

        fun actionGlobalBordeauxModalFragment(): NavDirections =
            NavigationMainDirections.actionGlobalBordeauxModalFragment()

        fun actionGlobalErrorProductDockingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalErrorProductFragment(): NavDirections =
            NavigationMainDirections.actionGlobalErrorProductFragment()

        /**
         * Both arguments are required, and isMaintenance has no default, unlike most boolean flags
         * in this object.
         */
        fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
            NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
            isMaintenance)

        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
            NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType,
        ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
            location, reportType)

        fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
            NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            selectedDeparture: Place? = null,
            pickup: Pickup? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination, selectedDeparture,
            pickup)

        fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
            NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

        fun actionGlobalHomeFragment(): NavDirections =
            NavigationMainDirections.actionGlobalHomeFragment()

        /**
         * All three flags default to false, so a call with no arguments forwards (false, false,
         * false).
         */
        fun actionGlobalListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod: Boolean = false,
            needDoubleReturn: Boolean = false,
            needRecovery: Boolean = false,
        ): NavDirections =
            NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
            needDoubleReturn, needRecovery)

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
         * Only paymentInfo is required; when trip and rentalId are left out they are forwarded as
         * null.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            trip: TripEnded? = null,
            rentalId: String? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip,
            rentalId)

        fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
            NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalReferralFragment(): NavDirections =
            NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment(): NavDirections =
            NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false,
        ): NavDirections =
            NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket,
            isSoftUnlock)

        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
            NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalRfidPairingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalRfidPairingFragment()

        /**
         * openMode is the one required argument; the two places and the deep-link destination
         * string are forwarded as null when left out.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            departure: Place? = null,
            arrival: Place? = null,
            deepLinkSearchDestination: String? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalSearchFragment(openMode, departure, arrival,
            deepLinkSearchDestination)

        fun actionGlobalSplashLoadingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalSplashLoadingFragment()

        /**
         * Only bikeId and comesFromSocketStart are required; maintenanceState defaults to NOT_SET
         * rather than null.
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
        ): NavDirections =
            NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart,
            bookingId,
            estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

        fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
            NavDirections =
            NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
            NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        /**
         * trip defaults to null, so a tutorial can be opened without a trip.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        /**
         * Unlike the global actions, this uses a local action id and an ActionOnlyNavDirections,
         * which carries no arguments.
         */
        fun actionHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment)

        /**
         * Takes the same parameters and isSoftUnlock default as actionGlobalRestitutionFragment,
         * but forwards them to NavigationMainDirections.endRFID instead of the restitution action.
         */
        fun endRFID(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false,
        ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket,
            isSoftUnlock)
    }
    /**
     * As a data class, two instances with the same estimation and flags compare equal; the values
     * are kept as given and only turned into a Bundle in getArguments.
     */
    private data class ActionDirectScanFragment(
        val estimation: Estimate?,
        val scanForResult: Boolean,
        val skipPreferredBike: Boolean,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_directScanFragment

        /**
         * A fresh Bundle is built on every call, so changing a returned bundle does not affect
         * later calls.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The branch depends on the declared type Estimate, not on the runtime value, so
                // every call takes the same path; a null estimation is stored as null through the
                // nullable casts.
                if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
                    result.putParcelable("estimation", this.estimation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
                    result.putSerializable("estimation", this.estimation as Serializable?)
                } else {
                    // Reached only if Estimate implements neither interface, and then every call
                    // fails with this exception, even when estimation is null.
                    throw UnsupportedOperationException(Estimate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The flags go under literal keys that must match the names used when the
                // arguments are read back.
                result.putBoolean("scanForResult", this.scanForResult)
                result.putBoolean("skipPreferredBike", this.skipPreferredBike)
                return result
            }
    }
}
