// Stand-in for the Mapbox Maps SDK v10 map view (com.mapbox.maps.MapView), which is not served.
// A plain View: it draws only its background, turns taps and long presses into map clicks, pans
// the camera on drag, and holds the MapboxMap and the plugins.
package com.mapbox.maps

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mapboxMap = MapboxMap(this)

    internal val plugins = HashMap<Class<*>, Any>()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(event: MotionEvent) = true

        override fun onSingleTapUp(event: MotionEvent): Boolean =
            mapboxMap.dispatchClick(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()), longClick = false)

        override fun onLongPress(event: MotionEvent) {
            mapboxMap.dispatchClick(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()), longClick = true)
        }

        // Only one-finger panning works; the SDK's pinch zoom, rotation and pitch gestures are
        // absent.
        override fun onScroll(first: MotionEvent?, event: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            mapboxMap.panBy(distanceX.toDouble(), distanceY.toDouble())
            return true
        }
    })

    init {
        setBackgroundColor(Color.rgb(0xEE, 0xEC, 0xE6))
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    internal inline fun <reified T : Any> plugin(create: () -> T): T =
        plugins.getOrPut(T::class.java, create) as T

    /**
     * These are empty, where the SDK's MapView starts and stops its renderer and frees caches on
     * low memory.
     */
    fun onStart() {}

    fun onStop() {}

    fun onLowMemory() {}

    fun onDestroy() {
        plugins.values.filterIsInstance<LocationComponentPlugin2>().forEach { it.enabled = false }
        plugins.clear()
    }
}
