/*
 * Reuses the QR scanner from QrCodePairingFragment to resume a paused trip. The trip arrives
 * through navigation arguments, and each scanned bike id is compared with that trip's bike serial
 * number. A match navigates on to resuming. A mismatch shows an error.
 */
package io.quabevan.zoov.view.map.pause

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.observeNotNull
import io.quabevan.zoov.view.map.QrCodePairingFragment

class PauseScanFragment : QrCodePairingFragment() {
    /**
     * This is read lazily from the fragment's arguments through PauseScanFragmentArgs.fromBundle.
     */
    private val args: PauseScanFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resetBikeId()
        // Only the bike of the paused trip may resume it
        viewModel.bikeId.observeNotNull(viewLifecycleOwner) {
            // The check uses equality, so the scanned id must equal bikeSerialNumber exactly.
            if (it == args.pausedTrip.bikeSerialNumber) {
                findNavController().navigate(
                    PauseScanFragmentDirections.actionResumeAndConnectFragment(args.pausedTrip)
                )
            } else {
                // The error names the expected serial number, so the user sees which bike to scan.
                // The user stays on the scanner for another try.
                showErrorMessage(
                    message = getString(
                        R.string.error_trip_wrong_bike_free_floating,
                        args.pausedTrip.bikeSerialNumber.toString()
                    )
                )
            }
        }
    }
}
