/*
 * Pairs each Android permission string with a minimum SDK level, as a fixed set of serializable
 * singleton objects.
 */
package io.quabevan.zoov.core.utils

import android.Manifest
import java.io.Serializable

abstract class SystemPermission(
    val label: String,
    val minSdkVersion: Int = 0) : Serializable{
    object AccessFineLocation : SystemPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1)

    object AccessCoarseLocation : SystemPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 1)

    object BluetoothConnect : SystemPermission(Manifest.permission.BLUETOOTH_CONNECT, 31)

    object BluetoothScan : SystemPermission(Manifest.permission.BLUETOOTH_SCAN, 31)

    object PostNotifications : SystemPermission(Manifest.permission.POST_NOTIFICATIONS, 33)
}
