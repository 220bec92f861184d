/*
 * Starts the given intent, then finishes this activity so it leaves the back stack.
 */
package io.libraries.actions

import android.app.Activity
import android.content.Intent

fun Activity.startActivityAndFinishCurrent(intent: Intent) {
    startActivity(intent)
    finish()
}
