/*
 * Converts the address-editing screen's one nullable PostalAddress argument to and from a Bundle
 * or a SavedStateHandle under the key "address". The two writers store it by the Parcelable path
 * when PostalAddress is Parcelable, and otherwise by the Serializable path. The two readers cast
 * the stored value back. A missing key makes reading throw IllegalArgumentException. Whichever
 * direction is used, a PostalAddress that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.place.PostalAddress
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class EditAddressFragmentArgs(
    val address: PostalAddress?
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_IN_LAMBDA")
    fun toBundle(): Bundle {
        @Suppress("DEPRECATION")
        val __result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PostalAddress::class.java)) {
            // A null address is still written under the key, so fromBundle's containsKey check
            // later succeeds and yields null rather than throwing.
            __result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PostalAddress::class.java)) {
            __result.putSerializable("address", this.address as Serializable?)
        } else {
            throw UnsupportedOperationException(PostalAddress::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }

    @Suppress("CHANGING_ARGUMENTS_IN_LAMBDA")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PostalAddress::class.java)) {
            __result.set("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PostalAddress::class.java)) {
            __result.set("address", this.address as Serializable?)
        } else {
            throw UnsupportedOperationException(PostalAddress::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels the stored PostalAddress.
            bundle.classLoader = EditAddressFragmentArgs::class.java.classLoader
            val __address : PostalAddress?
            if (bundle.containsKey("address")) {
                if (Parcelable::class.java.isAssignableFrom(PostalAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(PostalAddress::class.java)) {
                    // The value is cast, not converted; any other type stored under "address"
                    // would throw ClassCastException here.
                    __address = bundle.get("address") as PostalAddress?
                } else {
                    throw UnsupportedOperationException(PostalAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return EditAddressFragmentArgs(__address)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditAddressFragmentArgs {
            val __address : PostalAddress?
            if (savedStateHandle.contains("address")) {
                if (Parcelable::class.java.isAssignableFrom(PostalAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(PostalAddress::class.java)) {
                    __address = savedStateHandle.get<PostalAddress?>("address")
                } else {
                    throw UnsupportedOperationException(PostalAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return EditAddressFragmentArgs(__address)
        }
    }
}
