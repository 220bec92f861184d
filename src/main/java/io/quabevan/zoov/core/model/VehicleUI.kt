/*
 * Map marker for one vehicle: a PickupUI with only id, location and battery set. The label and all
 * slot and vehicle counts are passed as null.
 */
package io.quabevan.zoov.core.model

import com.mapbox.geojson.Point

class VehicleUI(
    id: String,
    location: Point?,
    battery: Int?,
    val isDisplayed: Boolean = true
) : PickupUI(
    id = id,
    location = location,
    label = null,
    numSlotsAvailable = null,
    numSlotsDisabled = null,
    numVehiclesAvailable = null,
    numVehiclesDisabled = null,
    battery = battery
)
