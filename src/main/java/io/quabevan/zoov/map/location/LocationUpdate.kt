/*
 * Pairs a Location with its elapsed-realtime nanos. isValid accepts ages up to 30 s: fetchAt 10e9
 * with now 45e9 gives 35e9, which is invalid.
 */
package io.quabevan.zoov.map.location

import android.location.Location
import android.os.SystemClock
import io.quabevan.zoov.core.utils.log.ZoovLog

data class LocationUpdate(
    val location: Location,
    val fetchAt: Long
) {

    fun isValid(): Boolean {
        val durationThreshold = 30000000000L // 30 sec
        val now = SystemClock.elapsedRealtimeNanos()
        val duration = now-fetchAt

        val valid = (duration) <= durationThreshold
        ZoovLog.LOCATION.i("Verify location validity: $valid - duration: $duration - fetchAt: $fetchAt - current: $now")
        return valid
    }
}
