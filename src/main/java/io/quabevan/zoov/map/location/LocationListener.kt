/*
 * Registers with the best available Mapbox LocationEngine for high-accuracy updates every 1000 ms,
 * and no more often than every 500 ms. Each fix first asks the view model to compute the distance
 * from the previously delivered position. It is then posted to the view model's LiveData as a
 * LocationUpdate. The view model is held weakly, and the next callback after the view model is
 * gone unregisters this listener. An optional one-off last-known location is posted first with
 * fetchAt 0.
 */
package io.quabevan.zoov.map.location

import android.Manifest
import android.content.Context
import androidx.annotation.RequiresPermission
import com.google.android.gms.maps.model.LatLng
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.map.base.BaseMapViewModel
import java.lang.ref.WeakReference

class LocationListener(viewModelSource: BaseMapViewModel): LocationEngineCallback<LocationEngineResult> {

    /**
     * Held weakly so the listener does not keep the view model alive. A null get() is the signal
     * to stop updates.
     */
    private val viewModelRef = WeakReference(viewModelSource)
    private var locationEngine: LocationEngine? = null

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun startLocationUpdate(withLastLocation: Boolean, context: Context) {
        ZoovLog.LOCATION.i("Register for location updates")
        // A new engine is fetched on every call, and locationEngine is replaced with it.
        locationEngine = LocationEngineProvider.getBestLocationEngine(context)

        if (withLastLocation) {
            locationEngine!!.getLastLocation(lastLocationCallback)
        }

        val request = LocationEngineRequest.Builder(1000)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setFastestInterval(500)
            .build()

        // Removing first keeps repeated starts from registering this callback twice on the engine.
        locationEngine!!.removeLocationUpdates(this)
        locationEngine!!.requestLocationUpdates(request, this, null)
    }

    private val lastLocationCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onFailure(exception: Exception) {
            ZoovLog.LOCATION.e(exception, "Unable to init app with last know location")
        }

        override fun onSuccess(result: LocationEngineResult?) {
            val lastLocation = result?.lastLocation
            if (lastLocation == null) {
                ZoovLog.LOCATION.i("Unable to init app with last know location: location is null")
                return
            }

            ZoovLog.LOCATION.i("Init app with last know location")
            val liveData = viewModelRef.get()?.liveDataLocation
            if (liveData == null) {
                ZoovLog.LOCATION.i("Unable to init app with last know location: view model is null")
                return
            }

            // fetchAt 0 makes isValid measure from boot time. The update is valid only if the
            // device booted within the last 30 s.
            liveData.postValue(LocationUpdate(lastLocation, fetchAt = 0))
        }
    }

    override fun onSuccess(result: LocationEngineResult?) {
        val newLocation = result?.lastLocation
        ZoovLog.LOCATION.i("New location received: $newLocation - $result")

        // elapsedRealtimeNanos is the same clock that isValid reads. This lets the age check
        // compare the two values directly.
        val newLocationUpdate = if (newLocation == null) null
            else LocationUpdate(newLocation, fetchAt = newLocation.elapsedRealtimeNanos)

        newLocation?.let {
            // The current value is the last update already applied on the main thread, because
            // postValue applies its value later. A missing previous value skips the distance
            // computation.
            viewModelRef.get()?.liveDataLocation?.value?.let { oldLocation ->
                viewModelRef.get()?.computeDistance(
                    LatLng(oldLocation.location.latitude, oldLocation.location.longitude),
                    LatLng(it.latitude, it.longitude)
                )
            }
        }

        val liveData = viewModelRef.get()?.liveDataLocation
        if (liveData == null) {
            ZoovLog.LOCATION.i("Unable to dispatch location, remove listener")
            locationEngine?.removeLocationUpdates(this)
            return
        }

        // Posts null when the result has no location.
        liveData.postValue(newLocationUpdate)

    }

    override fun onFailure(exception: Exception) {
        ZoovLog.LOCATION.e(exception, "Unable to get location updates")

        val liveData = viewModelRef.get()?.liveDataLocation
        if (liveData == null) {
            locationEngine?.removeLocationUpdates(this)
            return
        }

        // A failure is posted as null, so observers see the same signal as a missing fix.
        liveData.postValue(null)
    }
}
