/*
 * Formats dates for display using either the device locale or a fixed dd/MM/yyyy pattern, and
 * parses and validates dd/MM/yyyy strings. It also checks integers and past dates, and names
 * Android log priorities. The formatters that accept a nullable date return "" for null.
 */
package io.quabevan.zoov.utils

import android.content.Context
import android.util.Log
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object StringUtils {

    fun getDateTimePretty(date: Date?): String {

        if (date == null) {
            return ""
        }

        val df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        return String.format(df.format(date), date)
    }

    /**
     * Minimum value is 1
     */
    fun getDurationValueInMinutes(cost: Double) = if (cost < 60) 1 else cost.toInt() / 60

    fun getFormatTimePretty(context: Context, date: Date): String {
        return android.text.format.DateFormat.getTimeFormat(context).format(date)
    }

    @Deprecated("Use better date formatting")
    fun getFrenchFormatDate(dateString: String): Date? {
        return try {
            // Need better format, this is not english
            val df = SimpleDateFormat("dd/MM/yyyy")
            // Strict parsing rejects impossible dates such as 31/02/2020 instead of rolling them
            // into March.
            df.isLenient = false
            df.parse(dateString)
        } catch (e: ParseException) {
            null
        }
    }

    fun getFrenchFormatDatePretty(date: Date): String {
        return android.text.format.DateFormat.format("dd/MM/yyyy", date) as String
    }

    fun getLongFormatDatePretty(context: Context, date: Date?): String {
        if (date == null) {
            return ""
        }
        return android.text.format.DateFormat.getLongDateFormat(context).format(date)
    }

    fun getShortFormatDatePretty(context: Context, date: Date): String {
        return android.text.format.DateFormat.getDateFormat(context).format(date)
    }

    fun isInteger(s: String): Boolean {
        return try {
            // Throws for non-digits or values outside Int range, e.g. "2147483648" returns false.
            s.toInt()
            true
        } catch (e: Exception) {
            false
        }
    }

    fun isPastDate(date: Date?): Boolean {
        // A null date counts as past.
        return date?.before(Date()) ?: true
    }

    fun isValidPastDate(dateString: String?): Boolean {

        // Only accept DD/MM/YYYY
        val pattern = "^([0-2][0-9]||3[0-1])/(0[0-9]||1[0-2])/([0-9][0-9])?[0-9][0-9]$".toRegex()

        // The regex also accepts two-digit years, so the length check rejects them: "01/01/20" has
        // 8 characters and returns false.
        if (dateString == null || !pattern.matches(dateString) || dateString.length < 10) {
            return false
        }

        return try {
            // Need better format, this is not english
            val df = SimpleDateFormat("dd/MM/yyyy")
            df.isLenient = false
            val date = df.parse(dateString)
            // The parsed date is midnight of that day in the default time zone, so today's date
            // already counts as past.
            date.before(Date())
        } catch (e: ParseException) {
            false
        }
    }

    fun getLogPriority(i: Int) =
        when (i) {
            Log.ASSERT -> "ASSERT"
            Log.DEBUG -> "DEBUG"
            Log.ERROR -> "ERROR"
            Log.INFO -> "INFO"
            Log.VERBOSE -> "VERBOSE"
            // WARN maps to "WARNING", and any unknown priority maps to "".
            Log.WARN -> "WARNING"
            else -> ""
        }

}
