/*
 * Writes each event as an info line on the UI_CLICK log channel, with its parameters rendered by
 * toLogs.
 */
package io.quabevan.zoov.utils

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.utils.extension.toLogs

/**
 * User-action events, written to the app log.
 */
object Analytics {
    fun logEvent(context: Context?, name: String, params: Bundle? = null) {
        ZoovLog.UI_CLICK.i("event $name ${params.toLogs()}")
    }

    /**
     * The pairs become a Bundle first; bundleOf rejects value types that a Bundle cannot hold.
     */
    fun logEvent(context: Context?, name: String, param: Pair<String, Any?>, vararg params: Pair<String, Any?>) =
        logEvent(context, name, bundleOf(param, *params))
}
