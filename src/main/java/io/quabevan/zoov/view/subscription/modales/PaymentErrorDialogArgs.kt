/*
 * Converts the payment error dialog's single required Pricing argument to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write it under the "pricing" key, and
 * fromBundle and fromSavedStateHandle read that same key back, so the four methods must agree on
 * the key string. Writing tries Parcelable first and then Serializable, and throws
 * UnsupportedOperationException if Pricing is neither. Reading throws IllegalArgumentException if
 * the key is missing or its value is null.
 */
package io.quabevan.zoov.view.subscription.modales

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.pricing.Pricing
import java.io.Serializable

data class PaymentErrorDialogArgs(
    val pricing: Pricing,
) : NavArgs {
    /**
     * The casts below run only after isAssignableFrom has confirmed that Pricing implements the
     * target interface; the annotation silences the compiler's warning about them.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle =
        Bundle().apply {
            // Parcelable is checked before Serializable, so a Pricing that implements both is
            // stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Pricing::class.java)) {
                putParcelable("pricing", this@PaymentErrorDialogArgs.pricing as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Pricing::class.java)) {
                putSerializable("pricing", this@PaymentErrorDialogArgs.pricing as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Pricing::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }

    /**
     * Mirrors toBundle, but fills a SavedStateHandle, so a ViewModel can read the same key.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            if (Parcelable::class.java.isAssignableFrom(Pricing::class.java)) {
                set("pricing", this@PaymentErrorDialogArgs.pricing as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Pricing::class.java)) {
                set("pricing", this@PaymentErrorDialogArgs.pricing as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Pricing::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentErrorDialogArgs {
            // The Bundle's class loader is set to the app's loader so that unparcelling can
            // resolve the Pricing class.
            bundle.classLoader = PaymentErrorDialogArgs::class.java.classLoader
            val __pricing: Pricing?
            if (bundle.containsKey("pricing")) {
                if (Parcelable::class.java.isAssignableFrom(Pricing::class.java) ||
                    Serializable::class.java.isAssignableFrom(Pricing::class.java)
                ) {
                    // The cast is to Pricing? so that a stored null reaches the null check below
                    // instead of failing the cast.
                    __pricing = bundle.get("pricing") as Pricing?
                } else {
                    throw UnsupportedOperationException(
                        Pricing::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__pricing == null) {
                    throw IllegalArgumentException("Argument \"pricing\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key is an error because the argument has no default to fall back on.
                throw IllegalArgumentException("Required argument \"pricing\" is missing and does not have an android:defaultValue")
            }
            return PaymentErrorDialogArgs(__pricing)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentErrorDialogArgs {
            val __pricing: Pricing?
            if (savedStateHandle.contains("pricing")) {
                if (Parcelable::class.java.isAssignableFrom(Pricing::class.java) ||
                    Serializable::class.java.isAssignableFrom(Pricing::class.java)
                ) {
                    // The expected type Pricing? fixes the generic type of the read, so no
                    // explicit cast is needed.
                    __pricing = savedStateHandle["pricing"]
                } else {
                    throw UnsupportedOperationException(
                        Pricing::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__pricing == null) {
                    throw IllegalArgumentException("Argument \"pricing\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pricing\" is missing and does not have an android:defaultValue")
            }
            // After the null check, __pricing is smart-cast to a non-null Pricing.
            return PaymentErrorDialogArgs(__pricing)
        }
    }
}
