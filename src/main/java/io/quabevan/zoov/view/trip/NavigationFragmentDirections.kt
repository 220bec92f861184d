/*
 * Builds the NavDirections objects used to move from this trip screen to other destinations, each
 * pairing an action id with its arguments. Four private data classes carry the arguments of the
 * local actions and pack them into a Bundle only when the navigation library asks for them. The
 * companion factories are the only way to create these objects. The global-action factories pass
 * straight through to NavigationMainDirections, so callers can reach every route from one place.
 * No state is shared: every call returns a new immutable object, and data-class equality makes two
 * directions with equal arguments compare equal.
 */
package io.quabevan.zoov.view.trip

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
import io.quabevan.zoov.view.map.deposit_slider.DepositSliderArgs
import io.quabevan.zoov.view.search_address.OpenMode
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; everything is reached through the
 * companion object.
 */
class NavigationFragmentDirections private constructor() {
	/**
	 * Direction for the local tutorial action: the tutorial kind is required and the trip may be
	 * null.
	 */
	private data class ActionTutorialFragment(
			val availableTutorial: AvailableTutorials,
			val trip: Trip?) : NavDirections {
		override fun getActionId(): Int = R.id.action_tutorialFragment
		override fun getArguments(): Bundle {
				val result = Bundle()
				// The choice is made at runtime on the declared class, with Parcelable tested
				// first, so a type implementing both interfaces is stored as a Parcelable. A
				// Kotlin enum extends java.lang.Enum, which implements Serializable, so an enum
				// type takes the putSerializable branch.
				if (Parcelable::class.java.isAssignableFrom(AvailableTutorials::class.java)) {
					result.putParcelable("availableTutorial",
							this.availableTutorial as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(AvailableTutorials::class.java)) {
					result.putSerializable("availableTutorial",
							this.availableTutorial as Serializable)
				} else {
					// This is thrown from getArguments, not from the factory, so an unsupported
					// type only fails at the moment navigation reads the arguments.
					throw UnsupportedOperationException(
							AvailableTutorials::class.java.name +
									" must implement Parcelable or Serializable or must be an Enum.")
				}
				// The casts are nullable, so a null trip is still written under the "trip" key
				// with a null value. This argument has no throwing else branch: if Trip
				// implemented neither interface, the key would simply be absent.
				if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
					result.putParcelable("trip", this.trip as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
					result.putSerializable("trip", this.trip as Serializable?)
				}
				return result
			}
	}

	/**
	 * Direction for the local restitution action, carrying the started trip and two flags under
	 * the keys "startedTrip", "comesFromSocket" and "isSoftUnlock".
	 */
	private data class ActionRestitutionFragment(
			val startedTrip: Trip,
			val comesFromSocket: Boolean,
			val isSoftUnlock: Boolean) : NavDirections {
		override fun getActionId(): Int = R.id.action_restitutionFragment
		override fun getArguments(): Bundle {
				val result = Bundle()
				// Same Parcelable-then-Serializable dispatch as the tutorial direction. Here the
				// trip is non-null, so a non-null cast is used and the trip is always written.
				if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
					result.putParcelable("startedTrip", this.startedTrip as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
					result.putSerializable("startedTrip", this.startedTrip as Serializable)
				} else {
					throw UnsupportedOperationException(Trip::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// Both booleans are always put, so the receiver reads the caller's explicit
				// values, including false, rather than relying on a missing key.
				result.putBoolean("comesFromSocket", this.comesFromSocket)
				result.putBoolean("isSoftUnlock", this.isSoftUnlock)
				return result
			}
	}

	/**
	 * Direction for the pause-and-lock action, whose only argument is the required trip under the
	 * key "trip".
	 */
	private data class ActionPauseAndLockFragment(
			val trip: Trip) : NavDirections {
		override fun getActionId(): Int = R.id.action_pauseAndLockFragment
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
				return result
			}
	}

	/**
	 * Direction for the deposit slider action. The key string is "depositsSliderArgs", with the
	 * plural form, and the receiving side must read exactly this string to find the value.
	 */
	private data class ActionDepositSliderFragment(
			val depositsSliderArgs: DepositSliderArgs) : NavDirections {
		override fun getActionId(): Int = R.id.action_depositSliderFragment
		override fun getArguments(): Bundle {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(DepositSliderArgs::class.java)) {
					result.putParcelable("depositsSliderArgs",
							this.depositsSliderArgs as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(DepositSliderArgs::class.java)) {
					result.putSerializable("depositsSliderArgs",
							this.depositsSliderArgs as Serializable)
				} else {
					throw UnsupportedOperationException(
							DepositSliderArgs::class.java.name +
									" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}

	/**
	 * Factories for every route out of this screen. Local actions build one of the private classes
	 * above; global actions delegate to NavigationMainDirections.
	 */
	companion object {

		/**
		 * When trip is omitted it defaults to null, which getArguments still stores as a null
		 * "trip" entry.
		 */
		fun actionTutorialFragment(availableTutorial: AvailableTutorials,
								   trip: Trip? = null): NavDirections {
			return ActionTutorialFragment(availableTutorial, trip)
		}

		/**
		 * comesFromSocket has no default and must be given by the caller; isSoftUnlock defaults to
		 * false.
		 */
		fun actionRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean,
									  isSoftUnlock: Boolean = false): NavDirections {
			return ActionRestitutionFragment(startedTrip, comesFromSocket, isSoftUnlock)
		}

		/**
		 * The trip is required; its serialization is deferred until getArguments runs.
		 */
		fun actionPauseAndLockFragment(trip: Trip): NavDirections {
			return ActionPauseAndLockFragment(trip)
		}

		/**
		 * Wraps the slider arguments without copying or checking them.
		 */
		fun actionDepositSliderFragment(
				depositsSliderArgs: DepositSliderArgs): NavDirections {
			return ActionDepositSliderFragment(depositsSliderArgs)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalBookedFragment(...)
		 */
		fun actionGlobalBookedFragment(booking: Booking, estimation: Estimate,
									   isNewBooking: Boolean = true): NavDirections {
			// The returned object comes from NavigationMainDirections, so its action id and bundle
			// layout are whatever that class defines. A new booking is assumed unless isNewBooking
			// is passed as false.
			return NavigationMainDirections.actionGlobalBookedFragment(
					booking, estimation, isNewBooking)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalBordeauxModalFragment(...)
		 */
		fun actionGlobalBordeauxModalFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalBordeauxModalFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalErrorProductDockingFragment(...)
		 */
		fun actionGlobalErrorProductDockingFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalErrorProductDockingFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalErrorProductFragment(...)
		 */
		fun actionGlobalErrorProductFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalErrorProductFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalErrorStackFullFragment(...)
		 */
		fun actionGlobalErrorStackFullFragment(tripId: String, canRetry: Boolean): NavDirections {
			// Both tripId and canRetry are required and are handed on unchanged.
			return NavigationMainDirections.actionGlobalErrorStackFullFragment(
					tripId, canRetry)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalErrorStackInOrderFragment(...)
		 */
		fun actionGlobalErrorStackInOrderFragment(tripId: String): NavDirections {
			return NavigationMainDirections.actionGlobalErrorStackInOrderFragment(
					tripId)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(...)
		 */
		fun actionGlobalErrorStackMaintenanceFragment(trip: Trip, location: Location?,
													  reportType: ReportType): NavDirections {
			// location is nullable and is passed through as given; trip and reportType are
			// required.
			return NavigationMainDirections.actionGlobalErrorStackMaintenanceFragment(
					trip, location, reportType)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(...)
		 */
		fun actionGlobalErrorStartSoftUnlockFragment(bikeId: Int,
													 errorCode: Int): NavDirections {
			// bikeId and errorCode are plain Ints passed on unchanged, with no range checks here.
			return NavigationMainDirections.actionGlobalErrorStartSoftUnlockFragment(
					bikeId, errorCode)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalEstimateFragment(...)
		 */
		fun actionGlobalEstimateFragment(selectedDestination: Place, place: Place? = null,
										 pickup: Pickup? = null): NavDirections {
			// Only the destination is required; place and pickup default to null.
			return NavigationMainDirections.actionGlobalEstimateFragment(
					selectedDestination, place, pickup)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalHelpMenuFragment(...)
		 */
		fun actionGlobalHelpMenuFragment(helpMenuId: Int): NavDirections {
			return NavigationMainDirections.actionGlobalHelpMenuFragment(
					helpMenuId)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalHomeFragment(...)
		 */
		fun actionGlobalHomeFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalHomeFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalListPaymentMethodFragment(...)
		 */
		fun actionGlobalListPaymentMethodFragment(withSelection: Boolean = false,
												  withEdit: Boolean = false,
												  withDefault: Boolean = false): NavDirections {
			// All three payment-list flags default to false, so a call with no arguments requests
			// a plain list without selection, editing or default marking.
			return NavigationMainDirections.actionGlobalListPaymentMethodFragment(
					withSelection, withEdit, withDefault)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalListRfidFragment(...)
		 */
		fun actionGlobalListRfidFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalListRfidFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalListSubscriptionFragment(...)
		 */
		fun actionGlobalListSubscriptionFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalListSubscriptionFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment(...)
		 */
		fun actionGlobalNavigationChangeDestinationFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalNavigationChangeDestinationFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalNavigationFragment(...)
		 */
		fun actionGlobalNavigationFragment(data: Trip): NavDirections {
			// The trip parameter is named data here, but it is forwarded unchanged as the single
			// argument.
			return NavigationMainDirections.actionGlobalNavigationFragment(
					data)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalNoActivePlanDialog(...)
		 */
		fun actionGlobalNoActivePlanDialog(): NavDirections {
			return NavigationMainDirections.actionGlobalNoActivePlanDialog()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalNoPaymentMethodDialog(...)
		 */
		fun actionGlobalNoPaymentMethodDialog(): NavDirections {
			return NavigationMainDirections.actionGlobalNoPaymentMethodDialog()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalNoPickupsAvailableFragment(...)
		 */
		fun actionGlobalNoPickupsAvailableFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalNoPickupsAvailableFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalPauseFragment(...)
		 */
		fun actionGlobalPauseFragment(trip: Trip, pauseMode: PauseMode): NavDirections {
			// Both the trip and the pause mode are required, with no defaults.
			return NavigationMainDirections.actionGlobalPauseFragment(
					trip, pauseMode)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalPaymentCheckoutFragment(...)
		 */
		fun actionGlobalPaymentCheckoutFragment(paymentInfo: PaymentInfo,
												ended: TripEnded? = null,
												origin: String? = null): NavDirections {
			// ended and origin default to null, so a checkout can be opened with payment
			// information only.
			return NavigationMainDirections.actionGlobalPaymentCheckoutFragment(
					paymentInfo, ended, origin)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalPaymentErrorDialog(...)
		 */
		fun actionGlobalPaymentErrorDialog(pricing: Pricing): NavDirections {
			return NavigationMainDirections.actionGlobalPaymentErrorDialog(
					pricing)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalReferralFragment(...)
		 */
		fun actionGlobalReferralFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalReferralFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalReferralModalInciteFragment(...)
		 */
		fun actionGlobalReferralModalInciteFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalReferralModalInciteFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalRestitutionFragment(...)
		 */
		fun actionGlobalRestitutionFragment(startedTrip: Trip, comesFromSocket: Boolean,
											isSoftUnlock: Boolean = false): NavDirections {
			// Takes the same parameters and defaults as actionRestitutionFragment. That local
			// factory uses R.id.action_restitutionFragment, while the id of this global one comes
			// from NavigationMainDirections.
			return NavigationMainDirections.actionGlobalRestitutionFragment(
					startedTrip, comesFromSocket, isSoftUnlock)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalRestitutionRerouteFragment(...)
		 */
		fun actionGlobalRestitutionRerouteFragment(response: EndVerifyResponse): NavDirections {
			// The EndVerifyResponse is forwarded as the single argument without inspection.
			return NavigationMainDirections.actionGlobalRestitutionRerouteFragment(
					response)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalRfidPairingFragment(...)
		 */
		fun actionGlobalRfidPairingFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalRfidPairingFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalSearchFragment(...)
		 */
		fun actionGlobalSearchFragment(openMode: OpenMode, place: Place? = null,
									   secondPlace: Place? = null,
									   query: String? = null): NavDirections {
			// openMode is required; both places and the query default to null.
			return NavigationMainDirections.actionGlobalSearchFragment(
					openMode, place, secondPlace, query)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalSplashLoadingFragment(...)
		 */
		fun actionGlobalSplashLoadingFragment(): NavDirections {
			return NavigationMainDirections.actionGlobalSplashLoadingFragment()
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalStartAndConnectFragment(...)
		 */
		fun actionGlobalStartAndConnectFragment(bikeId: Int, isLocked: Boolean,
												serialNumber: String? = null,
												name: String? = null,
												isMaintenance: Boolean = false,
												message: String? = null,
												isRetry: Boolean = false,
												isFromNotification: Boolean = false,
												maintenanceState: MaintenanceState = MaintenanceState.NOT_SET): NavDirections {
			// Only bikeId and isLocked are required. The optional text fields default to null, the
			// three flags to false and maintenanceState to MaintenanceState.NOT_SET, and all nine
			// values are forwarded in the same order.
			return NavigationMainDirections.actionGlobalStartAndConnectFragment(
					bikeId, isLocked, serialNumber, name, isMaintenance, message, isRetry,
					isFromNotification, maintenanceState)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(...)
		 */
		fun actionGlobalStartOnBoardingDialogFragment(flag: Boolean = false): NavDirections {
			// flag defaults to false when omitted.
			return NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(
					flag)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalTripSummaryFragment(...)
		 */
		fun actionGlobalTripSummaryFragment(endedTrip: TripEnded): NavDirections {
			// The ended trip is required and forwarded as the single argument.
			return NavigationMainDirections.actionGlobalTripSummaryFragment(
					endedTrip)
		}

		/**
		Generates global action
		NavigationMainDirections.actionGlobalTutorialFragment(...)
		 */
		fun actionGlobalTutorialFragment(availableTutorial: AvailableTutorials,
										 trip: Trip? = null): NavDirections {
			// Takes the same parameters as actionTutorialFragment, but the action id and bundle
			// come from NavigationMainDirections instead of the local ActionTutorialFragment.
			return NavigationMainDirections.actionGlobalTutorialFragment(
					availableTutorial, trip)
		}

		/**
		Action without arguments
		 */
		fun actionNavigationChangeDestinationFragment(): NavDirections {
			// ActionOnlyNavDirections carries only the action id, and its getArguments returns an
			// empty Bundle, so no private class is needed for this route.
			return ActionOnlyNavDirections(R.id.action_navigationChangeDestinationFragment)
		}

		/**
		Generates global action
		NavigationMainDirections.endRFID(...)
		 */
		fun endRFID(startedTrip: Trip, comesFromSocket: Boolean,
					isSoftUnlock: Boolean = false): NavDirections {
			// Takes the same parameter list and isSoftUnlock default as the restitution factories
			// and forwards them in the same order.
			return NavigationMainDirections.endRFID(startedTrip,
					comesFromSocket, isSoftUnlock)
		}
	}
}
