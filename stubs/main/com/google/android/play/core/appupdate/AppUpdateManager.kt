// Stand-in for Play Core's in-app update (com.google.android.play.core.appupdate, not served): an app
// store that has no newer version of this app, so it reports no update available and starts no flow.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.CompletedTask
import com.google.android.play.core.tasks.Task

class AppUpdateInfo(private val availability: Int) {
    fun updateAvailability(): Int = availability

    /** No update type is allowed when there is no update. */
    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean =
        availability == UpdateAvailability.UPDATE_AVAILABLE
}

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>
    fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        appUpdateType: Int,
        activity: Activity,
        requestCode: Int
    ): Boolean
}

object AppUpdateManagerFactory {
    fun create(context: Context): AppUpdateManager = object : AppUpdateManager {
        override val appUpdateInfo: Task<AppUpdateInfo>
            get() = CompletedTask(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE))

        // This ignores the activity and request code and never launches the Play update screen;
        // with the info from this manager it always returns false.
        override fun startUpdateFlowForResult(
            appUpdateInfo: AppUpdateInfo,
            appUpdateType: Int,
            activity: Activity,
            requestCode: Int
        ): Boolean = appUpdateInfo.isUpdateTypeAllowed(appUpdateType)
    }
}
