/*
 * Checks whether this build is older than the oldest version Remote Config still accepts, and if
 * so asks Play for an immediate update. verify compares the two versions and calls back at once
 * when no update is required. Otherwise the Play app update task runs, and its listener leads
 * through onAppUpdateInfoTask and handleUpdateInfo to a later callback. Every Result is logged as
 * it is built.
 */
package io.quabevan.zoov.service

import android.app.Activity
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog

/**
 * Checks via Remote Config whether this app version is too old and, if so,
 * tries to start an immediate in-app update.
 */

class InAppUpdateChecker(private val activity: Activity, private val callback: (Result) -> Unit) {
  
  data class Result(
    val updateNeeded: Boolean,
    val inAppUpdateOpened: Boolean = false,
  ) {
    init {
      ZoovLog.APP_UPDATER.i("In-app update: $this")
    }
  }

  /**
   * Used where no update flow was started, so inAppUpdateOpened stays false.
   */
  private fun reportResult(updateNeeded: Boolean) = callback(Result(updateNeeded))
  
  fun verify() {
    
    val olderUsableVersion = RemoteConfigHelper.getOlderUsableVersion()
    val appVersion = 20070201
    
    // A null remote value means no check. For example, a remote value of 20080000 is greater than
    // 20070201 and starts the Play query.
    if (olderUsableVersion != null && olderUsableVersion > appVersion) {
      checkForUpdate()
    } else {
      reportResult(false)
    }
    
  }
  
  private companion object {
    private const val REQUEST_CODE_UNUSED = 4242
  }
  
  /**
   * Failures still report updateNeeded true with no flow opened, because verify already found this
   * version too old.
   */
  private fun onAppUpdateInfoTask(task: Task<AppUpdateInfo>) = if (task.isSuccessful) {
    try {
      handleUpdateInfo(task.result)
    } catch (e: InstallException) {
      ZoovLog.APP_UPDATER.e(e)
      reportResult(true)
    }
  } else {
    // unknown error, cancelling
    ZoovLog.APP_UPDATER.e(RuntimeException("Error with Remote Config", task.exception))
    reportResult(true)
  }
  
  private fun checkForUpdate() {
    // The listener runs asynchronously after the Play query completes.
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    appUpdateManager.appUpdateInfo.addOnCompleteListener(::onAppUpdateInfoTask)
  }
  
  private fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
    var inAppUpdateOpened = false
    // Only immediate updates are started. When no update is available, or only other update types
    // are allowed, the callback gets true with inAppUpdateOpened false.
    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
      appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
    ) {
      inAppUpdateOpened = startUpdateFlow(activity, appUpdateInfo)
    } else {
      ZoovLog.APP_UPDATER.i("In-app update: can't start play store activity")
    }
    // Runs right after the start attempt, not after the update finishes.
    callback(Result(true, inAppUpdateOpened))
  }

  private fun startUpdateFlow(activity: Activity, appUpdateInfo: AppUpdateInfo): Boolean {
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    try {
      // Returns the library's flag telling whether the update flow was started.
      return appUpdateManager.startUpdateFlowForResult(
        appUpdateInfo,
        AppUpdateType.IMMEDIATE,
        activity,
        REQUEST_CODE_UNUSED
      )
    } catch (e: IntentSender.SendIntentException) {
      ZoovLog.APP_UPDATER.e(e, "In-app update: can't start play store activity")
    }
    // Reached only when the intent could not be sent.
    return false
  }
}
