/*
 * Keeps only the system permissions whose minimum SDK the running device meets.
 */
package io.quabevan.zoov.core.utils

import android.os.Build

@Suppress("DEPRECATION")
val Permission.requiredSystemPermissions: List<SystemPermission>
    get() = systemPermissions.filter { it.minSdkVersion <= Build.VERSION.SDK_INT }
