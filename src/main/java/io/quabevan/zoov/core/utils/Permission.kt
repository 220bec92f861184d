/*
 * Groups Android system permissions into serializable app-level permission kinds, each a singleton
 * holding the system permissions it needs; requiredSystemPermissions gives the SDK-filtered view
 * of that list.
 */
package io.quabevan.zoov.core.utils

import java.io.Serializable

sealed class Permission(
    @Deprecated("Use requiredSystemPermissions instead, to avoid runtime crashes on Android versions that don't support the permissions")
    val systemPermissions: List<SystemPermission>
) : Serializable {

    object Location : Permission(listOf(SystemPermission.AccessFineLocation, SystemPermission.AccessCoarseLocation))

    object Bluetooth : Permission(listOf(SystemPermission.BluetoothConnect, SystemPermission.BluetoothScan))

    object Notifications : Permission(listOf(SystemPermission.PostNotifications))
}
