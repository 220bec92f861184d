/*
 * Gson model of support opening hours: weekly open windows per day, forced closures with date
 * ranges and comments, and a string map of literals. Every field is nullable and defaults to null,
 * so keys missing from the JSON stay null. Day turns the lowercase JSON day names into
 * java.util.Calendar day constants, so a window can be matched against a Calendar's DAY_OF_WEEK.
 */
package io.quabevan.zoov.core.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

data class SupportOpeningHours(
    @SerializedName("literals")
    val literals: Map<String, String>? = null,
    @SerializedName("opening_hours")
    val openingHours: List<OpeningHours>? = null,
    @SerializedName("force_closing")
    val forceClosing: List<ForceClosing>? = null
) {

    data class OpeningHours(
        @SerializedName("end_of_day")
        val endOfDay: Int? = null,
        @SerializedName("start_of_day")
        val startOfDay: Int? = null,
        @SerializedName("day_of_week")
        val dayOfWeek: Day? = null
    )

    data class ForceClosing(
        @SerializedName("start")
        val start: Date? = null,
        @SerializedName("end")
        val end: Date? = null,
        @SerializedName("comment")
        val comment: String? = null
    )

    /**
     * dayOfWeek holds the Calendar constant, not the ordinal: MONDAY has ordinal 0 but dayOfWeek
     * 2, and SUNDAY has ordinal 6 but dayOfWeek 1. Compare against Calendar values only through
     * dayOfWeek.
     */
    enum class Day(val dayOfWeek: Int) {
        @SerializedName("monday")
        MONDAY(Calendar.MONDAY),
        @SerializedName("tuesday")
        TUESDAY(Calendar.TUESDAY),
        @SerializedName("wednesday")
        WEDNESDAY(Calendar.WEDNESDAY),
        @SerializedName("thursday")
        THURSDAY(Calendar.THURSDAY),
        @SerializedName("friday")
        FRIDAY(Calendar.FRIDAY),
        @SerializedName("saturday")
        SATURDAY(Calendar.SATURDAY),
        @SerializedName("sunday")
        SUNDAY(Calendar.SUNDAY)
    }
}
