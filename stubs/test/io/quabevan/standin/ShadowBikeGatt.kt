package io.quabevan.standin

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBluetoothGatt

/**
 * Stands for the radio between the phone and a bike: Robolectric's BluetoothGatt, whose writes
 * also reach the stand-in bike at the device's address. Register it with
 * `@Config(shadows = [ShadowBikeGatt::class])`.
 */
@Implements(BluetoothGatt::class)
class ShadowBikeGatt : ShadowBluetoothGatt() {

    @RealObject
    private lateinit var gatt: BluetoothGatt

    @Implementation
    override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray, writeType: Int): Int {
        // The bike takes the piece before the write is acknowledged, so pieces arrive in order.
        StandInBike.at(gatt.device.address)?.onWrite(value)
        return super.writeCharacteristic(characteristic, value, writeType)
    }
}
