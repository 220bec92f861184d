package io.quabevan.zoov.utils

import android.content.Context
import android.os.Bundle
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.utils.extension.toLogs

/**
 * User-action events, written to the app log.
 */
object Analytics {
    fun logEvent(context: Context?, name: String, params: Bundle? = null) {
        ZoovLog.UI_CLICK.i("event $name ${params.toLogs()}")
    }
}
