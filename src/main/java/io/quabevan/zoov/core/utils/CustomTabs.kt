package io.quabevan.zoov.core.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import io.quabevan.zoov.core.utils.log.ZoovLog

object CustomTabs {
    fun openGCU(context: Context) {
        // Prefers the remote CGU link, then termConditionURL, and returns silently with a warning
        // if neither is set.
        val gcuLink = RemoteConfigHelper.remoteURL?.CGU?.let {
            it
        } ?: run {
            RemoteConfigHelper.getTermConditionURL()
        } ?: run {
            ZoovLog.ACCOUNT.w("gcu remote not present")
            return
        }
        openInCustomTab(context, gcuLink)
    }

    fun openPrivatePolicy(context: Context) {
        val privatePolicyLink = RemoteConfigHelper.remoteURL?.privatePolicy ?: run {
            ZoovLog.ACCOUNT.w("private policy remote not present")
            return
        }
        // Opens through an ACTION_VIEW intent rather than a custom tab, unlike openGCU.
        openUrl(context, privatePolicyLink)
    }

    fun openWaitingList(context: Context) {
        // A missing URL is ignored silently, with no log.
        val endPoint = RemoteConfigHelper.deliveryChoiceConfiguration.url ?: return
        context.handleUri(endPoint)
    }

    fun openDiscover(context: Context) {
        val endPoint = RemoteConfigHelper.remoteURL?.discover ?: return
        context.handleUri(endPoint)
    }

    fun openHelp(context: Context) {
        val endPoint = RemoteConfigHelper.remoteURL?.help ?: return
        context.handleUri(endPoint)
    }

    fun openUrl(context: Context, url: String) {
        context.handleUri(url)
    }

    private fun openInCustomTab(context: Context, url: String) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setUrlBarHidingEnabled(true)
            .setShowTitle(true)
            .build()

        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
