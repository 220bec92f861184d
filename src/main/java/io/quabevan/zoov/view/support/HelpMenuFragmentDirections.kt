/*
 * Builds the navigation directions that lead away from the help menu screen, each pairing an
 * action id with a Bundle of arguments for a navigation controller to follow. Three actions are
 * specific to this screen and are private data classes whose getArguments packs a trip, a location
 * and sometimes a report type under fixed string keys. Every other companion function forwards its
 * arguments unchanged to NavigationMainDirections, so the id and packing for those actions are
 * decided there. The private constructor leaves the companion functions as the only way in, and
 * callers see every result only as NavDirections.
 */
package io.quabevan.zoov.view.support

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
 * Never instantiated; all results come from the companion object.
 */
class HelpMenuFragmentDirections private constructor() {
    /**
     * Holds a required trip and an optional location. As a data class, two instances with equal
     * trip and location compare equal and share a hash code.
     */
    private data class ActionReportSelectAssistFragment(
        val trip: Trip,
        val location: Location?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_reportSelectAssistFragment

        /**
         * Builds a new Bundle on every call. Each type test checks the declared class, not the
         * stored value, so the same branch is taken on every call whatever the values are.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tested first, so a class implementing both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    // The non-null cast suits this class because its trip cannot be null.
                    result.putParcelable("trip", this.trip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putSerializable("trip", this.trip as Serializable)
                } else {
                    // Because the test is on the class, this exception would be thrown on every
                    // call, not just for particular values.
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // android.location.Location implements Parcelable, so this branch is the one used.
                // A null location is still written, so the "location" key is present with a null
                // value.
                if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putParcelable("location", this.location)
                } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putSerializable("location", this.location as Serializable?)
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The Bundle holds exactly the keys "trip" and "location".
                return result
            }
    }

    /**
     * Same pattern as the assist action, but here the trip is optional and a report type is
     * required. The result is a three-key Bundle.
     */
    private data class ActionReportSelectFragment(
        val trip: Trip?,
        val location: Location?,
        val reportType: ReportType
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_reportSelectFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    // The nullable cast lets a null trip be written as a null entry. The non-null
                    // cast used in the other two classes would throw at that cast instead.
                    result.putParcelable("trip", this.trip as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putSerializable("trip", this.trip as Serializable?)
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putParcelable("location", this.location)
                } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putSerializable("location", this.location as Serializable?)
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An enum class fails the Parcelable test but passes the Serializable one, because
                // every Java enum is Serializable. That is what the error message's "or must be an
                // Enum" refers to.
                if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
                    result.putParcelable("reportType", this.reportType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
                    result.putSerializable("reportType", this.reportType as Serializable)
                } else {
                    throw UnsupportedOperationException(ReportType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Keys present: "trip", "location" and "reportType". The first two may hold null.
                return result
            }
    }

    /**
     * Takes the same inputs and packs them the same way as ActionReportSelectAssistFragment. Only
     * the action id differs, so the two reach different destinations with identical argument
     * Bundles.
     */
    private data class ActionEmergencyEndFragment(
        val trip: Trip,
        val location: Location?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_emergencyEndFragment

        /**
         * Packing is identical to the assist action: a non-null trip and a possibly null location,
         * under the same two keys.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putParcelable("trip", this.trip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putSerializable("trip", this.trip as Serializable)
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putParcelable("location", this.location)
                } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putSerializable("location", this.location as Serializable?)
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Public entry points. Each returns a NavDirections whose id and Bundle come either from the
     * private classes above or from NavigationMainDirections.
     */
    companion object {
        /**
         * currentScreen is passed through as an Int without any check here.
         */
        fun actionGlobalHelpMenuFragment(
            currentScreen: Int
        ): NavDirections = NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

        /**
         * isSoftUnlock defaults to false. A caller that omits it gets the same directions as one
         * passing false.
         */
        fun endRFID(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

        fun actionGlobalListSubscriptionFragment(): NavDirections =
            NavigationMainDirections.actionGlobalListSubscriptionFragment()

        fun actionGlobalListRfidFragment(): NavDirections =
            NavigationMainDirections.actionGlobalListRfidFragment()

        /**
         * Parameters are forwarded by position. Reordering them here without matching
         * NavigationMainDirections would silently swap values of the same type, for example the
         * String ids or the Boolean flags. maintenanceState defaults to NOT_SET.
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
        ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId,
                comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId,
                softUnlock, skipPreferredBike, maintenanceState)

        /**
         * Both Ints are forwarded in order, bikeId then errorCode. Swapping them would still
         * compile.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(
            bikeId: Int,
            errorCode: Int
        ): NavDirections = NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId,
                errorCode)

        fun actionGlobalStartOnBoardingDialogFragment(
            hasReferrer: Boolean = false
        ): NavDirections =
            NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

        fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
            NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

        /**
         * The socket response object is forwarded as the single argument.
         */
        fun actionGlobalRestitutionRerouteFragment(
            response: EndVerifyResponse
        ): NavDirections = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
            NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalTripSummaryFragment(
            endedTrip: TripEnded
        ): NavDirections = NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        fun actionGlobalNoPaymentMethodDialog(): NavDirections =
            NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

        fun actionGlobalErrorProductFragment(): NavDirections =
            NavigationMainDirections.actionGlobalErrorProductFragment()

        /**
         * Only the destination is required. Leaving out the departure or the pickup forwards null
         * for it.
         */
        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            selectedDeparture: Place? = null,
            pickup: Pickup? = null
        ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
                selectedDeparture, pickup)

        /**
         * The tripId String and the isMaintenance flag are forwarded positionally.
         */
        fun actionGlobalErrorStackFullFragment(
            tripId: String,
            isMaintenance: Boolean
        ): NavDirections =
            NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
            NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        /**
         * Both trip and pauseMode are required and non-null.
         */
        fun actionGlobalPauseFragment(
            trip: Trip,
            pauseMode: PauseMode
        ): NavDirections = NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

        /**
         * Unlike every other Boolean default in this object, departureUseCurrentLocation defaults
         * to true, so callers must pass false explicitly to turn it off.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            departureUseCurrentLocation: Boolean = true
        ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
                departureUseCurrentLocation)

        fun actionGlobalReferralFragment(): NavDirections =
            NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalSplashLoadingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalSplashLoadingFragment()

        fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
            NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

        /**
         * Same parameters and defaults as endRFID, forwarded to a different global action.
         */
        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            comesFromSocket: Boolean,
            isSoftUnlock: Boolean = false
        ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
                comesFromSocket, isSoftUnlock)

        /**
         * trip defaults to null, so a tutorial can be opened without a trip.
         */
        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null
        ): NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
                trip)

        fun actionGlobalBordeauxModalFragment(): NavDirections =
            NavigationMainDirections.actionGlobalBordeauxModalFragment()

        /**
         * The only function here not backed by NavigationMainDirections or a private class.
         * ActionOnlyNavDirections carries just the id, and its arguments Bundle is empty.
         */
        fun actionDemoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_demoFragment)

        fun actionGlobalErrorProductDockingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalReferralModalInciteFragment(): NavDirections =
            NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        fun actionGlobalHomeFragment(): NavDirections =
            NavigationMainDirections.actionGlobalHomeFragment()

        /**
         * openMode is required. The departure, arrival and deep-link destination default to null
         * and are forwarded in that order.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            departure: Place? = null,
            arrival: Place? = null,
            deepLinkSearchDestination: String? = null
        ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode,
                departure, arrival, deepLinkSearchDestination)

        /**
         * All three flags default to false. Calling with no arguments forwards false, false,
         * false.
         */
        fun actionGlobalListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod: Boolean = false,
            needDoubleReturn: Boolean = false,
            needRecovery: Boolean = false
        ): NavDirections =
            NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
                needDoubleReturn, needRecovery)

        /**
         * Takes the same trio as actionReportSelectFragment, but here the trip is non-null and
         * packing happens in NavigationMainDirections rather than in this file.
         */
        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType
        ): NavDirections =
            NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
                reportType)

        /**
         * The single trip is passed under the parameter name data.
         */
        fun actionGlobalNavigationFragment(
            data: Trip
        ): NavDirections = NavigationMainDirections.actionGlobalNavigationFragment(data)

        /**
         * Only paymentInfo is required. The trip and rentalId default to null.
         */
        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            trip: TripEnded? = null,
            rentalId: String? = null
        ): NavDirections =
            NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
                trip, rentalId)

        fun actionGlobalRfidPairingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalRfidPairingFragment()

        /**
         * Wraps the arguments in the private class, so callers depend only on the NavDirections
         * interface. The Bundle is built lazily when getArguments is called, not here.
         */
        fun actionReportSelectAssistFragment(trip: Trip, location: Location?): NavDirections =
                ActionReportSelectAssistFragment(trip, location)

        /**
         * A null trip is accepted here and reaches the Bundle as a null "trip" entry.
         */
        fun actionReportSelectFragment(
            trip: Trip?,
            location: Location?,
            reportType: ReportType
        ): NavDirections = ActionReportSelectFragment(trip, location, reportType)

        /**
         * Uses the same argument shape as actionReportSelectAssistFragment but leads to the
         * emergency-end destination through its own action id.
         */
        fun actionEmergencyEndFragment(trip: Trip, location: Location?): NavDirections =
                ActionEmergencyEndFragment(trip, location)
    }
}
