/*
 * Formats Dates as UTC ISO-8601 strings with or without milliseconds, tests inclusive range
 * membership, and converts a LocalDate to a Date.
 */
package io.quabevan.zoov.core.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val ISO_DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val ISO_DATE_FORMAT_MS: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * A new SimpleDateFormat is built per call. The literal 'Z' is accurate only because the zone is
 * forced to UTC.
 */
fun Date.getIsoPrint(): String {
    val sdf = SimpleDateFormat(ISO_DATE_FORMAT, Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(this)
}

fun Date.getIsoMillisPrint(): String {
    val sdf = SimpleDateFormat(ISO_DATE_FORMAT_MS, Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(this)
}

/**
 * Both ends are inclusive; if start is after end, only a date equal to one of them returns true.
 */
fun Date.isBetween(start: Date, end: Date) =
    ((this == start) or (this == end)) || (start.before(this) && end.after(this))

/**
 * Uses midnight in the device's default time zone.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.toDate() = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
