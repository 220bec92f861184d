/*
 * Pin-on-map screen for favorites. The confirmed place is passed, with the openMode navigation
 * argument, to the create-favorite destination.
 */
package io.quabevan.zoov.view.map.pin_on_map

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.network.model.place.Place

class PinOnMapFavoriteFragment : BasePinOnMapFragment() {

    private val args: PinOnMapFavoriteFragmentArgs by navArgs()

    override fun onAddressSelected(place: Place) {
        findNavController().navigate(
            PinOnMapFavoriteFragmentDirections.actionCreateFavoriteFragment(
                place,
                args.openMode
            )
        )
    }
}
