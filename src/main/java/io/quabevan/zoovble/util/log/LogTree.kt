package io.quabevan.zoovble.util.log

import android.util.Log
import io.quabevan.zoovble.ZoovBLE
import timber.log.Timber

/**
 * Log tree to filter out Timber logging
 * based on the logging level
 */
internal class LogTree : Timber.Tree() {

    /**
     * Logs a formatted log message using {@link Log} class,
     * and prints the stack trace of the throwable if any
     */
    private fun logFormatted(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag, message)
        // The stack trace goes to stderr, not through Log.println.
        t?.printStackTrace()
    }

    /**
     * Allows the filtering of messages based on the priority:
     * everything is logged in debug, only errors in release
     * and nothing when logging is disabled
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return when (ZoovBLE.logLevel) {
            ZoovBLE.LogLevel.DEBUG -> true
            // In RELEASE only Log.ERROR passes; WARN, INFO and lower are dropped before log()
            // runs.
            ZoovBLE.LogLevel.RELEASE -> priority == Log.ERROR
            ZoovBLE.LogLevel.NONE -> false
        }
    }

    /**
     * Logs the message with a prefix in front of every tag for
     * better readability, with line breaks replaced by spaces.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null tag still gets the bare "[Zoov]" prefix, so every line from this tree can be
        // filtered by that one marker.
        val zoovTag = if (tag != null) "[Zoov]" + tag else "[Zoov]"
        // Newlines become spaces so a multi-line message stays on one logcat line, e.g. "a\nb" is
        // logged as "a b".
        logFormatted(priority, zoovTag, message.replace('\n', ' '), t)
    }
}
