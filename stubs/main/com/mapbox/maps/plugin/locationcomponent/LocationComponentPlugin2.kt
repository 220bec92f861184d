// Stand-in for the Mapbox Maps SDK v10 location component plugin (location2), which is not
// served. Enabled, it follows the device location through the location engine (Android's
// LocationManager) and tells its listeners (a new one at once), and the viewport, each new puck position.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2
import com.mapbox.maps.plugin.viewport.viewport

class LocationComponentPlugin2 internal constructor(private val mapView: MapView) {

    private val settings = LocationComponentSettings2()
    private val positionListeners = mutableListOf<(Point) -> Unit>()
    private var locationEngine: LocationEngine? = null

    internal var lastPosition: Point? = null
        private set

    var locationPuck: LocationPuck2D? = null

    private val locationCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {
            val location = result?.lastLocation ?: return
            val position = Point.fromLngLat(location.longitude, location.latitude)
            lastPosition = position
            // Listeners hear each fix once, as it arrives; the SDK's puck glides between fixes and
            // reports the positions along the way.
            positionListeners.toList().forEach { listener -> listener(position) }
            mapView.viewport.onPuckPosition(position)
        }

        override fun onFailure(exception: Exception) {}
    }

    /**
     * Without the location permission the puck stays where it was, as the real one does.
     */
    var enabled = false
        set(value) {
            if (field == value) return
            field = value
            if (value) {
                val engine = LocationEngineProvider.getBestLocationEngine(mapView.context)
                locationEngine = engine
                try {
                    engine.getLastLocation(locationCallback)
                    engine.requestLocationUpdates(LocationEngineRequest.Builder(1000).build(), locationCallback, null)
                } catch (exception: SecurityException) {
                    locationCallback.onFailure(exception)
                }
            } else {
                locationEngine?.removeLocationUpdates(locationCallback)
                locationEngine = null
            }
        }

    /**
     * The settings are kept, but nothing here reads them, whereas the SDK applies them to the
     * puck.
     */
    fun updateSettings2(block: LocationComponentSettings2.() -> Unit) {
        settings.block()
    }

    /** A new listener is told where the puck stands now, as the real puck reports it on each frame. */
    fun addOnIndicatorPositionChangedListener(listener: (Point) -> Unit) {
        positionListeners.add(listener)
        lastPosition?.let(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: (Point) -> Unit) {
        positionListeners.remove(listener)
    }
}

val MapView.location2: LocationComponentPlugin2
    get() = plugin { LocationComponentPlugin2(this) }
