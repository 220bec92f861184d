/*
 * Receives device location fixes from the fused location provider and sends each one to the
 * backend as the bike's position. start registers one callback for high-accuracy updates about
 * every 60 seconds on the main looper. For each result, the newest fix is rounded and sent through
 * the repository. stop unregisters that same callback object. Upload results are only logged and
 * are never retried.
 */
package io.quabevan.zoovble.service.bike

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import io.quabevan.zoovble.service.api.bike.BikeRepository
import io.quabevan.zoovble.service.api.bike.model.UpdateLocationRequest
import io.quabevan.zoovble.util.log.ZoovLog
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.roundToInt

class LocationReport(
    private val fusedLocationClient: FusedLocationProviderClient,
    private val bikeSerialNumber: Int
) {
    companion object {
        private const val SEND_LOCATION_UPDATE_DELAY = 60_000L
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result lists its locations oldest first, so last picks the newest fix in a batched
            // result.
            val lastLocation = locationResult.locations.last()

            updateBikeLocation(lastLocation)
        }
    }

    private fun locationToPoint(coordinates: Location): List<Double> {
        // Coordinates are rounded to six decimal places, with longitude first as GeoJSON orders
        // points. For example, 2.3522219 becomes 2.352222. Because neither value exceeds 180 in
        // magnitude, the scaled value fits in an Int.
        return listOf(
            (coordinates.longitude * 1_000_000).roundToInt() / 1_000_000.0,
            (coordinates.latitude * 1_000_000).roundToInt() / 1_000_000.0
        )
    }

    @SuppressLint("CheckResult")
    private fun updateBikeLocation(location: Location) {
        // Location.time is in epoch milliseconds. Integer division by 1000 drops the sub-second
        // part, so 1999 ms becomes 1 s.
        val request = UpdateLocationRequest(
            type = 2,
            location = UpdateLocationRequest.Point(
                coordinates = locationToPoint(location),
                lastUpdated = UpdateLocationRequest.Point.LastUpdated(
                    seconds = location.time / 1000
                )
            )
        )

        val completable = BikeRepository.setLocation(bikeSerialNumber, request)
        completable.subscribeBy(
            onError = {
                ZoovLog.LOCATION.w("Current location updated: Error: ")
            },
            onComplete = {
                ZoovLog.LOCATION.i("Current location updated")
            }
        )
    }

    @SuppressLint("MissingPermission")
    fun start() {
        ZoovLog.LOCATION.i("Start location report")

        // Using 60 seconds as both the interval and the minimum interval keeps updates from
        // arriving more than once a minute. Not waiting for an accurate fix lets the first update
        // arrive sooner.
        val locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, SEND_LOCATION_UPDATE_DELAY)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(SEND_LOCATION_UPDATE_DELAY)
                .build()

        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    fun stop() {
        ZoovLog.LOCATION.i("Stop location report")
        // Removal matches by callback instance, which is why the callback is kept in a field
        // rather than created per call.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
