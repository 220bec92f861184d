/*
 * Holds one trip endpoint as Gson reads it from JSON: three optional address strings, an optional
 * place id and a required point location.
 */
package io.quabevan.zoov.network.model.trip

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point

import java.io.Serializable

/**
 * Only addressFull has no default, so callers must always pass it, even when it is null.
 */
@Deprecated("Migrate to Place model instead, require backend update")
data class EstimatePlacePayload(
    @SerializedName("address_full") val addressFull: String?,
    @SerializedName("address_primary") val addressPrimary: String? = null,
    @SerializedName("address_secondary") val addressSecondary: String? = null,
    @SerializedName("place_id") val googlePlaceId: String? = null,
    @SerializedName("location") val location: Point
) : Serializable
