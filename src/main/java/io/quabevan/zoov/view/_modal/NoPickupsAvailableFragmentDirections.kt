package io.quabevan.zoov.view._modal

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
 * Every action here only delegates to NavigationMainDirections, so the arguments and defaults must
 * stay in step with the matching global actions there; the private constructor leaves the
 * companion as the only entry point.
 */
class NoPickupsAvailableFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * Leaving trip out passes null through, so the tutorial destination has to accept a missing
     * trip.
     */
    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials,
        trip: Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * place, secondPlace and text all default to null, so callers that only know the open mode can
     * pass that alone.
     */
    fun actionGlobalSearchFragment(openMode: OpenMode, place: Place? = null, secondPlace: Place?
        = null, text: String? = null): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(
        openMode, place, secondPlace, text)

    /**
     * isForced defaults to false; isFirst has no default and must always be chosen by the caller.
     */
    fun actionGlobalRestitutionFragment(startedTrip: Trip, isFirst: Boolean, isForced: Boolean
        = false): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, isFirst,
        isForced)

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * Takes the same arguments as the restitution action, so a call can switch between the two
     * ending flows without changing its arguments.
     */
    fun endRFID(startedTrip: Trip, isFirst: Boolean, isForced: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, isFirst, isForced)

    /**
     * Only stage and isConnecting are required; the rest default to null, false or
     * MaintenanceState.NOT_SET, and they are passed on positionally in the order declared here.
     */
    fun actionGlobalStartAndConnectFragment(
        stage: Int,
        isConnecting: Boolean,
        serial: String? = null,
        name: String? = null,
        isReady: Boolean = false,
        token: String? = null,
        isLocked: Boolean = false,
        isCharging: Boolean = false,
        maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(
        stage, isConnecting, serial, name, isReady, token, isLocked, isCharging, maintenanceState
    )

    /**
     * selectedDestination is required; the start place and pickup may each be null.
     */
    fun actionGlobalEstimateFragment(
        selectedDestination: Place,
        place: Place? = null,
        pickup: Pickup? = null
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(
        selectedDestination, place, pickup
    )

    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * code and attempt are forwarded unchanged as two separate integers.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(code: Int, attempt: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(code, attempt)

    fun actionGlobalErrorStackFullFragment(tripId: String, isInOrder: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isInOrder)

    /**
     * location may be null, while trip and reportType are required.
     */
    fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?, reportType: ReportType): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalHelpMenuFragment(
        index: Int
    ): NavDirections = NavigationMainDirections.actionGlobalHelpMenuFragment(index)

    /**
     * All three flags default to false, so a call with no arguments opens the list with adding,
     * selecting and removing all disabled.
     */
    fun actionGlobalListPaymentMethodFragment(
        isAddCardEnabled: Boolean = false,
        isSelectEnabled: Boolean = false,
        isRemoveEnabled: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(
        isAddCardEnabled, isSelectEnabled, isRemoveEnabled
    )

    /**
     * ended and text default to null, so a checkout can be opened from paymentInfo alone.
     */
    fun actionGlobalPaymentCheckoutFragment(
        paymentInfo: PaymentInfo,
        ended: TripEnded? = null,
        text: String? = null
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(
        paymentInfo, ended, text
    )

    fun actionGlobalListRfidFragment(
    ): NavDirections = NavigationMainDirections.actionGlobalListRfidFragment(
    )

    fun actionGlobalRfidPairingFragment(
    ): NavDirections = NavigationMainDirections.actionGlobalRfidPairingFragment(
    )

    fun actionGlobalListSubscriptionFragment(
    ): NavDirections = NavigationMainDirections.actionGlobalListSubscriptionFragment(
    )

    /**
     * isSummary defaults to true, unlike most boolean flags here, which default to false.
     */
    fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate, isSummary: Boolean =
        true): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, isSummary)

    fun actionGlobalNoActivePlanDialog(
    ): NavDirections = NavigationMainDirections.actionGlobalNoActivePlanDialog(
    )

    fun actionGlobalNoPickupsAvailableFragment(
    ): NavDirections = NavigationMainDirections.actionGlobalNoPickupsAvailableFragment(
    )

    fun actionGlobalNoPaymentMethodDialog(
    ): NavDirections = NavigationMainDirections.actionGlobalNoPaymentMethodDialog(
    )

    fun actionGlobalBordeauxModalFragment(
    ): NavDirections = NavigationMainDirections.actionGlobalBordeauxModalFragment(
    )

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * isFirst defaults to false.
     */
    fun actionGlobalStartOnBoardingDialogFragment(isFirst: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(isFirst)

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()
  }
}
