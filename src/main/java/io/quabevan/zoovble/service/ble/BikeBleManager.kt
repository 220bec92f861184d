/*
 * Connects to the bike's service through the BLE library's BleManager. Service discovery keeps one
 * write characteristic and one notify characteristic, and rejects the device unless both are
 * present. Initialisation forwards notifications to BleService.onDataReceived, requests an MTU of
 * 23 and enables notifications; readiness is reported to BleService.deviceInitialised. Invalidated
 * services clear both characteristics, after which send() only logs an error.
 */
package io.quabevan.zoovble.service.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import io.quabevan.zoovble.model.GattVersion
import io.quabevan.zoovble.util.log.ZoovLog
import java.util.UUID
import no.nordicsemi.android.ble.BleManager
import splitties.init.appCtx

/**
 * Nordic manager of the bike's b2pp service: one characteristic the app writes, one the bike
 * notifies on. Writes are split to the MTU (23, so 20-byte pieces).
 */
class BikeBleManager(private val bleService: BleService) : BleManager(appCtx) {

    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var notifyCharacteristic: BluetoothGattCharacteristic? = null

    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
        val service = gatt.getService(UUID.fromString(BleService.QUABEVAN_SERVICE_STRING_UUID)) ?: return false
        service.characteristics.forEach {
            // When several characteristics qualify, the last one in the service's list wins, and a
            // single characteristic may fill both roles.
            if (it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) writeCharacteristic = it
            if (it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) notifyCharacteristic = it
        }
        return writeCharacteristic != null && notifyCharacteristic != null
    }

    override fun initialize() {
        setNotificationCallback(notifyCharacteristic).with { device, data ->
            bleService.onDataReceived(device, data.value)
        }
        requestMtu(23).enqueue()
        enableNotifications(notifyCharacteristic).enqueue()
    }

    override fun onDeviceReady() {
        bleService.deviceInitialised(bluetoothDevice)
    }

    override fun onServicesInvalidated() {
        writeCharacteristic = null
        notifyCharacteristic = null
    }

    override fun log(priority: Int, message: String) {
        // Only INFO and higher reach the app log; verbose and debug messages from the library are
        // dropped.
        if (priority >= Log.INFO) ZoovLog.BLE_LIB.log(priority, message)
    }

    fun getGattVersion(): GattVersion {
        val properties = writeCharacteristic?.properties ?: return GattVersion.UNKNOWN
        // A characteristic that offers write-without-response counts as V2 even if it also offers
        // a plain write.
        return if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0) GattVersion.V2 else GattVersion.V1
    }

    fun send(data: ByteArray) {
        val characteristic = writeCharacteristic ?: return ZoovLog.BLE.e("Send data but not connected")
        val writeType = if (getGattVersion() == GattVersion.V2) BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE else BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        // split() cuts the data to the MTU, so at an MTU of 23 a 50-byte message goes out as 20,
        // 20 and 10 bytes.
        writeCharacteristic(characteristic, data, writeType).split().enqueue()
    }
}
