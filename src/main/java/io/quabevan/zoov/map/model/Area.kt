package io.quabevan.zoov.map.model

import com.google.gson.annotations.SerializedName

/**
 * A service area. Its outer ring and inner (forbidden) rings are polylines encoded with precision
 * 5; an area without an outer ring is not drawn.
 */
data class Area(
    @SerializedName("id")
    val id: String,
    @SerializedName("outer")
    val outer: String?,
    @SerializedName("inners")
    val inners: List<String>?,
    @SerializedName("free_floating_not_allowed")
    val freeFloatingNotAllowed: Boolean = false
)
