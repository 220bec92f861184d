/*
 * Screen states are either Loading or an Address carrying the resolved Place.
 */
package io.quabevan.zoov.view.map.pin_on_map

import io.quabevan.zoov.network.model.place.Place

sealed class PinOnMapViewState {
    object Loading : PinOnMapViewState()
    class Address(val place: Place) : PinOnMapViewState()
}
