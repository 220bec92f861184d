/*
 * Carries a structured postal address for JSON transfer; every field is nullable, and only
 * addressFull lacks a default, so Kotlin callers must pass it explicitly, even as null.
 */
package io.quabevan.zoov.network.model.place

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PostalAddress(
    @SerializedName("address_full") val addressFull: String?,
    @SerializedName("address_primary") val addressPrimary: String? = null,
    @SerializedName("address_secondary") val addressSecondary: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
) : Serializable
