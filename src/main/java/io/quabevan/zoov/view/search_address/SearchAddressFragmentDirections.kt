/*
 * Builds NavDirections objects for leaving the search-address screen: two actions that belong to
 * this screen, each with its own class, and many global actions whose factories pass their
 * arguments unchanged to NavigationMainDirections. A caller takes the returned object and hands it
 * to navigation, which reads getActionId for the destination and getArguments for the Bundle the
 * target screen receives. The two local classes write each argument under a fixed string key. They
 * choose Parcelable or Serializable storage by checking the argument's declared type at runtime.
 * Their equals and hashCode cover every argument, so two directions built from equal inputs
 * compare equal.
 */
package io.quabevan.zoov.view.search_address

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mapbox.geojson.Point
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
import java.io.Serializable

class SearchAddressFragmentDirections {
  /**
   * All factories live in the companion, so callers invoke them on the class name without an
   * instance; each call returns a new object and keeps no state.
   */
  companion object {
    /**
     * Only selectedDestination is required; selectedDeparture and pickup default to null, and
     * getArguments still writes a null one under its key.
     */
    public fun actionEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections =
        ActionEstimateFragment(selectedDestination, selectedDeparture, pickup)

    /**
     * The point argument becomes the clickedPoint property, so its Bundle key is "clickedPoint",
     * not "point"; only openMode is required.
     */
    public fun actionPinOnMapSearchAddressFragment(
      openMode: OpenMode,
      point: Point? = null,
      departure: Place? = null,
      arrival: Place? = null,
    ): NavDirections =
        ActionPinOnMapSearchAddressFragment(openMode, point, departure, arrival)

    /**
     * departureUseCurrentLocation defaults to true, so a caller wanting false must pass it
     * explicitly.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true,
    ): NavDirections =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

    /**
     * This and the other no-argument global factories take nothing and only return what
     * NavigationMainDirections builds.
     */
    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    /**
     * isMaintenance has no default, so every caller must pass it explicitly.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId,
            isMaintenance)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location is nullable but has no default, so a caller with no location must still pass null
     * explicitly.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
            reportType)

    /**
     * bikeId and errorCode are both Int, so passing them in swapped order still compiles; named
     * arguments keep them apart.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Takes the same parameters and defaults as actionEstimateFragment, but the result comes from
     * NavigationMainDirections rather than the local ActionEstimateFragment class, so its action
     * id and Bundle are whatever that class defines.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections =
        NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
            selectedDeparture, pickup)

    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * All three flags default to false, so a bare call passes false for each.
     */
    public fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * The parameter name is backtick-quoted, so a caller can pass it by position or as data =
     * trip.
     */
    public fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * Only paymentInfo is required; trip and rentalId default to null.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    /**
     * Takes the same three arguments and the same false default as endRFID below; which
     * destination each one reaches is set in NavigationMainDirections.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse):
        NavDirections = NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    /**
     * openMode is required; departure, arrival and deepLinkSearchDestination all default to null.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, deepLinkSearchDestination)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    /**
     * Only bikeId and comesFromSocketStart are required; a caller who gives no maintenanceState
     * gets MaintenanceState.NOT_SET.
     */
    public fun actionGlobalStartAndConnectFragment(
      bikeId: Int,
      comesFromSocketStart: Boolean,
      bookingId: String? = null,
      estimateId: String? = null,
      comesFrom3DS: Boolean = false,
      paymentMethodId: String? = null,
      softUnlock: Boolean = false,
      skipPreferredBike: Boolean = false,
      maintenanceState: MaintenanceState = MaintenanceState.NOT_SET,
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart,
        bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    /**
     * hasReferrer defaults to false.
     */
    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so only availableTutorial must be given.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    /**
     * isSoftUnlock defaults to false, so a caller must pass true explicitly for a soft-unlock
     * trip.
     */
    public fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false): NavDirections =
        NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }

  /**
   * Holds the arguments for action_estimateFragment; the read-only properties feed the Bundle,
   * equals, hashCode and toString.
   */
  public class ActionEstimateFragment(
    public val selectedDestination: Place,
    public val selectedDeparture: Place?,
    public val pickup: Pickup?,
  ) : NavDirections {
    /**
     * The id is fixed and does not depend on the argument values.
     */
    public override fun getActionId(): Int = R.id.action_estimateFragment

    /**
     * Builds a new Bundle on every call, so changing the returned Bundle affects neither this
     * object nor later calls.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class Place, not on the value, so every call takes the
        // same branch; if Place implemented both interfaces, Parcelable would win.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("selectedDestination", this.selectedDestination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("selectedDestination", this.selectedDestination as Serializable?)
        } else {
          // Only the required argument throws here; the nullable ones below have no else branch,
          // so a type implementing neither interface would leave that key out of the Bundle with
          // no error.
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          // The nullable cast lets a null selectedDeparture through, so the key is written with a
          // null value rather than omitted.
          result.putParcelable("selectedDeparture", this.selectedDeparture as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("selectedDeparture", this.selectedDeparture as Serializable?)
        }
        // Pickup gets its own type check, so its storage kind can differ from the Place arguments.
        if (Parcelable::class.java.isAssignableFrom(Pickup::class.java)) {
          result.putParcelable("pickup", this.pickup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Pickup::class.java)) {
          result.putSerializable("pickup", this.pickup as Serializable?)
        }
        return result
      }

    /**
     * Each property is compared with Kotlin ==, which handles null on either side, so two
     * instances built from equal arguments are equal whatever their identity.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEstimateFragment) return false
      if (this.selectedDestination != other.selectedDestination) return false
      if (this.selectedDeparture != other.selectedDeparture) return false
      if (this.pickup != other.pickup) return false
      return true
    }

    /**
     * Combines the three hashes in a fixed order with factor 31, matching equals; for example,
     * destination hash 5, null departure and pickup hash 2 give 5, then 155, then 4807, and large
     * values wrap around silently in Int arithmetic.
     */
    public override fun hashCode(): Int {
      var result = 0
      // No null fallback is needed because selectedDestination is non-null.
      result = 31 * result + (this.selectedDestination.hashCode())
      result = 31 * result + (selectedDeparture?.hashCode() ?: 0)
      result = 31 * result + (pickup?.hashCode() ?: 0)
      return result
    }

    /**
     * Null properties print as null; the rest of the text comes from each argument's own toString.
     */
    public override fun toString(): String = "ActionEstimateFragment(selectedDestination=${this.selectedDestination}, selectedDeparture=${this.selectedDeparture}, pickup=${this.pickup})"
  }

  /**
   * Holds the arguments for action_pinOnMapSearchAddressFragment; openMode is the only non-null
   * property.
   */
  public class ActionPinOnMapSearchAddressFragment(
    public val openMode: OpenMode,
    public val clickedPoint: Point?,
    public val departure: Place?,
    public val arrival: Place?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_pinOnMapSearchAddressFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // openMode is the only argument that can throw; if its type implements neither interface,
        // the exception fires before any other key is written, and the partly filled Bundle is
        // discarded.
        if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java)) {
          result.putParcelable("openMode", this.openMode as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
          result.putSerializable("openMode", this.openMode as Serializable?)
        } else {
          throw UnsupportedOperationException(OpenMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If Point implements neither interface, clickedPoint is left out of the Bundle with no
        // error, and the target screen finds no value under that key.
        if (Parcelable::class.java.isAssignableFrom(Point::class.java)) {
          result.putParcelable("clickedPoint", this.clickedPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Point::class.java)) {
          result.putSerializable("clickedPoint", this.clickedPoint as Serializable?)
        }
        // departure and arrival are checked against the same Place class, so both always use the
        // same storage kind.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("departure", this.departure as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("departure", this.departure as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("arrival", this.arrival as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("arrival", this.arrival as Serializable?)
        }
        return result
      }

    /**
     * All four properties must match, including nulls, so a direction with a clicked point never
     * equals one without.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPinOnMapSearchAddressFragment) return false
      if (this.openMode != other.openMode) return false
      if (this.clickedPoint != other.clickedPoint) return false
      if (this.departure != other.departure) return false
      if (this.arrival != other.arrival) return false
      return true
    }

    /**
     * Order matters: swapping departure and arrival usually changes the result, because each
     * earlier hash is multiplied by 31 once more per later field.
     */
    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.openMode.hashCode())
      result = 31 * result + (clickedPoint?.hashCode() ?: 0)
      result = 31 * result + (departure?.hashCode() ?: 0)
      result = 31 * result + (arrival?.hashCode() ?: 0)
      return result
    }

    /**
     * The text labels the point as clickedPoint, matching the property and Bundle key rather than
     * the factory's point parameter.
     */
    public override fun toString(): String = "ActionPinOnMapSearchAddressFragment(openMode=${this.openMode}, clickedPoint=${this.clickedPoint}, departure=${this.departure}, arrival=${this.arrival})"
  }
}
