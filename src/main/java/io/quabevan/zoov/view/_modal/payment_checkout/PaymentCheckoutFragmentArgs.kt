/*
 * Carries the arguments for the payment checkout screen and converts them to and from a Bundle or
 * a SavedStateHandle. The arguments are a required PaymentInfo, an optional TripEnded and an
 * optional rental id. The write methods and the read methods use the same keys, "paymentInfo",
 * "trip" and "rentalId", so a value written by toBundle reads back through fromBundle, and the
 * same holds for the saved-state pair. Each method chooses Parcelable or Serializable storage by
 * checking the declared class at runtime. Reading throws when paymentInfo is missing or null,
 * while a missing trip or rentalId becomes null.
 */
package io.quabevan.zoov.view._modal.payment_checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.trip.TripEnded
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PaymentCheckoutFragmentArgs(
  val paymentInfo: PaymentInfo,
  val trip: TripEnded? = null,
  val rentalId: String? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the class PaymentInfo, not on the instance, so every call takes the same
    // branch. Parcelable is tried first, so a class implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PaymentInfo::class.java)) {
      result.putParcelable("paymentInfo", this.paymentInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentInfo::class.java)) {
      result.putSerializable("paymentInfo", this.paymentInfo as Serializable)
    } else {
      // Reached only when PaymentInfo implements neither interface, and in that case every call
      // fails here before anything is stored.
      throw UnsupportedOperationException(PaymentInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike paymentInfo, trip has no else branch. If TripEnded implemented neither interface, the
    // key would not be written and fromBundle would return null for trip. A null trip is still
    // written under its key.
    if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.putParcelable("trip", this.trip as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.putSerializable("trip", this.trip as Serializable?)
    }
    // putString also stores a null, so the key exists even when rentalId is null.
    result.putString("rentalId", this.rentalId)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back with the same
   * rules.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentInfo::class.java)) {
      result.set("paymentInfo", this.paymentInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentInfo::class.java)) {
      result.set("paymentInfo", this.paymentInfo as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.set("trip", this.trip as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
      result.set("trip", this.trip as Serializable?)
    }
    result.set("rentalId", this.rentalId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentCheckoutFragmentArgs {
      // Setting this class loader before any read lets the Bundle rebuild PaymentInfo and
      // TripEnded with the app's own classes.
      bundle.setClassLoader(PaymentCheckoutFragmentArgs::class.java.classLoader)
      val __paymentInfo : PaymentInfo?
      if (bundle.containsKey("paymentInfo")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentInfo::class.java)) {
          // The cast is nullable, so a stored null passes the cast and is caught by the check
          // below.
          __paymentInfo = bundle.get("paymentInfo") as PaymentInfo?
        } else {
          throw UnsupportedOperationException(PaymentInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here. A missing key fails further down with a
        // different message.
        if (__paymentInfo == null) {
          throw IllegalArgumentException("Argument \"paymentInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentInfo\" is missing and does not have an android:defaultValue")
      }
      val __trip : TripEnded?
      if (bundle.containsKey("trip")) {
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java) ||
            Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
          __trip = bundle.get("trip") as TripEnded?
        } else {
          throw UnsupportedOperationException(TripEnded::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Both a missing trip key and a stored null give a null trip.
        __trip = null
      }
      val __rentalId : String?
      if (bundle.containsKey("rentalId")) {
        __rentalId = bundle.getString("rentalId")
      } else {
        __rentalId = null
      }
      return PaymentCheckoutFragmentArgs(__paymentInfo, __trip, __rentalId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentCheckoutFragmentArgs {
      // Follows the same three reads as fromBundle. No class loader is set here.
      val __paymentInfo : PaymentInfo?
      if (savedStateHandle.contains("paymentInfo")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentInfo::class.java)) {
          __paymentInfo = savedStateHandle.get<PaymentInfo?>("paymentInfo")
        } else {
          throw UnsupportedOperationException(PaymentInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentInfo == null) {
          throw IllegalArgumentException("Argument \"paymentInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentInfo\" is missing and does not have an android:defaultValue")
      }
      val __trip : TripEnded?
      if (savedStateHandle.contains("trip")) {
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java) ||
            Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
          __trip = savedStateHandle.get<TripEnded?>("trip")
        } else {
          throw UnsupportedOperationException(TripEnded::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __trip = null
      }
      val __rentalId : String?
      if (savedStateHandle.contains("rentalId")) {
        __rentalId = savedStateHandle.get<String?>("rentalId")
      } else {
        __rentalId = null
      }
      // Arguments are passed by position, in the order the constructor declares them: paymentInfo,
      // trip, rentalId.
      return PaymentCheckoutFragmentArgs(__paymentInfo, __trip, __rentalId)
    }
  }
}
