/*
 * Scans BLE advertisements and completes with the first device whose manufacturer-specific data,
 * under either of two manufacturer ids, starts with the bike id's four bytes. The scan callback is
 * kept in a field so that stop() can unregister it on every path: a match, disposal, the 15-second
 * timeout or an error. A missing LE scanner or a failed scan ends the Single with an error.
 */
package io.quabevan.zoovble.service.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import io.quabevan.zoov.utils.ParserUtils
import io.quabevan.zoovble.util.log.ZoovLog
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Finds the bike whose advertisement carries, under one of the Quabevan manufacturer ids, its
 * serial number as the first four bytes (big-endian).
 */
@SuppressLint("MissingPermission")
class BLEScanner(private val bikeId: Int) {

    private var callback: ScanCallback? = null

    fun start(): Single<BluetoothDevice> = Single.create<BluetoothDevice> { emitter ->
        val scanner = BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner
            ?: return@create emitter.onError(IllegalStateException("Bluetooth LE scanner unavailable"))
        // Compared with the first four data bytes; an advertisement carrying fewer bytes gives a
        // shorter array and never matches.
        val bikeIdBytes = ParserUtils.intToByteArray(bikeId, 4)
        callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val isBike = listOf(BleService.QUABEVAN_MANUFACTURER_ID, BleService.QUABEVAN_MANUFACTURER_ID_OLD).any { id ->
                    result.scanRecord?.getManufacturerSpecificData(id)?.take(4)?.toByteArray()?.contentEquals(bikeIdBytes) == true
                }
                if (isBike) {
                    stop()
                    emitter.onSuccess(result.device)
                }
            }

            override fun onScanFailed(errorCode: Int) {
                emitter.onError(IllegalStateException("Scan failed: $errorCode"))
            }
        }
        ZoovLog.BLE.i("Scanning for bike $bikeId")
        // No filters are passed, so every advertisement reaches the callback and the matching is
        // done in code.
        scanner.startScan(null, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), callback)
        // Stops the scan when the subscriber disposes before any match.
        emitter.setCancellable { stop() }
    }.timeout(SCAN_TIMEOUT_MS, TimeUnit.MILLISECONDS).doOnError { stop() }

    fun stop() {
        callback?.let { BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(it) }
        callback = null
    }

    companion object {
        private const val SCAN_TIMEOUT_MS = 15_000L
    }
}
