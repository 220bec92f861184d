/*
 * Adds Context helpers for theme colors, dp-to-pixel conversion, launching view intents, version
 * info and Bluetooth readiness. handleUri starts the activity without checking for a handler.
 * redirectToPlayStore relies on the ActivityNotFoundException this raises to fall back from the
 * market scheme to the web store page. safeStartActivity instead checks for a handler first and
 * logs when there is none.
 */
package io.quabevan.zoov.core.utils

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.pm.PackageInfoCompat
import io.quabevan.zoov.core.utils.log.ZoovLog
import kotlin.math.roundToInt

/**
 * Pass a reused TypedValue to avoid allocating one per call; its data field carries the resolved
 * color.
 */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    theme.resolveAttribute(attr, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * Scales by the display density; at density 2.0, dp(8f) gives 16f pixels.
 */
fun Context.dp(float: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, float, resources.displayMetrics)

fun Context.dp(int: Int) = dp(int.toFloat())

/**
 * Rounds with roundToInt, so at density 1.5, dip(3) is 4.5 and becomes 5.
 */
fun Context.dip(float: Float) = dp(float).roundToInt()

fun Context.dip(int: Int) = dp(int.toFloat()).roundToInt()

/**
 * Throws ActivityNotFoundException when no app handles the URI; callers must catch it or check
 * first.
 */
fun Context.handleUri(uri: String) {
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(uri)
    this.startActivity(i)
}

fun Context.redirectToPlayStore() {
    try {
        this.handleUri("market://details?id=" + packageName)
    } catch (exception: ActivityNotFoundException) {
        this.handleUri("https://play.google.com/store/apps/details?id=" + packageName)
    }
}

fun Context.safeStartActivity(intent: Intent) {
    if (intent.resolveActivity(packageManager) != null) {
        this.startActivity(intent)
    } else {
        ZoovLog.APP_NAV.e(IllegalStateException("No activity can resolve this intent $intent"))
    }
}

/**
 * PackageInfoCompat combines the major and minor version codes into one Long.
 */
@Suppress("DEPRECATION")
@Throws(PackageManager.NameNotFoundException::class)
fun Context.getVersionCode(): Long {
    val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    return PackageInfoCompat.getLongVersionCode(pInfo)
}

fun Context.getVersionName(): String {
    val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    return packageInfo.versionName
}

/**
 * On Android 12 and above, the result is true only if the adapter is enabled (or absent) and the
 * hasPermissions check passes for both BLUETOOTH_CONNECT and BLUETOOTH_SCAN. On older versions
 * only the adapter state counts, and a device with no adapter also returns true.
 */
fun Context.hasBLEActivatedAndAuthorized(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
            return false
        } else if (!this.hasPermissions(listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN))) {
            return false
        }
        return true
    } else {
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter?.isEnabled ?: true
    }
}
