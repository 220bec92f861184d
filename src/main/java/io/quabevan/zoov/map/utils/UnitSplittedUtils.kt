/*
 * Turns durations, calories, CO2 mass and distances into a number and a unit label, then writes
 * them to TextViews. Each value goes either into separate value and unit views or into one view
 * joined by a space. The get functions do the number work and return (value, unit) pairs. The fill
 * functions call them and put the unit into string resources where needed.
 */
package io.quabevan.zoov.map.utils

import android.widget.TextView
import io.quabevan.zoov.map.R
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

object UnitSplittedUtils {
    fun fillDurationView(duration: Long, valueView: TextView, unitView: TextView) {
        val durationPrettyPrint = getDurationPrettyPrint(duration)
        valueView.text = durationPrettyPrint.first
        unitView.text = durationPrettyPrint.second
    }

    fun fillCalView(calorie: Double, valueView: TextView, unitView: TextView) {
        // roundToInt rounds halves up, so 12.5 kcal shows as 13.
        valueView.text = calorie.roundToInt().toString()
        unitView.text = "kcal"
    }

    fun fillCo2View(gramsCO2: Double, valueView: TextView, unitView: TextView) {
        val valuePrettyPrintFull = getValuePrettyPrintFull(gramsCO2)
        valueView.text = valuePrettyPrintFull.first
        // The g or kg label from getValuePrettyPrintFull is passed as the format argument of the
        // string resource.
        unitView.text =
            unitView.context.getString(
                R.string.carbon_saved_unit_multi_line,
                valuePrettyPrintFull.second
            )
    }

    fun fillDistanceView(meters: Double, valueView: TextView, unitView: TextView) {
        val valuePrettyPrint = getValuePrettyPrint(meters)
        valueView.text = valuePrettyPrint.first
        unitView.text =
            unitView.context.getString(
                R.string.unity_meter_short,
                valuePrettyPrint.second
            )
    }

    /**
     * Under 60 seconds the raw seconds are shown, otherwise minutes. With raiseUp, minutes are
     * rounded up, so 61 s gives 2 min. Without it, TimeUnit truncates, so 61 s gives 1 min.
     */
    fun getDurationPrettyPrint(duration: Long, raiseUp: Boolean = true): Pair<String, String> {
        return if (duration < 60) {
            Pair(duration.toString(), "s")
        } else {
            Pair(
                (if (raiseUp) Math.ceil(duration / 60.0).toLong() else TimeUnit.SECONDS.toMinutes(duration)).toString(),
                "min"
            )
        }
    }

    /**
     * Values under 1000 are rounded with no prefix. From 1000 to under 100000, one decimal of
     * thousands is kept, so 1534 gives ("1.5", "k"). Larger values give whole thousands, so 250400
     * gives ("250", "k").
     */
    fun getValuePrettyPrint(value: Double): Pair<String, String> {
        return if (value < 1000) {
            Pair(value.roundToInt().toString(), "")
        } else {
            val v = value / 1000
            if (v < 100) {
                // String.format uses the default locale, so the decimal separator may be a comma.
                Pair(String.format("%.1f", v.toFloat()), "k")
            } else {
                Pair(v.roundToInt().toString(), "k")
            }
        }
    }

    /**
     * Uses the same thresholds as getValuePrettyPrint, but labels the value in g or kg, for input
     * in grams.
     */
    fun getValuePrettyPrintFull(value: Double): Pair<String, String> {
        return if (value < 1000) {
            Pair(value.roundToInt().toString(), "g")
        } else {
            val v = value / 1000
            if (v < 100) {
                Pair(String.format("%.1f", v.toFloat()), "kg")
            } else {
                Pair(v.roundToInt().toString(), "kg")
            }
        }
    }

    /**
     * Writes the value and the metre unit into one view, separated by a space.
     */
    fun fillDistanceView(meters: Double, valueView: TextView) {
        val valuePrettyPrint = getValuePrettyPrint(meters)
        valueView.text = valuePrettyPrint.first + " " + valueView.context.getString(
            R.string.unity_meter_short,
            valuePrettyPrint.second
        )
    }

    /**
     * Writes the same result as the two-view version, with the number and unit joined by one
     * space, for example "3 min".
     */
    fun fillDurationView(duration: Long, valueView: TextView) {
        val durationPrettyPrint = getDurationPrettyPrint(duration)
        valueView.text = durationPrettyPrint.first + " " + durationPrettyPrint.second
    }

    /**
     * Integer overload: values under 1000 are shown exactly. For values under 100000, %.0f drops
     * the decimal by rounding halves up, so 1500 gives "2" and 1499 gives "1". This differs from
     * the one decimal kept by the Double overload.
     */
    fun getValuePrettyPrint(value: Int): Pair<String, String> {
        return if (value < 1000) {
            Pair(value.toString(), "")
        } else {
            val v = value / 1000.0
            if (v < 100) {
                Pair(String.format("%.0f", v.toFloat()), "k")
            } else {
                Pair(v.roundToInt().toString(), "k")
            }
        }
    }

    /**
     * Uses the Int overload, so the number shown carries no decimal.
     */
    fun fillDistanceView(meters: Int, valueView: TextView) {
        val valuePrettyPrint = getValuePrettyPrint(meters)
        valueView.text = valuePrettyPrint.first + " " + valueView.context.getString(
            R.string.unity_meter_short,
            valuePrettyPrint.second
        )
    }
}
