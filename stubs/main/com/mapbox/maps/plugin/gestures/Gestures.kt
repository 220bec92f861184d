// Stand-in for the Mapbox Maps SDK v10 gestures plugin (com.mapbox.maps.plugin.gestures), which is
// not served: map click and long-click listeners, registered on the map. The MapView stand-in
// delivers the clicks.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

/**
 * Returning true consumes the click, so later listeners do not hear of it.
 */
fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    clickListeners.add(onMapClickListener)
}

fun MapboxMap.removeOnMapClickListener(onMapClickListener: OnMapClickListener) {
    clickListeners.remove(onMapClickListener)
}

/**
 * The same registrations, in the form Java callers see them.
 */
object GesturesUtils {
    fun addOnMapClickListener(mapboxMap: MapboxMap, onMapClickListener: OnMapClickListener) =
        mapboxMap.addOnMapClickListener(onMapClickListener)

    fun removeOnMapClickListener(mapboxMap: MapboxMap, onMapClickListener: OnMapClickListener) =
        mapboxMap.removeOnMapClickListener(onMapClickListener)

    fun addOnMapLongClickListener(mapboxMap: MapboxMap, onMapLongClickListener: OnMapLongClickListener) {
        mapboxMap.longClickListeners.add(onMapLongClickListener)
    }

    fun removeOnMapLongClickListener(mapboxMap: MapboxMap, onMapLongClickListener: OnMapLongClickListener) {
        mapboxMap.longClickListeners.remove(onMapLongClickListener)
    }
}
