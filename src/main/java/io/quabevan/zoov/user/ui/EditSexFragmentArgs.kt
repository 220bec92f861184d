/*
 * Holds the single required sex argument for EditSexFragment and converts it to and from a Bundle
 * or a SavedStateHandle under the key "sex". When writing, a run-time check on the Sex class picks
 * between the Parcelable and the Serializable form, and UnsupportedOperationException is thrown if
 * the class implements neither. When reading, the key must be present and its value non-null;
 * otherwise IllegalArgumentException is thrown. As a result, fromBundle(toBundle()) gives back the
 * same sex.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.user.Sex
import java.io.Serializable

data class EditSexFragmentArgs(
  val sex: Sex
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the class, not the value, so every instance takes the same branch;
    // Parcelable wins when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
      result.putParcelable("sex", this.sex as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
      result.putSerializable("sex", this.sex as Serializable)
    } else {
      throw UnsupportedOperationException(Sex::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
      result.set("sex", this.sex as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
      result.set("sex", this.sex as Serializable)
    } else {
      throw UnsupportedOperationException(Sex::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditSexFragmentArgs {
      // The class loader is set before reading so the stored value can be unmarshalled with the
      // classes this module can see.
      bundle.classLoader = EditSexFragmentArgs::class.java.classLoader
      val __sex : Sex?
      if (bundle.containsKey("sex")) {
        // Here the type check only decides whether reading is allowed; the value is fetched with
        // get and cast to Sex?, so a stored value of another type throws ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Sex::class.java) || Serializable::class.java.isAssignableFrom(Sex::class.java)) {
          __sex = bundle.get("sex") as Sex?
        } else {
          throw UnsupportedOperationException(Sex::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, because the
        // property is non-null.
        if (__sex == null) {
          throw IllegalArgumentException("Argument \"sex\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sex\" is missing and does not have an android:defaultValue")
      }
      return EditSexFragmentArgs(__sex)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditSexFragmentArgs {
      // Follows the same rules as fromBundle: the key is required, a null value is rejected, and
      // the type check happens before the read.
      val __sex : Sex?
      if (savedStateHandle.contains("sex")) {
        if (Parcelable::class.java.isAssignableFrom(Sex::class.java) || Serializable::class.java.isAssignableFrom(Sex::class.java)) {
          __sex = savedStateHandle.get<Sex?>("sex")
        } else {
          throw UnsupportedOperationException(Sex::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sex == null) {
          throw IllegalArgumentException("Argument \"sex\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sex\" is missing and does not have an android:defaultValue")
      }
      return EditSexFragmentArgs(__sex)
    }
  }
}
