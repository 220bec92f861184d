/*
 * Scan screen, built on QrCodePairingFragment, that can show a card for the preferred vehicle and
 * acts on each scanned bike id. onViewCreated first decides from preferredVehicleFlow and the nav
 * args whether the card is visible, then calls resetBikeId and observes bikeId. Each non-null id
 * is either stored under KEY_BIKE_ID in the previous back-stack entry's saved state before popping
 * back, when scanForResult is set, or used to build actionNext and navigate forward.
 */
package io.quabevan.zoov.view.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.recovery.Vehicle
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.core.utils.observeNotNull

class DirectScanFragment : QrCodePairingFragment() {
  private val navArgs: DirectScanFragmentArgs by navArgs()

  /**
   * The percent text is built directly from the number, for example 80 becomes "80%".
   */
  @SuppressLint("SetTextI18n")
  private fun showBattery(percent: Int) {
    getBinding().dataBike.battery.apply {
      text = "$percent%"
      isVisible = true
    }
    // The separator and distance are hidden so that the battery stands alone in the row.
    getBinding().dataBike.separator.isVisible = false
    getBinding().dataBike.distance.isVisible = false

    getBinding().dataBike.batteryView.apply {
      setBattery(percent)
      isVisible = true
    }
  }

  private fun showVehicle(vehicle: Vehicle) {
    getBinding().dataBike.bikeTitle.text = getString(R.string.rfid_2_bike, vehicle.id)
    // Battery views change only when currentFuelPercent is non-null.
    vehicle.currentFuelPercent?.let { showBattery(it.toInt()) }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ): Unit {
    super.onViewCreated(view,
        savedInstanceState)

    val preferred = mainViewModel.preferredVehicleFlow.value
    // The card is shown only when a preferred vehicle exists and neither scanForResult nor
    // skipPreferredBike is set. Otherwise it is hidden.
    if (preferred != null && !navArgs.scanForResult && !navArgs.skipPreferredBike) {
      showVehicle(preferred)
      getBinding().dataBike.root.isVisible = true
      getBinding().dataBike.groupPause.isVisible = false
      getBinding().dataBike.preferredLabel.isVisible = true
    } else {
      getBinding().dataBike.root.isVisible = false
    }

    viewModel.resetBikeId()
    viewModel.bikeId.observeNotNull(viewLifecycleOwner) { id ->
      if (!this.isAdded) {
        ZoovLog.QR_CODE.w("Bike detected ($id) but fragment is closed")
        return@observeNotNull
      }
      val estimation = navArgs.estimation
      // estimation may be absent, in which case its id is passed as null.
      val action =
          DirectScanFragmentDirections.actionNext(id, false, null, estimation?.id,
              skipPreferredBike = navArgs.skipPreferredBike)
      if (navArgs.scanForResult) {
        // Hand the scanned bike back to the calling screen instead of starting a trip
        findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_BIKE_ID, id)
        findNavController().popBackStack()
      } else {
        findNavController().navigateSafe(action)
      }
    }
  }

  companion object {
    /**
     * The calling screen must read the result from its savedStateHandle under this same key.
     */
    const val KEY_BIKE_ID: String = "BIKE_ID"
  }
}
