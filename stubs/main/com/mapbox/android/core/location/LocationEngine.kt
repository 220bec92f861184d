// Stand-in for the location engine of Mapbox's mapbox-android-core
// (com.mapbox.android.core.location), which is not served at the version the code needs. The
// engine reports the device location from Android's LocationManager: the best provider for the
// request's priority, and the newest last known location of all providers.
package com.mapbox.android.core.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.location.LocationListener as AndroidLocationListener

interface LocationEngineCallback<T> {
    fun onSuccess(result: T?)
    fun onFailure(exception: Exception)
}

class LocationEngineResult internal constructor(private val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

class LocationEngineRequest private constructor(val interval: Long, val priority: Int, val fastestInterval: Long) {

    class Builder(private val interval: Long) {
        private var priority = PRIORITY_HIGH_ACCURACY
        private var fastestInterval = 0L

        fun setPriority(priority: Int) = apply { this.priority = priority }
        fun setFastestInterval(fastestInterval: Long) = apply { this.fastestInterval = fastestInterval }
        fun build() = LocationEngineRequest(interval, priority, fastestInterval)
    }

    /**
     * Mapbox also defines PRIORITY_LOW_POWER (2) and PRIORITY_NO_POWER (3), which are missing
     * here.
     */
    companion object {
        const val PRIORITY_HIGH_ACCURACY = 0
        const val PRIORITY_BALANCED_POWER_ACCURACY = 1
    }
}

/**
 * Each method throws SecurityException without the location permission.
 */
interface LocationEngine {
    fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>)
    fun requestLocationUpdates(request: LocationEngineRequest, callback: LocationEngineCallback<LocationEngineResult>, looper: Looper?)
    fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>)
}

object LocationEngineProvider {
    /**
     * This always gives the platform LocationManager engine; Mapbox's provider picks a Google Play
     * services fused engine when that library is present.
     */
    fun getBestLocationEngine(context: Context): LocationEngine =
        AndroidLocationEngine(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
}

private class AndroidLocationEngine(private val locationManager: LocationManager) : LocationEngine {

    private val listeners = HashMap<LocationEngineCallback<LocationEngineResult>, AndroidLocationListener>()

    override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
        val newest = locationManager.allProviders
            .mapNotNull { provider -> locationManager.getLastKnownLocation(provider) }
            .maxByOrNull { location -> location.elapsedRealtimeNanos }
        callback.onSuccess(LocationEngineResult(listOfNotNull(newest)))
    }

    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?
    ) {
        removeLocationUpdates(callback)
        val provider = if (
            request.priority == LocationEngineRequest.PRIORITY_HIGH_ACCURACY &&
            LocationManager.GPS_PROVIDER in locationManager.allProviders
        ) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        val listener = AndroidLocationListener { location -> callback.onSuccess(LocationEngineResult(listOf(location))) }
        listeners[callback] = listener
        locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, looper ?: Looper.getMainLooper())
    }

    override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
        listeners.remove(callback)?.let { listener -> locationManager.removeUpdates(listener) }
    }
}
