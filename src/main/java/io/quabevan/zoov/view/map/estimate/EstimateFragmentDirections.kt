/*
 * Builds the navigation requests that leave the estimate screen: each nested class pairs one
 * action id from the navigation graph with the values its destination needs, and its getArguments
 * packs those values into a Bundle under fixed string keys. A caller gets an instance from a
 * companion factory and hands it to the androidx Navigation controller, which reads getActionId
 * and getArguments; the receiving screen must read the same keys. Object arguments are stored as
 * Parcelable when their declared class implements it, otherwise as Serializable, and that check
 * runs every time arguments are built. equals and hashCode cover every constructor value, and
 * global actions are passed straight on to NavigationMainDirections.
 */
package io.quabevan.zoov.view.map.estimate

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
 * The private constructor leaves the companion factories and the nested classes as the only way
 * in; no instance of the outer class is ever made.
 */
public class EstimateFragmentDirections private constructor() {
  /**
   * Carries the place pair to the estimate error screen; departure may be null, destination may
   * not, and getArguments keeps that split in its casts.
   */
  public class ActionEstimateErrorFragment(
    public val departure: Place?,
    public val destination: Place,
  ) : NavDirections {
    /**
     * The navigation controller resolves this id against the current graph, so the action must be
     * declared for the estimate destination or navigation fails at run time.
     */
    public override fun getActionId(): Int = R.id.action_estimateErrorFragment

    /**
     * The casts below are checked at run time, not at compile time, so the suppression only
     * silences the compiler warning about them.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the declared class Place, not on the runtime value, so a null departure
        // still takes this branch and is stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          // Parcelable wins when Place implements both interfaces, because this branch is tested
          // first.
          result.putParcelable("departure", this.departure as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("departure", this.departure as Serializable?)
        } else {
          // Reached only when Place implements neither interface; the exception then escapes
          // getArguments, so navigation fails before any screen change.
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same type test as for departure, repeated because each argument is handled on its own;
        // the non-null cast matches destination's non-null type.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle is new on each call, so changing it cannot alter this object or a later
        // call's result.
        return result
      }

    /**
     * Equality is by value: two requests built from equal places match even when they are
     * different objects.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // A different action class never matches, even if it holds equal places.
      if (other == null || other !is ActionEstimateErrorFragment) return false
      if (this.departure != other.departure) return false
      if (this.destination != other.destination) return false
      return true
    }

    /**
     * Uses the usual 31-multiplier mix; a null departure counts as 0, so with departure null the
     * result equals destination.hashCode().
     */
    public override fun hashCode(): Int {
      var result = departure?.hashCode() ?: 0
      result = 31 * result + destination.hashCode()
      return result
    }

    /**
     * Shows both places through their own toString, so the text is only as readable as Place makes
     * it.
     */
    public override fun toString(): String =
        "ActionEstimateErrorFragment(departure=${this.departure}, destination=${this.destination})"
  }

  /**
   * Opens the address search with an openMode and optional prefilled places and deep-link text;
   * only openMode is required.
   */
  public class ActionSearchFragment(
    public val openMode: OpenMode,
    public val departure: Place?,
    public val arrival: Place?,
    public val deepLinkSearchDestination: String?,
  ) : NavDirections {
    /**
     * Like every action id here, this must exist in the graph reachable from the estimate screen.
     */
    public override fun getActionId(): Int = R.id.action_searchFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // departure and arrival follow the same Parcelable-first order as elsewhere, so null
        // values are still written as null entries under their keys.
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
        // Strings need no type test; a null value is stored as a null entry, so the key is present
        // either way.
        result.putString("deepLinkSearchDestination", this.deepLinkSearchDestination)
        // openMode is non-null and checked like Place; if OpenMode is an enum it is Serializable,
        // since every Kotlin enum is, so the Serializable branch applies unless it also implements
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java)) {
          result.putParcelable("openMode", this.openMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
          result.putSerializable("openMode", this.openMode as Serializable)
        } else {
          throw UnsupportedOperationException(OpenMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Keys written: departure, arrival, deepLinkSearchDestination and openMode, whose names
        // the search screen must read back exactly.
        return result
      }

    /**
     * All four fields take part, so requests that differ only in deep-link text are not equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionSearchFragment) return false
      if (this.openMode != other.openMode) return false
      if (this.departure != other.departure) return false
      if (this.arrival != other.arrival) return false
      if (this.deepLinkSearchDestination != other.deepLinkSearchDestination) return false
      return true
    }

    public override fun hashCode(): Int {
      // Mixes fields in declaration order with nulls as 0; reordering these lines changes every
      // hash.
      var result = openMode.hashCode()
      result = 31 * result + (departure?.hashCode() ?: 0)
      result = 31 * result + (arrival?.hashCode() ?: 0)
      result = 31 * result + (deepLinkSearchDestination?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionSearchFragment(openMode=${this.openMode}, departure=${this.departure}, arrival=${this.arrival}, deepLinkSearchDestination=${this.deepLinkSearchDestination})"
  }

  /**
   * Leads to the scanner with an optional estimate and two flags that both default to false in the
   * factory.
   */
  public class ActionDirectScanFragment(
    public val estimate: Estimate?,
    public val scanForResult: Boolean,
    public val skipPreferredBike: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_directScanFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The estimate goes in under the key "estimation", not "estimate", so the scan screen must
        // read that name.
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
          // A null estimate still writes a null entry under the key as long as Estimate implements
          // one of the two interfaces.
          result.putParcelable("estimation", this.estimate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putSerializable("estimation", this.estimate as Serializable?)
        } else {
          throw UnsupportedOperationException(Estimate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Booleans are stored directly and need no type check.
        result.putBoolean("scanForResult", this.scanForResult)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionDirectScanFragment) return false
      if (this.estimate != other.estimate) return false
      if (this.scanForResult != other.scanForResult) return false
      if (this.skipPreferredBike != other.skipPreferredBike) return false
      return true
    }

    /**
     * Booleans count as 1 or 0; for estimate null, scanForResult true, skipPreferredBike false: 0
     * becomes 31*0+1 = 1, then 31*1+0 = 31.
     */
    public override fun hashCode(): Int {
      var result = estimate?.hashCode() ?: 0
      result = 31 * result + (if (scanForResult) 1 else 0)
      result = 31 * result + (if (skipPreferredBike) 1 else 0)
      return result
    }

    public override fun toString(): String =
        "ActionDirectScanFragment(estimation=${this.estimate}, scanForResult=${this.scanForResult}, skipPreferredBike=${this.skipPreferredBike})"
  }

  /**
   * Goes to the booked screen with a non-null booking and estimate plus a flag about the departure
   * point.
   */
  public class ActionBookedFragment(
    public val booking: Booking,
    public val estimation: Estimate,
    public val isDepartureUseCurrentLocation: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_bookedFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Booking and Estimate are each checked on their own, so either type lacking both
        // interfaces throws here.
        if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
          result.putParcelable("booking", this.booking as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
          result.putSerializable("booking", this.booking as Serializable)
        } else {
          throw UnsupportedOperationException(Booking::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putParcelable("estimation", this.estimation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putSerializable("estimation", this.estimation as Serializable)
        } else {
          throw UnsupportedOperationException(Estimate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key drops the is prefix of the property name, so the booked screen reads
        // "departureUseCurrentLocation".
        result.putBoolean("departureUseCurrentLocation", this.isDepartureUseCurrentLocation)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionBookedFragment) return false
      if (this.booking != other.booking) return false
      if (this.estimation != other.estimation) return false
      if (this.isDepartureUseCurrentLocation != other.isDepartureUseCurrentLocation) return false
      return true
    }

    /**
     * Non-null fields are hashed directly, so no null fallback is needed here; the flag adds 1 or
     * 0 last.
     */
    public override fun hashCode(): Int {
      var result = booking.hashCode()
      result = 31 * result + estimation.hashCode()
      result = 31 * result + (if (isDepartureUseCurrentLocation) 1 else 0)
      return result
    }

    public override fun toString(): String =
        "ActionBookedFragment(booking=${this.booking}, estimation=${this.estimation}, departureUseCurrentLocation=${this.isDepartureUseCurrentLocation})"
  }

  /**
   * Factories return the NavDirections interface, so callers see only the action id and arguments,
   * not the concrete class.
   */
  public companion object {
    public fun actionEstimateErrorFragment(departure: Place?, destination: Place): NavDirections =
        ActionEstimateErrorFragment(departure, destination)

    /**
     * Only openMode is required; omitted places and text become null and are still written as null
     * entries.
     */
    public fun actionSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = ActionSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

    /**
     * estimate has no default and must be passed, even as null; both flags default to false.
     */
    public fun actionDirectScanFragment(
      estimate: Estimate?,
      scanForResult: Boolean = false,
      skipPreferredBike: Boolean = false,
    ): NavDirections = ActionDirectScanFragment(estimate, scanForResult, skipPreferredBike)

    /**
     * isDepartureUseCurrentLocation defaults to true, so callers must pass false explicitly when
     * the departure is a chosen place.
     */
    public fun actionBookedFragment(
      booking: Booking,
      estimation: Estimate,
      isDepartureUseCurrentLocation: Boolean = true,
    ): NavDirections = ActionBookedFragment(booking, estimation, isDepartureUseCurrentLocation)

    /**
     * Global actions from here on hold no logic of their own: each passes its arguments straight
     * to NavigationMainDirections, so the argument packing, keys and defaults behind them live
     * there.
     */
    public fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * Both tripId and isMaintenance are required; no default is given for either.
     */
    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location is the only optional-typed value here but has no default, so callers must pass it,
     * even as null.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections = NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip,
        location, reportType)

    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * Mirrors actionSearchFragment's parameters and defaults but goes through the global action
     * instead of the local one.
     */
    public fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, deepLinkSearchDestination)

    /**
     * Takes no arguments, so the returned request carries only the action id given by
     * NavigationMainDirections.
     */
    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * Every argument after comesFromSocketStart has a default, so the minimal call passes only
     * bikeId and comesFromSocketStart, and maintenanceState falls back to MaintenanceState.NOT_SET.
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
    ): NavDirections = NavigationMainDirections.actionGlobalStartAndConnectFragment(bikeId,
        comesFromSocketStart, bookingId, estimateId, comesFrom3DS, paymentMethodId,
        softUnlock, skipPreferredBike, maintenanceState)

    public fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod,
        needDoubleReturn, needRecovery)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    /**
     * isSoftUnlock defaults to false; startedTrip and comesFromSocket are required.
     */
    public fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip,
        comesFromSocket, isSoftUnlock)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * trip and rentalId both default to null, so paymentInfo alone is enough for a call.
     */
    public fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo,
        trip, rentalId)

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    public fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    /**
     * trip defaults to null, so a tutorial can be opened without a trip in progress.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials,
        trip: Trip? = null): NavDirections =
        NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial, trip)

    public fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    public fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    /**
     * Only the destination is required; the departure and pickup defaults are null.
     */
    public fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * Same defaults as actionBookedFragment, including true for the departure flag, but it uses
     * the global action.
     */
    public fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true,
    ): NavDirections = NavigationMainDirections.actionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    /**
     * currentScreen is a plain Int that goes through unchanged; nothing here checks its value.
     */
    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    /**
     * The name does not follow the actionGlobal pattern, but the call is still forwarded to
     * NavigationMainDirections like the others; isSoftUnlock defaults to false.
     */
    public fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)
  }
}
