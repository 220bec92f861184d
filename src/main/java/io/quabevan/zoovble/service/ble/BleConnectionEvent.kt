/*
 * Names the stages a BLE session is reported through, from scanning to losing the device.
 */
package io.quabevan.zoovble.service.ble

/**
 * Steps of a BLE session, posted by BleService on the LiveData given to BleService.init.
 */
enum class BleConnectionEvent {
    ON_BLE_SCAN,
    ON_BLE_SCAN_ERROR,
    ON_BLE_CONNECTION_READY,
    ON_BLE_CONNECTION_ERROR,
    ON_BLE_SYNC_SUCCESS,
    ON_DEVICE_DISCONNECTED,
    ON_DEVICE_LOST
}
