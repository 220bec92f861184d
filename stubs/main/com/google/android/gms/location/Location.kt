// Stand-in for Google Play services location (com.google.android.gms:play-services-location; the real
// one needs the Google Play services app, absent under Robolectric): the fused provider reports the
// device location from Android's LocationManager, and the settings check answers from whether location
// is enabled there.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}

class LocationRequest() {
    var priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY
        private set
    var intervalMillis = 3_600_000L
        private set
    var minUpdateIntervalMillis = 600_000L
        private set

    @Deprecated("Use LocationRequest.Builder")
    fun setPriority(priority: Int) = apply { this.priority = priority }

    class Builder(private val priority: Int, private val intervalMillis: Long) {
        private var minUpdateIntervalMillis = intervalMillis
        fun setWaitForAccurateLocation(waitForAccurateLocation: Boolean) = this
        fun setMinUpdateIntervalMillis(minUpdateIntervalMillis: Long) =
            apply { this.minUpdateIntervalMillis = minUpdateIntervalMillis }

        fun build() = LocationRequest().also {
            it.priority = priority
            it.intervalMillis = intervalMillis
            it.minUpdateIntervalMillis = minUpdateIntervalMillis
        }
    }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY
    }
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

object LocationSettingsStatusCodes {
    const val RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED
    const val SETTINGS_CHANGE_UNAVAILABLE = 8502
}

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {
    class Builder {
        private val locationRequests = mutableListOf<LocationRequest>()
        fun addLocationRequest(request: LocationRequest) = apply { locationRequests += request }
        fun build() = LocationSettingsRequest(locationRequests.toList())
    }
}

class LocationSettingsStates(val isGpsUsable: Boolean, val isNetworkLocationUsable: Boolean) {
    val isLocationUsable get() = isGpsUsable || isNetworkLocationUsable
}

class LocationSettingsResponse(val locationSettingsStates: LocationSettingsStates?)

private fun Context.locationManager() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

class SettingsClient internal constructor(private val context: Context) {
    /**
     * Succeeds when a location provider is enabled; otherwise fails with a resolvable error whose
     * resolution opens the system location settings.
     */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.locationManager()
        val states = LocationSettingsStates(
            isGpsUsable = manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
            isNetworkLocationUsable = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER),
        )
        if (manager.isLocationEnabled && states.isLocationUsable) {
            return Tasks.forResult(LocationSettingsResponse(states))
        }
        val resolution = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        return Tasks.forException(
            ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution))
        )
    }
}

class FusedLocationProviderClient internal constructor(private val context: Context) {
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    /** Listens to the best enabled provider at the request's interval, on the given looper. */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        val manager = context.locationManager()
        removeLocationUpdates(callback)
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
            ?: return Tasks.forException(IllegalStateException("No location provider enabled"))
        val listener = LocationListener { location -> callback.onLocationResult(LocationResult(listOf(location))) }
        listeners[callback] = listener
        manager.requestLocationUpdates(provider, request.minUpdateIntervalMillis, 0f, listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { context.locationManager().removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context.applicationContext)

    @JvmStatic
    fun getSettingsClient(activity: Activity) = SettingsClient(activity)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}
