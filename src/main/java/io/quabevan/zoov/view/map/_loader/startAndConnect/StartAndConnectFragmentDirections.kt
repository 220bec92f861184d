package io.quabevan.zoov.view.map._loader.startAndConnect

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
 * Navigation directions out of the start-and-connect screen. Every global action forwards its
 * arguments unchanged to NavigationMainDirections; only actionNavigationFragment builds a local
 * action.
 */
class StartAndConnectFragmentDirections {
    companion object {
        /**
         * flag defaults to true here, unlike the other boolean defaults in this object, which are
         * false.
         */
        fun actionGlobalBookedFragment(
            booking: Booking,
            estimation: Estimate,
            flag: Boolean = true,
        ): NavDirections =
            NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, flag)

        fun actionGlobalBordeauxModalFragment(): NavDirections =
            NavigationMainDirections.actionGlobalBordeauxModalFragment()

        fun actionGlobalErrorProductDockingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalErrorProductDockingFragment()

        fun actionGlobalErrorProductFragment(): NavDirections =
            NavigationMainDirections.actionGlobalErrorProductFragment()

        fun actionGlobalErrorStackFullFragment(tripId: String, flag: Boolean): NavDirections =
            NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, flag)

        fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
            NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

        fun actionGlobalErrorStackMaintenanceFragment(
            trip: Trip,
            location: Location?,
            reportType: ReportType,
        ): NavDirections =
            NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(
                trip,
                location,
                reportType,
            )

        /**
         * code and step are passed through as raw ints, with no range check at this layer.
         */
        fun actionGlobalErrorStartSoftUnlockFragment(code: Int, step: Int): NavDirections =
            NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(code, step)

        fun actionGlobalEstimateFragment(
            selectedDestination: Place,
            place: Place? = null,
            pickup: Pickup? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalEstimateFragment(
                selectedDestination,
                place,
                pickup,
            )

        fun actionGlobalHelpMenuFragment(menuId: Int): NavDirections =
            NavigationMainDirections.actionGlobalHelpMenuFragment(menuId)

        fun actionGlobalHomeFragment(): NavDirections =
            NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalListPaymentMethodFragment(
            flag: Boolean = false,
            flag1: Boolean = false,
            flag2: Boolean = false,
        ): NavDirections =
            NavigationMainDirections.actionGlobalListPaymentMethodFragment(flag, flag1, flag2)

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

        fun actionGlobalPaymentCheckoutFragment(
            paymentInfo: PaymentInfo,
            estimation: TripEnded? = null,
            summaryId: String? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalPaymentCheckoutFragment(
                paymentInfo,
                estimation,
                summaryId,
            )

        fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
            NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

        fun actionGlobalReferralFragment(): NavDirections =
            NavigationMainDirections.actionGlobalReferralFragment()

        fun actionGlobalReferralModalInciteFragment(): NavDirections =
            NavigationMainDirections.actionGlobalReferralModalInciteFragment()

        fun actionGlobalRestitutionFragment(
            startedTrip: Trip,
            flag: Boolean,
            flag1: Boolean = false,
        ): NavDirections =
            NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, flag, flag1)

        fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
            NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

        fun actionGlobalRfidPairingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalRfidPairingFragment()

        /**
         * place and place1 are separate optional slots. Swapping them compiles because both are
         * Place?, so callers must keep the positional order.
         */
        fun actionGlobalSearchFragment(
            openMode: OpenMode,
            place: Place? = null,
            place1: Place? = null,
            query: String? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalSearchFragment(openMode, place, place1, query)

        fun actionGlobalSplashLoadingFragment(): NavDirections =
            NavigationMainDirections.actionGlobalSplashLoadingFragment()

        /**
         * Nine positional arguments with several same-typed neighbours (text/text1/text2,
         * flag1/flag2/flag3). Callers should use named arguments so values cannot shift into the
         * wrong slot. state defaults to MaintenanceState.NOT_SET when omitted.
         */
        fun actionGlobalStartAndConnectFragment(
            code: Int,
            flag: Boolean,
            text: String? = null,
            text1: String? = null,
            flag1: Boolean = false,
            text2: String? = null,
            flag2: Boolean = false,
            flag3: Boolean = false,
            state: MaintenanceState = MaintenanceState.NOT_SET,
        ): NavDirections =
            NavigationMainDirections.actionGlobalStartAndConnectFragment(
                code,
                flag,
                text,
                text1,
                flag1,
                text2,
                flag2,
                flag3,
                state,
            )

        fun actionGlobalStartOnBoardingDialogFragment(flag: Boolean = false): NavDirections =
            NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(flag)

        fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
            NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

        fun actionGlobalTutorialFragment(
            availableTutorial: AvailableTutorials,
            trip: Trip? = null,
        ): NavDirections =
            NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

        /**
         * Takes the same Trip as actionGlobalNavigationFragment, but resolves through the local
         * action id rather than the global one.
         */
        fun actionNavigationFragment(data: Trip): NavDirections =
            ActionNavigationFragment(data)

        /**
         * Same parameter shape and defaults as actionGlobalRestitutionRerouteFragment's sibling
         * actionGlobalRestitutionFragment, but routed through the endRFID action.
         */
        fun endRFID(startedTrip: Trip, flag: Boolean, flag1: Boolean = false): NavDirections =
            NavigationMainDirections.endRFID(startedTrip, flag, flag1)
    }

    /**
     * Local action carrying a single Trip. Two instances holding equal trips are interchangeable,
     * because equals and hashCode both rely only on data.
     */
    class ActionNavigationFragment(
        val data: Trip,
    ) : NavDirections {
        /**
         * This id must exist in the navigation graph that hosts this fragment, or navigating with
         * it fails at runtime.
         */
        override fun getActionId(): Int = R.id.action_navigationFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a Trip implementing both is always
            // stored as a Parcelable. The receiving side must read it the same way.
            if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                // The key "data" has to match the argument name the destination reads. Renaming it
                // on one side only leaves the argument missing.
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                // Reached only when Trip implements neither interface. The check runs on every
                // getArguments call, not at construction.
                throw UnsupportedOperationException("${Trip::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationFragment) return false

            // Equality depends entirely on Trip.equals. If Trip falls back to identity equality,
            // two actions built from copies of the same trip are not equal.
            if (this.data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes only data, which keeps hashCode consistent with equals.
            var result = data.hashCode()
            return result
        }

        override fun toString(): String = "ActionNavigationFragment(data=$data)"
    }
}
