/*
 * Sends the user from the QR scan screen to the start-and-connect screen once the inherited view
 * model reports a scanned bike id, carrying along the id of the booking this screen was opened
 * for.
 */
package io.quabevan.zoov.view.map

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.core.utils.observeNotNull

class BookedScanFragment: QrCodePairingFragment() {

    private val navArgs by navArgs<BookedScanFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the observer is attached, so any id the view model already holds is
        // cleared first rather than being handed straight to the navigation below.
        viewModel.resetBikeId()
        // Each non-null id triggers one navigation that pairs it with the booking id from the
        // arguments, with comesFromSocketStart fixed to false.
        viewModel.bikeId.observeNotNull(viewLifecycleOwner) { bikeId ->
            BookedScanFragmentDirections.actionStartAndConnectFragment(
                bikeId = bikeId,
                comesFromSocketStart = false,
                bookingId = navArgs.booking.id
            ).also { findNavController().navigate(it) }
        }
    }
}
