// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, JitPack only, not served): the
// outcome of a permission request.
package com.tbruyelle.rxpermissions2

/**
 * For a combined request, name joins the names, granted holds when all are granted and
 * shouldShowRequestPermissionRationale when any refused one should show a rationale.
 */
data class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean = false
)
