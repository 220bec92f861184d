/*
 * Carries the three navigation arguments of the subscription details screen and converts them to
 * and from a Bundle or a SavedStateHandle. The writers, toBundle and toSavedStateHandle, store the
 * keys "pricing", "isEditMode" and "defaultSubscriptionId", and the companion readers look up
 * exactly those keys, so renaming one means changing all four methods. Pricing is stored as
 * Parcelable if its class implements that interface, otherwise as Serializable, otherwise the call
 * throws. Reading fails with IllegalArgumentException whenever a key is missing or holds null.
 */
package io.quabevan.zoov.view.subscription.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.pricing.Pricing
import java.io.Serializable

public data class SubscriptionDetailsFragmentArgs(
  public val pricing: Pricing,
  public val isEditMode: Boolean,
  public val defaultSubscriptionId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the Pricing class, not on this instance, and Parcelable is tried first, so a
    // class implementing both interfaces is always written as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Pricing::class.java)) {
      result.putParcelable("pricing", this.pricing as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Pricing::class.java)) {
      result.putSerializable("pricing", this.pricing as Serializable)
    } else {
      throw UnsupportedOperationException(Pricing::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isEditMode", this.isEditMode)
    // Bundle accepts null strings, but the non-null property type means this key always receives a
    // real value here.
    result.putString("defaultSubscriptionId", this.defaultSubscriptionId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Pricing::class.java)) {
      result.set("pricing", this.pricing as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Pricing::class.java)) {
      result.set("pricing", this.pricing as Serializable)
    } else {
      throw UnsupportedOperationException(Pricing::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isEditMode", this.isEditMode)
    result.set("defaultSubscriptionId", this.defaultSubscriptionId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SubscriptionDetailsFragmentArgs {
      // Unparcelling a Pricing stored as Parcelable needs a class loader that can see the app's
      // classes, so the loader of this class is set before any value is read.
      bundle.setClassLoader(SubscriptionDetailsFragmentArgs::class.java.getClassLoader())
      val __pricing : Pricing?
      if (bundle.containsKey("pricing")) {
        if (Parcelable::class.java.isAssignableFrom(Pricing::class.java) ||
            Serializable::class.java.isAssignableFrom(Pricing::class.java)) {
          // bundle.get returns the stored object whichever put method wrote it, so one cast serves
          // both the Parcelable and Serializable cases; a value of another type fails with
          // ClassCastException.
          __pricing = bundle.get("pricing") as Pricing?
        } else {
          throw UnsupportedOperationException(Pricing::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pricing == null) {
          throw IllegalArgumentException("Argument \"pricing\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pricing\" is missing and does not have an android:defaultValue")
      }
      val __isEditMode : Boolean
      if (bundle.containsKey("isEditMode")) {
        // getBoolean would silently return false for an absent key, so the containsKey check is
        // what makes this argument required.
        __isEditMode = bundle.getBoolean("isEditMode")
      } else {
        throw IllegalArgumentException("Required argument \"isEditMode\" is missing and does not have an android:defaultValue")
      }
      val __defaultSubscriptionId : String?
      if (bundle.containsKey("defaultSubscriptionId")) {
        // getString yields null both for a stored null and for a value of a non-String type, and
        // either case is rejected below.
        __defaultSubscriptionId = bundle.getString("defaultSubscriptionId")
        if (__defaultSubscriptionId == null) {
          throw IllegalArgumentException("Argument \"defaultSubscriptionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"defaultSubscriptionId\" is missing and does not have an android:defaultValue")
      }
      // Each branch above either assigns a non-null value or throws, so the locals are smart-cast
      // to non-null types here.
      return SubscriptionDetailsFragmentArgs(__pricing, __isEditMode, __defaultSubscriptionId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SubscriptionDetailsFragmentArgs {
      val __pricing : Pricing?
      if (savedStateHandle.contains("pricing")) {
        if (Parcelable::class.java.isAssignableFrom(Pricing::class.java) ||
            Serializable::class.java.isAssignableFrom(Pricing::class.java)) {
          // The handle keeps values as plain objects, so no class loader step is needed; the typed
          // get is an unchecked cast.
          __pricing = savedStateHandle.get<Pricing?>("pricing")
        } else {
          throw UnsupportedOperationException(Pricing::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pricing == null) {
          throw IllegalArgumentException("Argument \"pricing\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pricing\" is missing and does not have an android:defaultValue")
      }
      val __isEditMode : Boolean?
      if (savedStateHandle.contains("isEditMode")) {
        // Unlike Bundle.getBoolean, the handle returns a nullable Boolean, so a key set to null
        // raises the exception below instead of defaulting to false.
        __isEditMode = savedStateHandle["isEditMode"]
        if (__isEditMode == null) {
          throw IllegalArgumentException("Argument \"isEditMode\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isEditMode\" is missing and does not have an android:defaultValue")
      }
      val __defaultSubscriptionId : String?
      if (savedStateHandle.contains("defaultSubscriptionId")) {
        __defaultSubscriptionId = savedStateHandle["defaultSubscriptionId"]
        if (__defaultSubscriptionId == null) {
          throw IllegalArgumentException("Argument \"defaultSubscriptionId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"defaultSubscriptionId\" is missing and does not have an android:defaultValue")
      }
      // Same construction as fromBundle, so both readers produce equal objects from equal stored
      // values.
      return SubscriptionDetailsFragmentArgs(__pricing, __isEditMode, __defaultSubscriptionId)
    }
  }
}
