package io.quabevan.zoov.map.model

import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.Estimate

/**
 * An estimate as the map draws it, with the pickups around it; [centerCamera] frames the route.
 */
data class EstimateOnMap(
    val estimate: Estimate?,
    val pickups: List<Pickup>?,
    val centerCamera: Boolean
)
