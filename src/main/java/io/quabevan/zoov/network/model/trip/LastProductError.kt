/*
 * Wraps an optional error code, left null when the JSON omits it.
 */
package io.quabevan.zoov.network.model.trip

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LastProductError(
    @SerializedName("last_product_error_code") val code: Int? = null
) : Serializable
