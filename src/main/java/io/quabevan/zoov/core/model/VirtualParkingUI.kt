/*
 * Map marker for a virtual parking: a PickupUI whose slot and vehicle counts are non-null Ints,
 * plus a virtualArea string that PickupUI does not take.
 */
package io.quabevan.zoov.core.model

import com.mapbox.geojson.Point

class VirtualParkingUI(
    id: String,
    location: Point?,
    label: String?,
    numSlotsAvailable: Int,
    numSlotsDisabled: Int,
    numVehiclesAvailable: Int,
    numVehiclesDisabled: Int,
    virtualArea: String?
) : PickupUI(
    id = id,
    location = location,
    label = label,
    numSlotsAvailable = numSlotsAvailable,
    numSlotsDisabled = numSlotsDisabled,
    numVehiclesAvailable = numVehiclesAvailable,
    numVehiclesDisabled = numVehiclesDisabled
) {
    /**
     * Kept as a var, so the area string can be replaced after construction.
     */
    var virtualArea: String? = virtualArea
}
