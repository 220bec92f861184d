/*
 * Writes the report choice's optional trip and location and its required report type to a Bundle
 * under keys of the same names, and reads them back.
 */
package io.quabevan.zoov.view.support.report

import android.location.Location
import android.os.Bundle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.utils.report.ReportType

/**
 * Arguments of the report choice, opened from the help menu or the maintenance-stack error: the
 * trip and location when there are some, and the kind of report.
 */
data class ReportSelectFragmentArgs(
    val trip: Trip? = null,
    val location: Location? = null,
    val reportType: ReportType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null trip or location goes in as a null entry and comes back as null.
        result.putSerializable("trip", this.trip)
        result.putParcelable("location", this.location)
        result.putSerializable("reportType", this.reportType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportSelectFragmentArgs {
            // Lets reading the bundle find this app's classes, such as Trip and ReportType.
            bundle.classLoader = ReportSelectFragmentArgs::class.java.classLoader
            // An absent key means the default, null.
            val __trip: Trip? = if (bundle.containsKey("trip")) bundle.get("trip") as Trip? else null
            val __location: Location? = if (bundle.containsKey("location")) bundle.get("location") as Location? else null
            // A missing reportType key and a stored null each throw IllegalArgumentException, each
            // with its own message.
            val __reportType: ReportType = if (bundle.containsKey("reportType")) bundle.get("reportType") as ReportType? ?: throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
            return ReportSelectFragmentArgs(__trip, __location, __reportType)
        }
    }
}
