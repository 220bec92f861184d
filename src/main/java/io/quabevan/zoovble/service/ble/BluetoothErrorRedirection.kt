package io.quabevan.zoovble.service.ble

/**
 * Asks the UI to show the Bluetooth error screen: the bike could not be reached.
 */
class BluetoothErrorRedirection
