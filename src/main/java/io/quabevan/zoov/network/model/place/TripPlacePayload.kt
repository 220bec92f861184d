/*
 * Trip place data for Gson JSON, with snake_case keys for the address parts and place id, a Mapbox
 * Point location, and java.io.Serializable support.
 */
package io.quabevan.zoov.network.model.place

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import java.io.Serializable

/**
 * Only location is required; the other fields are nullable, and every field except addressFull has
 * a null default.
 */
@Deprecated(message = "Migrate to Place model instead, require backend update")
data class TripPlacePayload(
    @SerializedName("address_full")
    val addressFull: String?,
    @SerializedName("address_primary")
    val addressPrimary: String? = null,
    @SerializedName("address_secondary")
    val addressSecondary: String? = null,
    @SerializedName("place_id")
    val googlePlaceId: String? = null,
    @SerializedName("location")
    val location: Point
) : Serializable
