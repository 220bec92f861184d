/*
 * Holds a lazily created LiveData of LocationUpdate that is fed by a LocationListener.
 * initLocationListener creates that listener once and starts or restarts its updates. Subclasses
 * implement computeDistance, which the listener calls with the previous and the new position
 * before it posts each fix.
 */
package io.quabevan.zoov.map.base

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.annotation.RequiresPermission
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import io.quabevan.zoov.map.location.LocationListener
import io.quabevan.zoov.map.location.LocationUpdate

abstract class BaseMapViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Live data and listener to get location update from activity
     */
    private val liveDataLocationLazy = lazy { MutableLiveData<LocationUpdate>() }
    val liveDataLocation get() = liveDataLocationLazy.value
    private var locationListener: LocationListener? = null

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun initLocationListener(initWithLastLocation: Boolean, context: Context) {
        // The listener is created only on the first call. Later calls reuse it and restart its
        // updates, which removes this callback before registering again.
        if (locationListener == null)
            locationListener = LocationListener(this)

        (locationListener)!!.startLocationUpdate(initWithLastLocation, context)
    }

    abstract fun computeDistance(currentLoc: LatLng, toCalculate: LatLng)
}
