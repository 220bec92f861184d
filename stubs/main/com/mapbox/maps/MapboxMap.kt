// Stand-in for the Mapbox Maps SDK v10 map controller (com.mapbox.maps.MapboxMap), which is not
// served. It keeps the style and the camera, converts between coordinates and view pixels with
// Web Mercator math (512-pixel world at zoom 0) for the view's size and the camera's padding and
// bearing, answers rendered-feature queries from the GeoJSON features of the style's own sources,
// and delivers camera-change and click events.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.turf.TurfJoins
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class MapboxMap internal constructor(private val mapView: MapView) {

    private var style: Style? = null

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0)
        private set

    private val cameraChangeListeners = mutableListOf<OnCameraChangeListener>()
    internal val clickListeners = mutableListOf<OnMapClickListener>()
    internal val longClickListeners = mutableListOf<OnMapLongClickListener>()

    /**
     * The style is handed over on the next main-loop turn, as the real map does once it has loaded.
     */
    fun loadStyleUri(styleUri: String, onStyleLoaded: (Style) -> Unit) {
        // The new style starts with no sources, layers or images, unlike a real style loaded from
        // the URI. The callback also always comes here, where the real map calls it only after a
        // successful load.
        val loaded = Style(styleUri)
        style = loaded
        Handler(Looper.getMainLooper()).post { onStyleLoaded(loaded) }
    }

    fun addOnCameraChangeListener(onCameraChangeListener: OnCameraChangeListener) {
        cameraChangeListeners.add(onCameraChangeListener)
    }

    fun removeOnCameraChangeListener(onCameraChangeListener: OnCameraChangeListener) {
        cameraChangeListeners.remove(onCameraChangeListener)
    }

    /**
     * Fields left null keep their current value; every listener hears of the change.
     */
    internal fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraState(
            cameraOptions.center ?: cameraState.center,
            cameraOptions.padding ?: cameraState.padding,
            (cameraOptions.zoom ?: cameraState.zoom).coerceIn(MIN_ZOOM, MAX_ZOOM),
            cameraOptions.bearing ?: cameraState.bearing
        )
        val eventData = CameraChangedEventData(System.currentTimeMillis())
        cameraChangeListeners.toList().forEach { listener -> listener.onCameraChanged(eventData) }
    }

    internal fun panBy(distanceX: Double, distanceY: Double) {
        val center = ScreenCoordinate(screenCenter(cameraState).x + distanceX, screenCenter(cameraState).y + distanceY)
        setCamera(CameraOptions.Builder().center(coordinateForPixel(center, cameraState)).build())
    }

    /**
     * Listeners are asked in order until one consumes the click.
     */
    internal fun dispatchClick(pixel: ScreenCoordinate, longClick: Boolean): Boolean {
        val point = coordinateForPixel(pixel)
        return if (longClick) {
            longClickListeners.toList().any { listener -> listener.onMapLongClick(point) }
        } else {
            clickListeners.toList().any { listener -> listener.onMapClick(point) }
        }
    }

    /**
     * The camera that shows all [coordinates] inside the view less [padding], turned by [bearing].
     */
    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets, bearing: Double?): CameraOptions {
        if (coordinates.isEmpty()) return cameraState.toCameraOptions()
        val turn = bearing ?: 0.0
        val projected = coordinates.map { point -> rotate(project(point, 0.0), -turn) }
        val minX = projected.minOf { it[0] }
        val maxX = projected.maxOf { it[0] }
        val minY = projected.minOf { it[1] }
        val maxY = projected.maxOf { it[1] }
        val availableWidth = max(viewWidth() - padding.left - padding.right, 1.0)
        val availableHeight = max(viewHeight() - padding.top - padding.bottom, 1.0)
        val scale = min(availableWidth / max(maxX - minX, 1e-9), availableHeight / max(maxY - minY, 1e-9))
        val center = rotate(doubleArrayOf((minX + maxX) / 2.0, (minY + maxY) / 2.0), turn)
        return CameraOptions.Builder()
            .center(unproject(center[0], center[1], 0.0))
            .padding(padding)
            .zoom(log2(scale).coerceIn(MIN_ZOOM, MAX_ZOOM))
            .bearing(turn)
            .build()
    }

    /**
     * The south-west and north-east corners of what the view would show with [camera].
     */
    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val state = CameraState(
            camera.center ?: cameraState.center,
            camera.padding ?: cameraState.padding,
            camera.zoom ?: cameraState.zoom,
            camera.bearing ?: cameraState.bearing
        )
        val corners = listOf(0.0 to 0.0, viewWidth() to 0.0, 0.0 to viewHeight(), viewWidth() to viewHeight())
            .map { (x, y) -> coordinateForPixel(ScreenCoordinate(x, y), state) }
        return CoordinateBounds(
            Point.fromLngLat(corners.minOf { it.longitude() }, corners.minOf { it.latitude() }),
            Point.fromLngLat(corners.maxOf { it.longitude() }, corners.maxOf { it.latitude() })
        )
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val center = project(cameraState.center, cameraState.zoom)
        val point = project(coordinate, cameraState.zoom)
        val offset = rotate(doubleArrayOf(point[0] - center[0], point[1] - center[1]), -cameraState.bearing)
        val screenCenter = screenCenter(cameraState)
        return ScreenCoordinate(screenCenter.x + offset[0], screenCenter.y + offset[1])
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point = coordinateForPixel(pixel, cameraState)

    private fun coordinateForPixel(pixel: ScreenCoordinate, state: CameraState): Point {
        val screenCenter = screenCenter(state)
        val offset = rotate(doubleArrayOf(pixel.x - screenCenter.x, pixel.y - screenCenter.y), state.bearing)
        val center = project(state.center, state.zoom)
        return unproject(center[0] + offset[0], center[1] + offset[1], state.zoom)
    }

    /**
     * Features of the visible queried layers (all layers when none are named) whose geometry lies
     * under the pixel: points within a finger's reach, lines near it, polygons around it. The top
     * layer's features come first.
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryFeaturesCallback
    ) {
        val queried = mutableListOf<QueriedFeature>()
        val pixel = geometry.screenCoordinate
        // Hits use a fixed reach of 20 dp around points and lines, where the real map tests
        // against the drawn shapes, such as line width and icon size.
        val reach = HIT_RADIUS_DP * mapView.resources.displayMetrics.density
        style?.layers?.reversed()?.forEach { layer ->
            if (options.layerIds != null && layer.layerId !in options.layerIds) return@forEach
            if (layer.visibility == Visibility.NONE) return@forEach
            val source = style?.sources?.get(layer.sourceId) as? GeoJsonSource ?: return@forEach
            source.features.filter { feature -> isUnder(feature, pixel, reach) }.forEach { feature ->
                queried.add(QueriedFeature(feature, source.sourceId))
            }
        }
        callback.run(Expected(null, queried))
    }

    /**
     * Multi-geometries and geometry collections never match here, though the real map hits them
     * like their single forms.
     */
    private fun isUnder(feature: Feature, pixel: ScreenCoordinate, reach: Double): Boolean =
        when (val shape = feature.geometry()) {
            is Point -> pixelForCoordinate(shape).let { hypot(it.x - pixel.x, it.y - pixel.y) <= reach }
            is LineString -> shape.coordinates().map { pixelForCoordinate(it) }.zipWithNext()
                .any { (start, end) -> distanceToSegment(pixel, start, end) <= reach }
            is Polygon -> TurfJoins.inside(coordinateForPixel(pixel), shape)
            else -> false
        }

    private fun distanceToSegment(pixel: ScreenCoordinate, start: ScreenCoordinate, end: ScreenCoordinate): Double {
        val dx = end.x - start.x
        val dy = end.y - start.y
        val length = dx * dx + dy * dy
        val t = if (length == 0.0) 0.0 else (((pixel.x - start.x) * dx + (pixel.y - start.y) * dy) / length).coerceIn(0.0, 1.0)
        return hypot(pixel.x - (start.x + t * dx), pixel.y - (start.y + t * dy))
    }

    private fun viewWidth() = max(mapView.width, 1).toDouble()

    private fun viewHeight() = max(mapView.height, 1).toDouble()

    /**
     * The camera's centre sits in the middle of the view less its padding.
     */
    private fun screenCenter(state: CameraState) = ScreenCoordinate(
        state.padding.left + (viewWidth() - state.padding.left - state.padding.right) / 2.0,
        state.padding.top + (viewHeight() - state.padding.top - state.padding.bottom) / 2.0
    )

    private fun project(point: Point, zoom: Double): DoubleArray {
        val worldSize = TILE_SIZE * Math.pow(2.0, zoom)
        val latitude = Math.toRadians(point.latitude().coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
        return doubleArrayOf(
            (point.longitude() + 180.0) / 360.0 * worldSize,
            (1.0 - ln(tan(PI / 4.0 + latitude / 2.0)) / PI) / 2.0 * worldSize
        )
    }

    private fun unproject(x: Double, y: Double, zoom: Double): Point {
        val worldSize = TILE_SIZE * Math.pow(2.0, zoom)
        val latitude = 2.0 * atan(exp(PI * (1.0 - 2.0 * y / worldSize))) - PI / 2.0
        return Point.fromLngLat(x / worldSize * 360.0 - 180.0, Math.toDegrees(latitude))
    }

    /**
     * Turns a screen vector clockwise by [degrees].
     */
    private fun rotate(vector: DoubleArray, degrees: Double): DoubleArray {
        val angle = Math.toRadians(degrees)
        return doubleArrayOf(
            vector[0] * cos(angle) - vector[1] * sin(angle),
            vector[0] * sin(angle) + vector[1] * cos(angle)
        )
    }

    private companion object {
        const val TILE_SIZE = 512.0
        const val MAX_LATITUDE = 85.051129
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
        const val HIT_RADIUS_DP = 20.0
    }
}
