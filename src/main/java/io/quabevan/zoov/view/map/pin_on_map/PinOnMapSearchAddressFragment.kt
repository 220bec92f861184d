/*
 * Shows the pin-on-map screen for choosing an address during a search and decides where the picked
 * place goes next. In onViewCreated, a clicked point from the navigation arguments moves the
 * camera and sets an instruction that depends on the open mode. Only after that does the base
 * class set up the view. When the base class reports a place through onAddressSelected,
 * destination modes open the estimate with the place as destination, and departure mode goes back
 * to search with the place as departure.
 */
package io.quabevan.zoov.view.map.pin_on_map

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.view.search_address.OpenMode

class PinOnMapSearchAddressFragment : BasePinOnMapFragment() {

    private val args: PinOnMapSearchAddressFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // When clickedPoint is null, there is no first camera move, and searchHint and
        // searchBottomHelper keep whatever values the base class already had.
        args.clickedPoint?.let {
            super.firstCameraMove(it)

            when (args.openMode) {
                // NULL is handled the same way as MODIFY_DESTINATION, both here and in
                // onAddressSelected.
                OpenMode.MODIFY_DESTINATION, OpenMode.NULL -> {
                    searchHint = null

                    searchBottomHelper = getString(R.string.pin_on_map_instruction_destination)
                }
                OpenMode.MODIFY_DEPARTURE -> {

                    searchHint = null

                    searchBottomHelper = getString(R.string.pin_on_map_instruction_departure)
                }
            }
        }

        // Runs after the fields are assigned, so anything the base class reads during its own
        // onViewCreated sees the new values.
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onAddressSelected(place: Place) {
        when (args.openMode) {
            OpenMode.NULL, OpenMode.MODIFY_DESTINATION -> {
                findNavController().navigate(
                    PinOnMapSearchAddressFragmentDirections.actionEstimateFragment(
                        selectedDestination = place,
                        selectedDeparture = args.departure
                    )
                )
            }

            // The search screen reopens with openMode NULL, the picked place as departure and the
            // earlier arrival kept.
            OpenMode.MODIFY_DEPARTURE -> findNavController().navigate(
                PinOnMapSearchAddressFragmentDirections.actionSearchFragment(
                    openMode = OpenMode.NULL,
                    departure = place,
                    arrival = args.arrival
                )
            )
        }
    }
}
