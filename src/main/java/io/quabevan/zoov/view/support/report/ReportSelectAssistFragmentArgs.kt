/*
 * Moves the assistance choice's trip and optional location into and out of a Bundle under the keys
 * "trip" and "location". toBundle decides at run time whether each value is Parcelable or
 * Serializable and stores it that way, and fromBundle reads them back with a plain get and cast.
 */
package io.quabevan.zoov.view.support.report

import android.os.Bundle
import android.os.Parcelable
import android.location.Location
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.recovery.Trip
import java.io.Serializable

/**
 * Arguments of the assistance choice, opened from the help menu with the current trip.
 */
data class ReportSelectAssistFragmentArgs(
    val trip: Trip,
    val location: Location? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putSerializable("trip", this.trip as Serializable)
        } else {
            // Reached only if Trip is neither Parcelable nor Serializable, so writing such a trip
            // fails before any bundle is returned.
            throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // android.location.Location is Parcelable, so this branch is the one taken, also for a
        // null location.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
            result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
            result.putSerializable("location", this.location as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportSelectAssistFragmentArgs {
            bundle.classLoader = ReportSelectAssistFragmentArgs::class.java.classLoader
            val __trip: Trip? = if (bundle.containsKey("trip")) bundle.get("trip") as Trip? else throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            // The trip is required and non-null: a missing key and a stored null each throw
            // IllegalArgumentException.
            if (__trip == null) throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
            val __location: Location? = if (bundle.containsKey("location")) bundle.get("location") as Location? else null
            return ReportSelectAssistFragmentArgs(__trip, __location)
        }
    }
}
