/*
 * Builds the NavDirections objects used to move between screens. Each companion factory either
 * wraps a bare action id in ActionOnlyNavDirections or builds a private data class that holds its
 * arguments. That class's getActionId names the action, and getArguments packs the fields into a
 * new Bundle under fixed string keys that the destination must read back. Object arguments are
 * stored as Parcelable when their declared class implements it, otherwise as Serializable. A
 * required object argument whose class is neither throws UnsupportedOperationException, while an
 * optional one is left out of the Bundle. No instance state is shared.
 */
package io.quabevan.zoov

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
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
import io.quabevan.zoov.utils.DialogParameters
import io.quabevan.zoov.view.search_address.OpenMode
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; all use goes through the
 * companion factories, which return values typed only as NavDirections.
 */
class NavigationMainDirections private constructor() {
  /**
   * The class is a private data class, so two instances built from equal booking, estimation and
   * flag values are equal and share a hash code. Only actionGlobalBookedFragment can construct it.
   */
  private data class ActionGlobalBookedFragment(
    public val booking: Booking,
    public val estimation: Estimate,
    public val departureUseCurrentLocation: Boolean
  ) : NavDirections {
    /**
     * The returned id must match an action in the navigation graph, because the id and not the
     * class chooses the destination.
     */
    public override fun getActionId(): Int = R.id.action_global_bookedFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        // A new Bundle is built on each call, so a caller that changes the returned Bundle does
        // not affect later calls or other direction objects.
        val result = Bundle()
        // The check runs on the declared class Booking, not on the runtime object, so the same
        // branch is taken on every call. Parcelable comes first, so a type that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
          result.putParcelable("booking", this.booking as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
          result.putSerializable("booking", this.booking as Serializable)
        } else {
          // The exception is thrown only when getArguments runs, not when the object is built, so
          // a bad argument type is reported at navigation time.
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
        // The factory defaults this flag to true. For example, actionGlobalBookedFragment(b, e)
        // stores departureUseCurrentLocation = true.
        result.putBoolean("departureUseCurrentLocation", this.departureUseCurrentLocation)
        return result
      }
  }

  /**
   * Holds the same three fields as ActionGlobalRestitutionFragment and writes the same three keys.
   * It differs only in its action id, which has no action_global prefix.
   */
  private data class EndRFID(
    public val startedTrip: Trip,
    public val comesFromSocket: Boolean,
    public val isSoftUnlock: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.endRFID

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("startedTrip", this.startedTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("startedTrip", this.startedTrip as Serializable)
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("comesFromSocket", this.comesFromSocket)
        // isSoftUnlock defaults to false, so a caller that leaves it out still gets an explicit
        // false under this key rather than a missing key.
        result.putBoolean("isSoftUnlock", this.isSoftUnlock)
        return result
      }
  }

  /**
   * Only selectedDestination is required. The two optional places are written by branches with no
   * else, so a null value is stored as a null entry under its key.
   */
  private data class ActionGlobalEstimateFragment(
    public val selectedDestination: Place,
    public val selectedDeparture: Place? = null,
    public val pickup: Pickup? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_estimateFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("selectedDestination", this.selectedDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("selectedDestination", this.selectedDestination as Serializable)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Place already passed the check for selectedDestination above, so this branch cannot
        // reach a missing else. Casting a null selectedDeparture to Parcelable? gives null, and
        // the Bundle stores a null entry for the key.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("selectedDeparture", this.selectedDeparture as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("selectedDeparture", this.selectedDeparture as Serializable?)
        }
        // Pickup is optional. If its class implemented neither interface, the pickup key would be
        // left out without any error.
        if (Parcelable::class.java.isAssignableFrom(Pickup::class.java)) {
          result.putParcelable("pickup", this.pickup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Pickup::class.java)) {
          result.putSerializable("pickup", this.pickup as Serializable?)
        }
        return result
      }
  }

  /**
   * The Bundle carries one Int under currentScreen. Any value, including zero or negative numbers,
   * is passed through unchanged.
   */
  private data class ActionGlobalHelpMenuFragment(
    public val currentScreen: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_helpMenuFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("currentScreen", this.currentScreen)
        return result
      }
  }

  /**
   * All three flags default to false. Calling the factory with no arguments therefore gives a
   * Bundle with three false entries, not an empty Bundle.
   */
  private data class ActionGlobalListPaymentMethodFragment(
    public val autoDismissOnDefaultPaymentMethod: Boolean = false,
    public val needDoubleReturn: Boolean = false,
    public val needRecovery: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_listPaymentMethodFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Each flag is written even when it is false, so the destination can read all three keys
        // without having to handle a missing one.
        result.putBoolean("autoDismissOnDefaultPaymentMethod",
            this.autoDismissOnDefaultPaymentMethod)
        result.putBoolean("needDoubleReturn", this.needDoubleReturn)
        result.putBoolean("needRecovery", this.needRecovery)
        return result
      }
  }

  /**
   * The property is written in backticks because data is a soft keyword. The Bundle key is the
   * plain string data.
   */
  private data class ActionGlobalNavigationFragment(
    public val `data`: Trip
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_navigationFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalPauseFragment(
    public val trip: Trip,
    public val pauseMode: PauseMode
  ) : NavDirections {
    /**
     * The destination reads the pause mode under pause_mode, written in snake case, not under the
     * property name pauseMode.
     */
    public override fun getActionId(): Int = R.id.action_global_pauseFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable)
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A second required argument goes through the same check. If PauseMode were neither
        // Parcelable nor Serializable, the trip would already be in the Bundle when the exception
        // is thrown, but that Bundle is never returned.
        if (Parcelable::class.java.isAssignableFrom(PauseMode::class.java)) {
          result.putParcelable("pause_mode", this.pauseMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PauseMode::class.java)) {
          result.putSerializable("pause_mode", this.pauseMode as Serializable)
        } else {
          throw UnsupportedOperationException(PauseMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * paymentInfo is required. trip and rentalId default to null and are still written, as null
   * entries, when they are left out.
   */
  private data class ActionGlobalPaymentCheckoutFragment(
    public val paymentInfo: PaymentInfo,
    public val trip: TripEnded? = null,
    public val rentalId: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_paymentCheckoutFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentInfo::class.java)) {
          result.putParcelable("paymentInfo", this.paymentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentInfo::class.java)) {
          result.putSerializable("paymentInfo", this.paymentInfo as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key trip holds a TripEnded value here, whereas ActionGlobalPauseFragment uses the
        // same key for a Trip. Each destination must read the key as its own type.
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
          result.putSerializable("trip", this.trip as Serializable?)
        }
        // putString accepts a null rentalId and stores a null entry under the key.
        result.putString("rentalId", this.rentalId)
        return result
      }
  }

  /**
   * Unlike the other classes, this one calls putSerializable directly with no type check. It
   * compiles only because DialogParameters is used as a Serializable, and it never takes the
   * Parcelable path.
   */
  private data class ActionGlobalDialogFragmentSystemMessage(
    public val dialogParameters: DialogParameters,
    public val badgeIcon: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_dialogFragmentSystemMessage

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The key is arguments, which matches the factory's parameter name and not the property
      // dialogParameters.
      result.putSerializable("arguments", this.dialogParameters)
      // badgeIcon is stored as a plain Int, with no check on its value.
      result.putInt("badgeIcon", this.badgeIcon)
      return result
    }
  }

  /**
   * Its one required Pricing argument follows the Parcelable, then Serializable, then throw order.
   */
  private data class ActionGlobalPaymentErrorDialog(
    public val pricing: Pricing
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_paymentErrorDialog

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Pricing::class.java)) {
          result.putParcelable("pricing", this.pricing as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Pricing::class.java)) {
          result.putSerializable("pricing", this.pricing as Serializable)
        } else {
          throw UnsupportedOperationException(Pricing::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The whole EndVerifyResponse is passed under response, so its class must implement Parcelable
   * or Serializable for getArguments to succeed.
   */
  private data class ActionGlobalRestitutionRerouteFragment(
    public val response: EndVerifyResponse
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_restitutionRerouteFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EndVerifyResponse::class.java)) {
          result.putParcelable("response", this.response as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EndVerifyResponse::class.java)) {
          result.putSerializable("response", this.response as Serializable)
        } else {
          throw UnsupportedOperationException(EndVerifyResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Writes the keys startedTrip, comesFromSocket and isSoftUnlock, the same as EndRFID, so both
   * destinations can read the same argument layout.
   */
  private data class ActionGlobalRestitutionFragment(
    public val startedTrip: Trip,
    public val comesFromSocket: Boolean,
    public val isSoftUnlock: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_restitutionFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("startedTrip", this.startedTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("startedTrip", this.startedTrip as Serializable)
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("comesFromSocket", this.comesFromSocket)
        result.putBoolean("isSoftUnlock", this.isSoftUnlock)
        return result
      }
  }

  /**
   * openMode is the only required argument. The three optional values are written as null entries
   * when they are left out.
   */
  private data class ActionGlobalSearchFragment(
    public val openMode: OpenMode,
    public val departure: Place? = null,
    public val arrival: Place? = null,
    public val deepLinkSearchDestination: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_searchFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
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
        // A null deepLinkSearchDestination is stored as a null string entry, not left out.
        result.putString("deepLinkSearchDestination", this.deepLinkSearchDestination)
        // openMode is written after the optional keys. The order of put calls does not affect
        // lookup by key, but a type failure here is thrown only after the optional keys have been
        // added.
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
   * Only bikeId and comesFromSocketStart are required. The seven other fields have defaults, so
   * the factory can be called with two arguments and a full Bundle of nine keys is still produced
   * when MaintenanceState is Parcelable or Serializable.
   */
  private data class ActionGlobalStartAndConnectFragment(
    public val bikeId: Int,
    public val comesFromSocketStart: Boolean,
    public val bookingId: String? = null,
    public val estimateId: String? = null,
    public val comesFrom3DS: Boolean = false,
    public val paymentMethodId: String? = null,
    public val softUnlock: Boolean = false,
    public val skipPreferredBike: Boolean = false,
    public val maintenanceState: MaintenanceState = MaintenanceState.NOT_SET
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_startAndConnectFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bikeId", this.bikeId)
        // Null bookingId and estimateId values are written as null string entries, so the keys are
        // present even when empty.
        result.putString("bookingId", this.bookingId)
        result.putString("estimateId", this.estimateId)
        result.putBoolean("comesFromSocketStart", this.comesFromSocketStart)
        result.putBoolean("comesFrom3DS", this.comesFrom3DS)
        result.putString("paymentMethodId", this.paymentMethodId)
        result.putBoolean("softUnlock", this.softUnlock)
        result.putBoolean("skipPreferredBike", this.skipPreferredBike)
        // maintenanceState is non-null with default NOT_SET. This check has no else branch, so if
        // MaintenanceState were neither Parcelable nor Serializable, the key would be left out
        // with no error.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
          result.putParcelable("maintenanceState", this.maintenanceState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceState::class.java)) {
          result.putSerializable("maintenanceState", this.maintenanceState as Serializable)
        }
        return result
      }
  }

  /**
   * hasReferrer defaults to false and is always written, so the destination sees false when the
   * caller leaves it out.
   */
  private data class ActionGlobalStartOnBoardingDialogFragment(
    public val hasReferrer: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_startOnBoardingDialogFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("hasReferrer", this.hasReferrer)
        return result
      }
  }

  /**
   * The ended trip is required and goes under endedTrip. A type that is neither Parcelable nor
   * Serializable throws at getArguments.
   */
  private data class ActionGlobalTripSummaryFragment(
    public val endedTrip: TripEnded
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_tripSummaryFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
          result.putParcelable("endedTrip", this.endedTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
          result.putSerializable("endedTrip", this.endedTrip as Serializable)
        } else {
          throw UnsupportedOperationException(TripEnded::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * availableTutorial is required. trip is optional and, when null, is stored as a null entry
   * under the key trip.
   */
  private data class ActionGlobalTutorialFragment(
    public val availableTutorial: AvailableTutorials,
    public val trip: Trip? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_tutorialFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AvailableTutorials::class.java)) {
          result.putParcelable("availableTutorial", this.availableTutorial as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AvailableTutorials::class.java)) {
          result.putSerializable("availableTutorial", this.availableTutorial as Serializable)
        } else {
          throw UnsupportedOperationException(AvailableTutorials::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable?)
        }
        return result
      }
  }

  /**
   * tripId is a non-null String but may be empty. It is stored as is, together with isMaintenance.
   */
  private data class ActionGlobalErrorStackFullFragment(
    public val tripId: String,
    public val isMaintenance: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_errorStackFullFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        result.putBoolean("isMaintenance", this.isMaintenance)
        return result
      }
  }

  /**
   * Carries only tripId. Both error stack classes use the same key name for it.
   */
  private data class ActionGlobalErrorStackInOrderFragment(
    public val tripId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_errorStackInOrderFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        return result
      }
  }

  /**
   * location is nullable, yet its check keeps the throwing else branch. android.location.Location
   * implements Parcelable, so the first branch is taken and a null location becomes a null entry.
   */
  private data class ActionGlobalErrorStackMaintenanceFragment(
    public val trip: Trip,
    public val location: Location?,
    public val reportType: ReportType
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_errorStackMaintenanceFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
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
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // reportType is required. If ReportType implements neither interface, getArguments throws
        // after trip and location have been added, and the partial Bundle is discarded.
        if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
          result.putParcelable("reportType", this.reportType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
          result.putSerializable("reportType", this.reportType as Serializable)
        } else {
          throw UnsupportedOperationException(ReportType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both values are plain Ints stored under bikeId and errorCode, with no range check.
   */
  private data class ActionGlobalErrorStartSoftUnlockFragment(
    public val bikeId: Int,
    public val errorCode: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_errorStartSoftUnlockFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bikeId", this.bikeId)
        result.putInt("errorCode", this.errorCode)
        return result
      }
  }

  /**
   * The factories are the only public way to get direction objects. Their parameters and defaults
   * set what each Bundle will contain.
   */
  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id, and its getArguments returns an empty
     * Bundle. Every factory of this form therefore passes no arguments to its destination.
     */
    public fun actionGlobalHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_homeFragment)

    public fun actionGlobalHelpMenuFragment(currentScreen: Int): NavDirections =
        ActionGlobalHelpMenuFragment(currentScreen)

    public fun actionGlobalErrorProductDockingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_errorProductDockingFragment)

    public fun actionGlobalErrorProductFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_errorProductFragment)

    public fun actionGlobalNoPaymentMethodDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_noPaymentMethodDialog)

    /**
     * The factory defaults match the data class defaults.
     * actionGlobalListPaymentMethodFragment(needRecovery = true), for example, gives false, false,
     * true.
     */
    public fun actionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod: Boolean =
        false, needDoubleReturn: Boolean = false, needRecovery: Boolean = false): NavDirections =
        ActionGlobalListPaymentMethodFragment(autoDismissOnDefaultPaymentMethod, needDoubleReturn,
        needRecovery)

    /**
     * selectedDeparture and pickup default to null here, so the Bundle holds null entries for them
     * unless the caller supplies values.
     */
    public fun actionGlobalEstimateFragment(selectedDestination: Place,
        selectedDeparture: Place? = null, pickup: Pickup? = null): NavDirections =
        ActionGlobalEstimateFragment(selectedDestination, selectedDeparture, pickup)

    public fun actionGlobalNoActivePlanDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_noActivePlanDialog)

    public fun actionGlobalNoPickupsAvailableFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_noPickupsAvailableFragment)

    public fun actionGlobalListSubscriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_listSubscriptionFragment)

    /**
     * Passes the trip through unchanged. It is stored under the key data.
     */
    public fun actionGlobalNavigationFragment(`data`: Trip): NavDirections =
        ActionGlobalNavigationFragment(data)

    public fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections =
        ActionGlobalPauseFragment(trip, pauseMode)

    public fun actionGlobalReferralModalInciteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_referralModalInciteFragment)

    public fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo, trip: TripEnded? = null,
        rentalId: String? = null): NavDirections =
        ActionGlobalPaymentCheckoutFragment(paymentInfo, trip, rentalId)

    public fun actionGlobalBordeauxModalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_bordeauxModalFragment)

    public fun actionGlobalReferralFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_referralFragment)

    public fun actionGlobalNavigationChangeDestinationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigationChangeDestinationFragment)

    /**
     * The parameter named arguments becomes the property dialogParameters, which is then written
     * back under the key arguments.
     */
    public fun actionGlobalDialogFragmentSystemMessage(arguments: DialogParameters, badgeIcon: Int): NavDirections =
        ActionGlobalDialogFragmentSystemMessage(arguments, badgeIcon)

    public fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections =
        ActionGlobalPaymentErrorDialog(pricing)

    public fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections =
        ActionGlobalRestitutionRerouteFragment(response)

    public fun actionGlobalSplashLoadingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_splashLoadingFragment)

    /**
     * isSoftUnlock defaults to false. The resulting Bundle has the same keys as the one from
     * endRFID.
     */
    public fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean,
        isSoftUnlock: Boolean = false): NavDirections =
        ActionGlobalRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * openMode comes first and has no default. A call such as actionGlobalSearchFragment(mode)
     * gives null departure, arrival and deepLinkSearchDestination entries.
     */
    public fun actionGlobalSearchFragment(openMode: OpenMode, departure: Place? = null, arrival:
        Place? = null, deepLinkSearchDestination: String? = null): NavDirections =
        ActionGlobalSearchFragment(openMode, departure, arrival, deepLinkSearchDestination)

    public fun actionGlobalRfidPairingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_rfidPairingFragment)

    /**
     * Builds the endRFID action with the same argument layout as actionGlobalRestitutionFragment.
     * Only the target action id differs.
     */
    public fun endRFID(startedTrip: Trip, comesFromSocket: Boolean, isSoftUnlock: Boolean = false):
        NavDirections = EndRFID(startedTrip, comesFromSocket, isSoftUnlock)

    /**
     * Arguments are forwarded positionally in the same order as the data class constructor. Adding
     * or reordering a parameter requires changing both lists together, or values of the same type,
     * such as the String ids or the Boolean flags, could end up under the wrong key.
     */
    public fun actionGlobalStartAndConnectFragment(bikeId: Int, comesFromSocketStart: Boolean,
        bookingId: String? = null, estimateId: String? = null, comesFrom3DS: Boolean = false,
        paymentMethodId: String? = null, softUnlock: Boolean = false, skipPreferredBike: Boolean =
        false, maintenanceState: MaintenanceState = MaintenanceState.NOT_SET): NavDirections =
        ActionGlobalStartAndConnectFragment(bikeId, comesFromSocketStart, bookingId, estimateId,
        comesFrom3DS, paymentMethodId, softUnlock, skipPreferredBike, maintenanceState)

    public fun actionGlobalStartOnBoardingDialogFragment(hasReferrer: Boolean = false):
        NavDirections = ActionGlobalStartOnBoardingDialogFragment(hasReferrer)

    public fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections =
        ActionGlobalTripSummaryFragment(endedTrip)

    /**
     * trip defaults to null, so a tutorial can be opened without a trip and the Bundle then holds
     * a null trip entry.
     */
    public fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials, trip: Trip? =
        null): NavDirections = ActionGlobalTutorialFragment(availableTutorial, trip)

    public fun actionGlobalListRfidFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_listRfidFragment)

    public fun actionGlobalErrorStackFullFragment(tripId: String, isMaintenance: Boolean):
        NavDirections = ActionGlobalErrorStackFullFragment(tripId, isMaintenance)

    public fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections =
        ActionGlobalErrorStackInOrderFragment(tripId)

    /**
     * location must be passed explicitly, even though it may be null, because this factory gives
     * it no default.
     */
    public fun actionGlobalErrorStackMaintenanceFragment(
        trip: Trip,
        location: Location?,
        reportType: ReportType
    ): NavDirections = ActionGlobalErrorStackMaintenanceFragment(trip, location, reportType)

    /**
     * Both Ints are forwarded unchanged. The parameter order, bikeId then errorCode, must match
     * the constructor, since swapping two Ints would still compile.
     */
    public fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int, errorCode: Int): NavDirections
        = ActionGlobalErrorStartSoftUnlockFragment(bikeId, errorCode)

    /**
     * departureUseCurrentLocation defaults to true only here, because the data class property has
     * no default. This factory is the only place that supplies the fallback.
     */
    public fun actionGlobalBookedFragment(
        booking: Booking,
        estimation: Estimate,
        departureUseCurrentLocation: Boolean = true
    ): NavDirections = ActionGlobalBookedFragment(booking, estimation,
        departureUseCurrentLocation)
  }
}
