/*
 * A station is a PickupUI with no extra state: each constructor argument passes through unchanged
 * and in the same order.
 */
package io.quabevan.zoov.core.model

import com.mapbox.geojson.Point

class StationUI(
    id: String,
    location: Point?,
    label: String?,
    numSlotsAvailable: Int,
    numSlotsDisabled: Int,
    numSlotsOccupied: Int,
    numSlotsBroken: Int,
    description: String?
) : PickupUI(
    id,
    location,
    label,
    numSlotsAvailable,
    numSlotsDisabled,
    numSlotsOccupied,
    numSlotsBroken,
    description
)
