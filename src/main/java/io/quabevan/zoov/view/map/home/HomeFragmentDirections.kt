/*
 * Builds the navigation requests (NavDirections) that the home map screen passes to the navigation
 * controller. Each request pairs an action id with a Bundle of arguments. Actions that belong to
 * this screen are private data classes. Their getArguments packs each argument under its own key,
 * choosing putParcelable or putSerializable by checking the declared type at runtime. Actions
 * shared with the app-wide graph are forwarded to NavigationMainDirections, and actions without
 * arguments use ActionOnlyNavDirections. Callers reach all of this only through the companion
 * object's factory functions.
 */
package io.quabevan.zoov.view.map.home

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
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
import io.quabevan.zoov.view.create_favorite.CreateFavoriteFragment
import io.quabevan.zoov.view.map.pickup_click.PickupSelectionArgs
import io.quabevan.zoov.view.search_address.OpenMode
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; the class only serves as a namespace for
 * the companion factories below.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two EstimateAction values with equal destination, departure and pickup
   * compare equal. Only selectedDestination is required, and the other two default to null.
   */
  private data class EstimateAction(
    val selectedDestination: Place,
    val selectedDeparture: Place? = null,
    val pickup: Pickup? = null,
  ) : NavDirections {
    /**
     * The navigation library looks this id up in the graph to find where to go. The Bundle from
     * getArguments is then handed to that destination.
     */
    override fun getActionId(): Int = R.id.action_estimateFragment

    /**
     * Every cast below sits inside an isAssignableFrom branch for the same type, so the cast
     * matches the branch that reached it.
     */
    @Suppress("CHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The checks run on Class objects rather than on the values, so they give the same answer
        // on every call. Parcelable is tested first, so a type implementing both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("selectedDestination", this.selectedDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("selectedDestination", this.selectedDestination as Serializable)
        } else {
          // The required argument fails loudly when its type supports neither interface. The
          // optional arguments below simply skip the key in that case.
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null selectedDeparture is still written under its key as a null value, because the
        // cast to Parcelable? accepts null.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("selectedDeparture", this.selectedDeparture as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("selectedDeparture", this.selectedDeparture as Serializable?)
        }
        // Pickup gets its own type check, independent of Place, so the two may be stored by
        // different mechanisms.
        if (Parcelable::class.java.isAssignableFrom(Pickup::class.java)) {
          result.putParcelable("pickup", this.pickup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Pickup::class.java)) {
          result.putSerializable("pickup", this.pickup as Serializable?)
        }
        return result
      }
  }

  /**
   * openMode is the only required field here. The two places and the deep-link text default to
   * null.
   */
  private data class SearchAddressAction(
    val openMode: OpenMode,
    val departure: Place? = null,
    val arrival: Place? = null,
    val deepLinkSearchDestination: String? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_searchAddressFragment

    @Suppress("CHECKED_CAST")
    override fun getArguments(): Bundle {
        // The keys are written in a different order from the constructor's fields. A Bundle is
        // looked up by key, so the order has no effect on the receiver.
        val result = Bundle()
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
        // A String needs no type check and is written directly, so a null
        // deepLinkSearchDestination still leaves the key present with a null value.
        result.putString("deepLinkSearchDestination", this.deepLinkSearchDestination)
        // openMode is required, so this chain throws when OpenMode supports neither interface,
        // even after the optional keys above are already in the Bundle.
        if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java)) {
          result.putParcelable("openMode", this.openMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
          result.putSerializable("openMode", this.openMode as Serializable)
        } else {
          throw UnsupportedOperationException(OpenMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This takes CreateFavoriteFragment.OpenMode, not the search screen's OpenMode imported at the
   * top, even though both are stored under the same key name.
   */
  private data class SearchAddressFavoriteAction(
    val openMode: CreateFavoriteFragment.OpenMode,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_searchAddressFavoriteFragment

    @Suppress("CHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The whole Bundle is this single key, and the call throws if the type supports neither
        // interface.
        if (Parcelable::class.java.isAssignableFrom(CreateFavoriteFragment.OpenMode::class.java)) {
          result.putParcelable("openMode", this.openMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateFavoriteFragment.OpenMode::class.java)) {
          result.putSerializable("openMode", this.openMode as Serializable)
        } else {
          throw UnsupportedOperationException(CreateFavoriteFragment.OpenMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * estimation is nullable, yet its type check below still ends in a throw. Estimate therefore has
   * to be Parcelable or Serializable even when null is passed.
   */
  private data class DirectScanAction(
    val estimation: Estimate?,
    val scanForResult: Boolean = false,
    val skipPreferredBike: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_directScanFragment

    @Suppress("CHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // With estimation = null and both flags left at their defaults, the Bundle ends up with
        // three keys: estimation set to null, scanForResult set to false and skipPreferredBike set
        // to false.
        if (Parcelable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putParcelable("estimation", this.estimation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Estimate::class.java)) {
          result.putSerializable("estimation", this.estimation as Serializable?)
        } else {
          throw UnsupportedOperationException(Estimate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Booleans are primitives and are always written, so the receiver gets a concrete false
        // rather than a missing key when the caller keeps the defaults.
        result.putBoolean("scanForResult", this.scanForResult)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        return result
      }
  }

  /**
   * This carries the same departure and arrival keys as SearchAddressAction, plus an optional map
   * Point, and uses a different action id.
   */
  private data class PinOnMapSearchAddressAction(
    val openMode: OpenMode,
    val clickedPoint: Point? = null,
    val departure: Place? = null,
    val arrival: Place? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_pinOnMapSearchAddressFragment

    @Suppress("CHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OpenMode::class.java)) {
          result.putParcelable("openMode", this.openMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenMode::class.java)) {
          result.putSerializable("openMode", this.openMode as Serializable)
        } else {
          throw UnsupportedOperationException(OpenMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Point comes from the Mapbox GeoJSON library. Because this argument is optional, it is
        // silently left out of the Bundle if Point supports neither interface.
        if (Parcelable::class.java.isAssignableFrom(Point::class.java)) {
          result.putParcelable("clickedPoint", this.clickedPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Point::class.java)) {
          result.putSerializable("clickedPoint", this.clickedPoint as Serializable?)
        }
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
  }

  /**
   * All the pickup data travels as one PickupSelectionArgs object under a single key, rather than
   * as separate entries.
   */
  private data class PickupSelectionAction(
    val pickupsSelectionArgs: PickupSelectionArgs,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_pickupSelectionFragment

    @Suppress("CHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // This is a required argument, so the same throw-on-neither rule applies as for the other
        // required values.
        if (Parcelable::class.java.isAssignableFrom(PickupSelectionArgs::class.java)) {
          result.putParcelable("pickupsSelectionArgs", this.pickupsSelectionArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickupSelectionArgs::class.java)) {
          result.putSerializable("pickupsSelectionArgs", this.pickupsSelectionArgs as Serializable)
        } else {
          throw UnsupportedOperationException(PickupSelectionArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Every navigation request for this screen is created through these functions. Each one returns
   * the NavDirections interface, so callers never see the private action classes.
   */
  companion object {
    /**
     * Functions named actionGlobal… forward their arguments unchanged to NavigationMainDirections,
     * which builds the request. This file adds no checks of its own to them.
     */
    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    /**
     * This takes the same arguments as actionSearchAddressFragment below but goes through the
     * shared graph's action rather than action_searchAddressFragment.
     */
    fun actionGlobalSearchFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalSearchFragment(openMode, departure,
        arrival, deepLinkSearchDestination)

    fun actionGlobalNavigationFragment(data: Trip): NavDirections =
        NavigationMainDirections.actionGlobalNavigationFragment(data)

    /**
     * This mirrors actionEstimateFragment at the end of the object. Here, though, the request
     * comes from NavigationMainDirections instead of the local EstimateAction.
     */
    fun actionGlobalEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = NavigationMainDirections.actionGlobalEstimateFragment(selectedDestination,
        selectedDeparture, pickup)

    /**
     * Both trip and pauseMode are required, and neither has a default.
     */
    fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        NavigationMainDirections.actionGlobalPauseFragment(trip, pauseMode)

    /**
     * comesFromSocket has no default, so every caller has to choose it explicitly. isSoftUnlock
     * defaults to false.
     */
    fun endRFID(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections = NavigationMainDirections.endRFID(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * This takes a TripEnded, not the Trip that the in-trip actions around it use.
     */
    fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        NavigationMainDirections.actionGlobalTripSummaryFragment(endedTrip)

    fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? = null):
        NavDirections = NavigationMainDirections.actionGlobalTutorialFragment(availableTutorial,
        trip)

    fun actionGlobalErrorProductFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductFragment()

    fun actionGlobalErrorProductDockingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalErrorProductDockingFragment()

    /**
     * location is the only nullable parameter here. trip and reportType must always be supplied.
     */
    fun actionGlobalErrorStackMaintenanceFragment(
      trip: Trip,
      location: Location?,
      reportType: ReportType,
    ): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(trip, location,
        reportType)

    /**
     * The stack error screens are given just a trip id string rather than a whole Trip.
     */
    fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackInOrderFragment(tripId)

    fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean): NavDirections =
        NavigationMainDirections.actionGlobalErrorStackFullFragment(tripId, isMaintenance)

    /**
     * bikeId and errorCode are passed through unchanged, with no range check here.
     */
    fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections =
        NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * departureUseCurrentLocation defaults to true, unlike the other flags here, which default to
     * false.
     */
    fun actionGlobalBookedFragment(
      booking: Booking,
      estimation: Estimate,
      departureUseCurrentLocation: Boolean = true,
    ): NavDirections =
        NavigationMainDirections.actionGlobalBookedFragment(booking, estimation, departureUseCurrentLocation)

    /**
     * Only paymentInfo is required. The ended trip and the rental id may both be left null.
     */
    fun actionGlobalPaymentCheckoutFragment(
      paymentInfo: PaymentInfo,
      trip: TripEnded? = null,
      rentalId: String? = null,
    ): NavDirections =
        NavigationMainDirections.actionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    /**
     * All three flags are optional and default to false, so calling with no arguments requests the
     * plainest form of the list.
     */
    fun actionGlobalListPaymentMethodFragment(
      autoDismissOnDefaultPaymentMethod: Boolean = false,
      needDoubleReturn: Boolean = false,
      needRecovery: Boolean = false,
    ): NavDirections =
        NavigationMainDirections.actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn,
        needRecovery)

    fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoPaymentMethodDialog()

    fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)

    fun actionGlobalListSubscriptionFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListSubscriptionFragment()

    fun actionGlobalNoActivePlanDialog(): NavDirections =
        NavigationMainDirections.actionGlobalNoActivePlanDialog()

    fun actionGlobalReferralFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralFragment()

    fun actionGlobalRfidPairingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalRfidPairingFragment()

    fun actionGlobalListRfidFragment(): NavDirections =
        NavigationMainDirections.actionGlobalListRfidFragment()

    /**
     * currentScreen is an Int that is passed through as is, and nothing here restricts its range.
     */
    fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        NavigationMainDirections.actionGlobalHelpMenuFragment(currentScreen)

    /**
     * hasReferrer defaults to false when the caller does not know of a referrer.
     */
    fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(hasReferrer)

    fun actionGlobalBordeauxModalFragment(): NavDirections =
        NavigationMainDirections.actionGlobalBordeauxModalFragment()

    fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionRerouteFragment(response)

    /**
     * The parameters and defaults are the same as endRFID above: comesFromSocket must be given and
     * isSoftUnlock defaults to false.
     */
    fun actionGlobalRestitutionFragment(
      startedTrip: Trip,
      comesFromSocket: Boolean,
      isSoftUnlock: Boolean = false,
    ): NavDirections =
        NavigationMainDirections.actionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * Only bikeId and comesFromSocketStart are required. maintenanceState defaults to NOT_SET
     * rather than null, so the receiver always gets a value.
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
        bookingId, estimateId, comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    fun actionGlobalReferralModalInciteFragment(): NavDirections =
        NavigationMainDirections.actionGlobalReferralModalInciteFragment()

    fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()

    fun actionGlobalSplashLoadingFragment(): NavDirections =
        NavigationMainDirections.actionGlobalSplashLoadingFragment()

    fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()

    /**
     * ActionOnlyNavDirections carries only the action id. Its arguments are an empty Bundle, so
     * the target receives nothing from here.
     */
    fun actionTutoSlide(): NavDirections = ActionOnlyNavDirections(R.id.action_tuto_slide)

    fun actionFirstBikeTutorial(): NavDirections =
        ActionOnlyNavDirections(R.id.action_firstBikeTutorial)

    fun actionTripFeedbackGoodModalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tripFeedbackGoodModalFragment)

    fun actionTripFeedbackBadModalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tripFeedbackBadModalFragment)

    /**
     * This wraps the values in SearchAddressAction. Nothing is checked until the navigation
     * library calls getArguments, so a type that supports neither interface only fails at that
     * point.
     */
    fun actionSearchAddressFragment(
      openMode: OpenMode,
      departure: Place? = null,
      arrival: Place? = null,
      deepLinkSearchDestination: String? = null,
    ): NavDirections = SearchAddressAction(openMode, departure, arrival, deepLinkSearchDestination)

    fun actionSearchAddressFavoriteFragment(openMode: CreateFavoriteFragment.OpenMode): NavDirections =
        SearchAddressFavoriteAction(openMode)

    /**
     * The Kotlin defaults here match the data class defaults, so leaving them out gives the same
     * Bundle as passing false explicitly.
     */
    fun actionDirectScanFragment(
      estimation: Estimate?,
      scanForResult: Boolean = false,
      skipPreferredBike: Boolean = false,
    ): NavDirections = DirectScanAction(estimation, scanForResult, skipPreferredBike)

    /**
     * Only openMode is required. clickedPoint, departure and arrival may each be left null.
     */
    fun actionPinOnMapSearchAddressFragment(
      openMode: OpenMode,
      clickedPoint: Point? = null,
      departure: Place? = null,
      arrival: Place? = null,
    ): NavDirections = PinOnMapSearchAddressAction(openMode, clickedPoint, departure, arrival)

    /**
     * This builds the local EstimateAction that uses action_estimateFragment, in contrast to
     * actionGlobalEstimateFragment, which goes through the shared graph.
     */
    fun actionEstimateFragment(
      selectedDestination: Place,
      selectedDeparture: Place? = null,
      pickup: Pickup? = null,
    ): NavDirections = EstimateAction(selectedDestination, selectedDeparture, pickup)

    /**
     * This returns a new PickupSelectionAction on each call. Because it is a data class, two calls
     * with an equal argument produce requests that compare equal.
     */
    fun actionPickupSelectionFragment(pickupsSelectionArgs: PickupSelectionArgs): NavDirections =
        PickupSelectionAction(pickupsSelectionArgs)
  }
}
