/*
 * Wraps RxPermissions' observable results in suspend functions that return a Result or a Boolean.
 * The Fragment and FragmentActivity extensions create an RxPermissions for their host and pass it
 * to the two bridging functions. The requestMissingPermissions variants first drop permissions
 * that are already granted, so only missing ones are requested.
 */
package io.quabevan.zoov.core.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until RxPermissions emits one combined result, which counts as granted only if every
 * listed permission was granted; a single denial gives a failure naming the whole list.
 */
suspend fun requestPermissionsCombined(rxPermissions: RxPermissions, permissionList: List<String>): Result<Unit> = suspendCancellableCoroutine {
    rxPermissions.requestEachCombined(*permissionList.toTypedArray()).subscribe { permission ->
        if (permission.granted) {
            it.resume(Result.success(Unit))
        } else {
            it.resume(Result.failure(Exception("At least one of $permissionList was not granted")))
        }
    }
}

suspend fun coShouldShowRequestPermissionRationale(permissions: RxPermissions, activity: FragmentActivity, list: List<String>): Boolean = suspendCancellableCoroutine {
    // Resumes with the Boolean that the rationale check emits.
    permissions.shouldShowRequestPermissionRationale(activity, *list.toTypedArray()).subscribe {
            b ->
        it.resume(b)
    }
}

suspend fun Fragment.requestPermissionsForFragment(list: List<String>): Result<Unit> {
    val rxPermissions = RxPermissions(this)
    return requestPermissionsCombined(rxPermissions, list)
}

/**
 * Checks through RxPermissions whether a permission rationale should be shown for the given permissions.
 */
suspend fun Fragment.canSystemAskForPermissionsAgain(list: List<String>): Boolean {
    val permissions = RxPermissions(this)

    return coShouldShowRequestPermissionRationale(
        permissions,
        activity = requireActivity(),
        list = list
    )
}

suspend fun FragmentActivity.requestPermissionsForActivity(list: List<String>): Result<Unit> {
    val rxPermissions = RxPermissions(this)
    return requestPermissionsCombined(rxPermissions, list)
}

/**
 * Only PERMISSION_GRANTED counts as granted.
 */
fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this, permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * An empty list gives true.
 */
fun Context.hasPermissions(permissions: List<String>): Boolean {
    return permissions.all { this.hasPermission(it) }
}

/**
 * With CAMERA and RECORD_AUDIO where CAMERA is already granted, only RECORD_AUDIO is requested; if
 * nothing is missing, it succeeds without prompting.
 */
suspend fun Fragment.requestMissingPermissions(permissions: Array<String>) = permissions.filter { !requireContext().hasPermission(it) }.let { perms ->
    if (perms.isNotEmpty()) {
        this.requestPermissionsForFragment(perms)
    } else {
        Result.success(Unit)
    }
}

/**
 * Does the same filtering as the fragment version, checking grants against baseContext.
 */
suspend fun FragmentActivity.requestMissingPermissions(permissions: Array<String>) = permissions.filter { !baseContext.hasPermission(it) }.let { perms ->
    if (perms.isNotEmpty()) {
        this.requestPermissionsForActivity(perms)
    } else {
        Result.success(Unit)
    }
}

/**
 * The List overloads convert to an array and reuse the array versions.
 */
suspend fun Fragment.requestMissingPermissions(permissions: List<String>): Result<Unit> = requestMissingPermissions(permissions.toTypedArray())

suspend fun FragmentActivity.requestMissingPermissions(permissions: List<String>): Result<Unit> = requestMissingPermissions(permissions.toTypedArray())
