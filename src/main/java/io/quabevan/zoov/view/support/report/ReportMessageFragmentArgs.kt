/*
 * Carries the report message's arguments into and out of a Bundle, one key per property under the
 * same name. trip, reportType and reportItems travel as Serializable and location as Parcelable,
 * all read back with a plain get and cast; bikeId is an Int.
 */
package io.quabevan.zoov.view.support.report

import android.location.Location
import android.os.Bundle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.utils.report.ReportType

/**
 * Arguments of the report message: the trip and location when there are some, the bike, the kind
 * of report and the items chosen on the screen before.
 */
data class ReportMessageFragmentArgs(
    val trip: Trip? = null,
    val bikeId: Int,
    val location: Location? = null,
    val reportType: ReportType,
    val reportItems: ReportItemList
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null trip or location is written as a null entry, which fromBundle reads back as null.
        result.putSerializable("trip", this.trip)
        result.putInt("bikeId", this.bikeId)
        result.putParcelable("location", this.location)
        result.putSerializable("reportType", this.reportType)
        result.putSerializable("reportItems", this.reportItems)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportMessageFragmentArgs {
            // Lets reading the bundle find this app's classes, such as Trip and ReportItemList.
            bundle.classLoader = ReportMessageFragmentArgs::class.java.classLoader
            val __trip: Trip? = if (bundle.containsKey("trip")) bundle.get("trip") as Trip? else null
            // bikeId has no default: a bundle without it throws IllegalArgumentException rather
            // than reading 0.
            val __bikeId: Int = if (bundle.containsKey("bikeId")) bundle.getInt("bikeId") else throw IllegalArgumentException("Required argument \"bikeId\" is missing and does not have an android:defaultValue")
            val __location: Location? = if (bundle.containsKey("location")) bundle.get("location") as Location? else null
            // reportType and reportItems can fail in two ways: a missing key and a key holding
            // null each throw IllegalArgumentException, each with its own message.
            val __reportType: ReportType = if (bundle.containsKey("reportType")) bundle.get("reportType") as ReportType? ?: throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
            val __reportItems: ReportItemList = if (bundle.containsKey("reportItems")) bundle.get("reportItems") as ReportItemList? ?: throw IllegalArgumentException("Argument \"reportItems\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"reportItems\" is missing and does not have an android:defaultValue")
            return ReportMessageFragmentArgs(__trip, __bikeId, __location, __reportType, __reportItems)
        }
    }
}
