/*
 * Validates form input and formats or parses dates. Each validator checks for blank input first
 * and then the format, and returns a localized error message or null when the value is valid.
 * Display formatting follows the device's locale through Android's DateFormat, while dd/MM/yyyy
 * parsing is strict and compares against the current time.
 */
package io.quabevan.zoov.core.utils

import android.content.Context
import android.text.format.DateFormat
import android.util.Log

import io.quabevan.zoov.core.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object StringUtils {
    /**
     * Blank is checked before format, so empty input gets the "empty" message rather than the
     * "wrong" one; null means the value passed.
     */
    fun emailHasError(context: Context, value: String?): String? {
        return when {
            value.isNullOrBlank() -> context.getString(R.string.error_empty_email)
            !value.isValidEmail() -> context.getString(R.string.error_wrong_email)
            else -> null
        }
    }

    fun phoneHasError(context: Context, value: String?): String? {
        return when {
            value.isNullOrBlank() -> context.getString(R.string.error_no_phone)
            !value.isValidPhoneNumber() -> context.getString(R.string.error_wrong_phone)
            else -> null
        }
    }

    fun firstNameHasError(context: Context, value: String?): String? {
        return when {
            value.isNullOrBlank() -> context.getString(R.string.error_empty_first_name)
            else -> null
        }
    }

    fun lastNameHasError(context: Context, value: String?): String? {
        return when {
            value.isNullOrBlank() -> context.getString(R.string.error_empty_last_name)
            else -> null
        }
    }

    /**
     * Converts to local time for each part, then joins the short date and the time with one space.
     */
    fun getDatePlusTimePretty(context: Context, value: Date): String {
        return getShortFormatDatePretty(
            context,
            utcToLocal(value)
        ) + " " + getFormatTimePretty(context, utcToLocal(value))
    }

    /**
     * Under 60 gives 1, otherwise the value is truncated and divided by 60, e.g. 59.9 → 1, 125.7 →
     * 125 / 60 = 2; 60 through 119 also give 1.
     */
    fun getDurationValueInMinutes(value: Double): Int = if (value < 60) 1 else (value.toInt() / 60)

    fun getShortFormatDatePretty(context: Context, value: Date): String {
        return DateFormat.getDateFormat(context).format(value)
    }

    fun getLongFormatDatePretty(context: Context, value: Date): String {
        return DateFormat.getLongDateFormat(context).format(value)
    }

    fun getFrenchFormatDatePretty(value: Date): String {
        // The pattern is fixed regardless of locale; DateFormat.format returns a CharSequence,
        // hence the cast.
        return DateFormat.format("dd/MM/yyyy", value) as String
    }

    @Deprecated("Use better date formatting")
    fun getFrenchFormatDate(date: String): Date? {
        val simpleDate = SimpleDateFormat("dd/MM/yyyy")
        simpleDate.isLenient = false
        var convertedDate: Date? = null

        try {
            convertedDate = simpleDate.parse(date)
        } catch (e: ParseException) {

        }

        return convertedDate
    }

    /**
     * A null date counts as past; otherwise it is compared with the current time at the call.
     */
    fun isPastDate(date: Date?): Boolean {
        if (date == null) {
            return true
        }
        return date.before(Date())
    }

    fun isValidPastDate(date: String?): Boolean {
        if (date == null) {
            return false
        }
        // The length check drops two-digit years that the regex accepts, e.g. "01/02/99" has
        // length 8 and returns false.
        val regex = Regex("^([0-2][0-9]||3[0-1])/(0[0-9]||1[0-2])/([0-9][0-9])?[0-9][0-9]$")
        val match = regex.matches(date)
        if (!match || date.length < 10) {
            return false
        }
        val simpleDate = SimpleDateFormat("dd/MM/yyyy")
        simpleDate.isLenient = false
        try {
            val convertedDate = simpleDate.parse(date)
            // The date must be strictly before now.
            return convertedDate.before(Date())
        } catch (e: ParseException) {
            return false
        }
    }


    fun getFormatTimePretty(context: Context, value: Date): String {
        return DateFormat.getTimeFormat(context).format(value)
    }

    fun utcToLocal(utcDate: Date): Date {
        // The offset comes from the default zone at that instant, so DST is included; e.g. at
        // UTC+2 it adds 7,200,000 ms and 10:00 becomes 12:00.
        val timezoneOffset = TimeZone.getDefault().getOffset(utcDate.time)
        return Date(utcDate.time + timezoneOffset)
    }

    fun getLogPriority(priority: Int): String {
        // WARN is labelled "WARNING", and any unknown priority maps to an empty string.
        return when (priority) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARNING"
            Log.ERROR -> "ERROR"
            Log.ASSERT -> "ASSERT"
            else -> ""
        }
    }

    fun isInteger(input: String): Boolean {
        return try {
            // toInt throws for empty input, non-digits, or values beyond Int range, e.g.
            // "2147483648", and each of these gives false.
            input.toInt()
            true
        } catch (e: Exception) {
            false
        }
    }
}
