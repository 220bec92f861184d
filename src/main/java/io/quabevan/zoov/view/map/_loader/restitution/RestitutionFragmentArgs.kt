/*
 * Holds the three navigation arguments of the restitution screen and converts them to and from a
 * `Bundle` or a `SavedStateHandle`. It uses the keys "startedTrip", "comesFromSocket" and
 * "isSoftUnlock". `startedTrip` and `comesFromSocket` are required, and `isSoftUnlock` falls back
 * to false when absent. `Trip` is checked by reflection at runtime: it is stored as `Parcelable`
 * if it implements that, else as `Serializable`, else every converter throws
 * `UnsupportedOperationException`. The readers throw `IllegalArgumentException` for a missing
 * required key or a stored null.
 */
package io.quabevan.zoov.view.map._loader.restitution

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.recovery.Trip
import java.io.Serializable

/**
 * The default of false matches the readers' fallback. For example, a bundle holding only a trip
 * and comesFromSocket=true reads back as (trip, true, false).
 */
data class RestitutionFragmentArgs(
  val startedTrip: Trip,
  val comesFromSocket: Boolean,
  val isSoftUnlock: Boolean = false,
) : NavArgs {
  @Suppress("UNCHECKED_CAST")
  @Throws(UnsupportedOperationException::class)
  fun toBundle(): Bundle {
    val result = Bundle()
    // `Parcelable` is tested first, so a `Trip` implementing both interfaces is always written as
    // `Parcelable`.
    if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
      result.putParcelable("startedTrip", this.startedTrip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
      result.putSerializable("startedTrip", this.startedTrip as Serializable)
    } else {
      throw UnsupportedOperationException(Trip::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Both booleans are written unconditionally, so a round trip through `fromBundle` restores all
    // three values, including an `isSoftUnlock` of false.
    result.putBoolean("comesFromSocket", this.comesFromSocket)
    result.putBoolean("isSoftUnlock", this.isSoftUnlock)
    return result
  }

  @Suppress("UNCHECKED_CAST")
  @Throws(UnsupportedOperationException::class)
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors `toBundle` with the same keys and the same `Parcelable`-before-`Serializable` order,
    // but stores the values with `set`.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
      result.set("startedTrip", this.startedTrip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
      result.set("startedTrip", this.startedTrip as Serializable)
    } else {
      throw UnsupportedOperationException(Trip::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("comesFromSocket", this.comesFromSocket)
    result.set("isSoftUnlock", this.isSoftUnlock)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RestitutionFragmentArgs {
      // Sets the class loader so the stored `Trip` object can be resolved when the bundle is
      // unparceled.
      bundle.setClassLoader(RestitutionFragmentArgs::class.java.classLoader)
      val __startedTrip : Trip?
      if (bundle.containsKey("startedTrip")) {
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          // The value is read untyped and cast to `Trip?`. A value of another type under this key
          // fails the cast instead of reaching the null check.
          __startedTrip = bundle.get("startedTrip") as Trip?
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because
        // `startedTrip` is non-null in the data class.
        if (__startedTrip == null) {
          throw IllegalArgumentException("Argument \"startedTrip\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startedTrip\" is missing and does not have an android:defaultValue")
      }
      val __comesFromSocket : Boolean
      if (bundle.containsKey("comesFromSocket")) {
        // `getBoolean` is only reached after `containsKey`, so its own false default never hides a
        // missing required flag.
        __comesFromSocket = bundle.getBoolean("comesFromSocket")
      } else {
        throw IllegalArgumentException("Required argument \"comesFromSocket\" is missing and does not have an android:defaultValue")
      }
      val __isSoftUnlock : Boolean
      if (bundle.containsKey("isSoftUnlock")) {
        __isSoftUnlock = bundle.getBoolean("isSoftUnlock")
      } else {
        // An absent `isSoftUnlock` never throws, which lets callers that omit it still build the
        // arguments.
        __isSoftUnlock = false
      }
      return RestitutionFragmentArgs(__startedTrip, __comesFromSocket, __isSoftUnlock)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RestitutionFragmentArgs {
      val __startedTrip : Trip?
      if (savedStateHandle.contains("startedTrip")) {
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          // Same type check and cast as `fromBundle`. No class loader is set here, since
          // `SavedStateHandle` returns the stored objects directly.
          __startedTrip = savedStateHandle.get("startedTrip") as Trip?
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__startedTrip == null) {
          throw IllegalArgumentException("Argument \"startedTrip\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startedTrip\" is missing and does not have an android:defaultValue")
      }
      val __comesFromSocket : Boolean?
      if (savedStateHandle.contains("comesFromSocket")) {
        // Unlike `fromBundle`, the boolean is read as nullable, so an explicitly stored null is
        // caught below rather than silently turned into false.
        __comesFromSocket = savedStateHandle["comesFromSocket"]
        if (__comesFromSocket == null) {
          throw IllegalArgumentException("Argument \"comesFromSocket\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comesFromSocket\" is missing and does not have an android:defaultValue")
      }
      val __isSoftUnlock : Boolean?
      if (savedStateHandle.contains("isSoftUnlock")) {
        // A present key must hold a non-null value, while an absent key falls back to false below.
        // So null and missing are treated differently for this optional flag.
        __isSoftUnlock = savedStateHandle["isSoftUnlock"]
        if (__isSoftUnlock == null) {
          throw IllegalArgumentException("Argument \"isSoftUnlock\" of type boolean does not support null values")
        }
      } else {
        __isSoftUnlock = false
      }
      return RestitutionFragmentArgs(__startedTrip, __comesFromSocket, __isSoftUnlock)
    }
  }
}
