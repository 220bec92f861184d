/*
 * ParkingUI is a PickupUI whose only constructor passes all seven values to PickupUI, which leaves
 * preferredBikeId and battery at their null defaults.
 */
package io.quabevan.zoov.core.model

import com.mapbox.geojson.Point

// This class represents a parking spot
class ParkingUI : PickupUI {
    constructor(
        id: String,
        _location: Point?,
        _label: String?,
        _numSlotsAvailable: Int,
        _numSlotsDisabled: Int,
        _numVehiclesAvailable: Int,
        _numVehiclesDisabled: Int
    ) : super(id, _location, _label, _numSlotsAvailable, _numSlotsDisabled, _numVehiclesAvailable, _numVehiclesDisabled)
}
