/*
 * Defines a Bluetooth bike controller: setUp configures it from a serial number, an address and an
 * optional key, then bike data and connection events are exposed as LiveData, and battery unlock
 * and stacked checks return Result.
 */
package io.quabevan.trip.bike

import androidx.lifecycle.LiveData
import io.quabevan.zoovble.model.bike.BikeData
import io.quabevan.zoovble.service.ble.BleConnectionEvent

interface IBleBikeController {
    var bikeId: Int?
    var askBluetoothEnable: (() -> Unit)?
    suspend fun setUp(
        serialNumber: String,
        label: String?,
        address: String,
        key: String?,
        autoConnect: Boolean = false,
        reconnect: Boolean = false
    )

    val bikeLiveData: LiveData<BikeData>
    val bleConnexionEvent: LiveData<BleConnectionEvent>?
    var autoReconnection: Boolean
    fun isBikeConnected(): Boolean
    suspend fun disconnect()
    suspend fun unlockBattery(): Result<Unit>
    suspend fun isStacked(): Result<Boolean>
    fun cancelScope()
}
