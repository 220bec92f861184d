/*
 * Writes the maintenance-stack error's trip, optional location and report type to a Bundle under
 * keys of the same names, and reads them back.
 */
package io.quabevan.zoov.view.trip.error

import android.location.Location
import android.os.Bundle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.utils.report.ReportType

/**
 * Arguments of the maintenance-stack error: the running trip, where the rider is, and the report
 * the screen offers.
 */
data class ErrorStackMaintenanceFragmentArgs(
    val trip: Trip,
    val location: Location? = null,
    val reportType: ReportType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Trip and ReportType go in as Serializable and location as Parcelable; a null location is
        // kept as a null entry.
        result.putSerializable("trip", this.trip)
        result.putParcelable("location", this.location)
        result.putSerializable("reportType", this.reportType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorStackMaintenanceFragmentArgs {
            // Lets reading the bundle find this app's classes, such as Trip and ReportType.
            bundle.classLoader = ErrorStackMaintenanceFragmentArgs::class.java.classLoader
            // trip and reportType are required and non-null: a missing key and a stored null each
            // throw IllegalArgumentException, each with its own message.
            val __trip: Trip = if (bundle.containsKey("trip")) bundle.get("trip") as Trip? ?: throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            // With no location key, the default, null, is used.
            val __location: Location? = if (bundle.containsKey("location")) bundle.get("location") as Location? else null
            val __reportType: ReportType = if (bundle.containsKey("reportType")) bundle.get("reportType") as ReportType? ?: throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
            return ErrorStackMaintenanceFragmentArgs(__trip, __location, __reportType)
        }
    }
}
