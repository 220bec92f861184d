/*
 * Carries one required EndVerifyResponse between screens under the key "response", writing it into
 * a Bundle or a SavedStateHandle and reading it back from either. Each direction first checks at
 * runtime whether EndVerifyResponse implements Parcelable or Serializable, then stores or reads
 * the value through that path, and throws UnsupportedOperationException when it implements
 * neither. Both readers throw IllegalArgumentException when the key is missing or maps to null, so
 * a built instance always holds a non-null response.
 */
package io.quabevan.zoov.view.map._loader.restitution

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.api.socket.model.EndVerifyResponse
import java.io.Serializable

data class RestitutionRerouteFragmentArgs(
    val response: EndVerifyResponse

) : NavArgs {
    /**
     * Each cast in both writers runs only after the isAssignableFrom check for that same interface
     * has passed, so every cast matches an interface EndVerifyResponse really implements.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a response type that implements both is
        // always stored as Parcelable; the test looks at the declared class, not at the instance,
        // so every instance takes the same branch.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EndVerifyResponse::class.java)) {
            result.set("response", this.response as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EndVerifyResponse::class.java)) {
            result.set("response", this.response as Serializable)
        } else {
            throw UnsupportedOperationException(EndVerifyResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestitutionRerouteFragmentArgs {
            // Setting this class's loader lets the Bundle unmarshal app-defined Parcelable
            // classes; without it, reading the response could fail to find its class.
            bundle.setClassLoader(RestitutionRerouteFragmentArgs::class.java.classLoader)
            val __response : EndVerifyResponse?
            if (bundle.containsKey("response")) {
                if (Parcelable::class.java.isAssignableFrom(EndVerifyResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(EndVerifyResponse::class.java)) {
                    // Whatever object sits under the key is cast back to EndVerifyResponse, so a
                    // value of another type stored under "response" would fail here with a
                    // ClassCastException.
                    __response = bundle.get("response") as EndVerifyResponse?
                } else {
                    throw UnsupportedOperationException(EndVerifyResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from an
                // absent key, which falls through to the error in the else branch below.
                if (__response == null) {
                    throw IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue")
            }
            return RestitutionRerouteFragmentArgs(__response)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RestitutionRerouteFragmentArgs {
            // Unlike fromBundle, no class loader is set here; the value is read with get, and the
            // same missing-key and null checks follow, with the same exceptions.
            val __response : EndVerifyResponse?
            if (savedStateHandle.contains("response")) {
                if (Parcelable::class.java.isAssignableFrom(EndVerifyResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(EndVerifyResponse::class.java)) {
                    __response = savedStateHandle.get<EndVerifyResponse?>("response")
                } else {
                    throw UnsupportedOperationException(EndVerifyResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__response == null) {
                    throw IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue")
            }
            return RestitutionRerouteFragmentArgs(__response)
        }
    }
}
