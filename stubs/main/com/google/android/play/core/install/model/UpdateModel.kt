// Stand-in for Play Core's install model constants (com.google.android.play.core.install, not served),
// used with the in-app update stand-in.
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}

/**
 * The Play Core class also has DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS (3), which is missing here.
 */
object UpdateAvailability {
    const val UNKNOWN = 0
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}
