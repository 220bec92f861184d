/*
 * Reports whether any installed activity in any package, with the default category, answers the
 * feature's action; an empty query result means unavailable.
 */
package io.libraries.actions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

fun Context.isFeatureAvailable(feature: Features): Boolean {
    val intent = Intent(feature.intent)
    val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    return activities.isNotEmpty()
}
