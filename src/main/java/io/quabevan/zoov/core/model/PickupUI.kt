/*
 * Open Serializable value holder with an id, an optional Mapbox Point location, a label, nullable
 * slot and vehicle counts, and preferredBikeId and battery defaulting to null.
 */
package io.quabevan.zoov.core.model

import com.mapbox.geojson.Point

import java.io.Serializable

open class PickupUI(
    val id: String,
    val location: Point?,
    val label: String?,
    val numSlotsAvailable: Int?,
    val numSlotsDisabled: Int?,
    val numVehiclesAvailable: Int?,
    val numVehiclesDisabled: Int?,
    val preferredBikeId: String? = null,
    val battery: Int? = null
) : Serializable
