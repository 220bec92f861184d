package io.quabevan.zoov.utils.extension

import android.os.Bundle

/**
 * The bundle's entries as "key=value" pairs, for the logs.
 */
@Suppress("DEPRECATION")
fun Bundle?.toLogs(): String =
    this?.keySet()?.joinToString(prefix = "{", postfix = "}") { "$it=${get(it)}" } ?: "null"
