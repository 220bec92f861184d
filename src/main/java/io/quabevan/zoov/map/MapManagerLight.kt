/*
 * Draws a finished trip's route on a Mapbox map whose compass, logo, scale bar and attribution are
 * turned off. Construction hides that chrome, then registers three GeoJSON sources and six line
 * layers, two per source: a wide translucent base and a thin outline around it. updateRoute
 * decodes the trip's encoded geometry and falls back to the pickup and deposit locations when the
 * route is degenerate. It then writes the points into the cycling source and hands the same points
 * to CameraManager. Sources are added before layers because each layer names its source by id.
 */
package io.quabevan.zoov.map

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.attribution.getAttribution
import com.mapbox.maps.plugin.compass.getCompass
import com.mapbox.maps.plugin.logo.getLogo
import com.mapbox.maps.plugin.scalebar.getScaleBar
import io.quabevan.zoov.network.model.trip.TripEnded

/**
 * The given Style receives every source and layer, so it has to be usable when this object is
 * built.
 */
class MapManagerLight(private val context: Context, private val mapView: MapView, private val style: Style) {

    /**
     * These fields stay null until addSources runs from init; the later !! accesses depend on that
     * order.
     */
    private var walkingStartSource: GeoJsonSource? = null
    private var walkingEndSource: GeoJsonSource? = null
    private var cyclingSource: GeoJsonSource? = null

    init {
        mapView.getMapboxMap()

        with(mapView.getCompass()) {
            enabled = false
        }

        with(mapView.getLogo()) {
            enabled = false
        }

        with(mapView.getScaleBar()) {
            enabled = false
        }

        with(mapView.getAttribution()) {
            enabled = false
        }

        // setUp runs inside init, so cyclingSource is set before any caller can reach updateRoute.
        setUp()
    }

    private fun updateCyclingLine(points: List<Point>) {
        setLineFeatures(cyclingSource!!, points)
    }

    private fun decodeGeometry(geometry: String): MutableList<Point> {
        // Precision 5 means coordinates were scaled by 1e5 when encoded, so an encoded 4823456
        // comes back as 48.23456. The mutable result lets updateRoute clear and refill it.
        return PolylineUtils.decode(geometry, 5)
    }

    private fun addLineLayers() {
        // The empty builder blocks create bare layers. Styling is chained onto them below before
        // they are added. The source id strings must match those in addSources exactly.
        val belowLineWalking1Layer = lineLayer("below_line_walking_1_id", "source_trip_line_walking_start") {}
        val aboveLineWalking1Layer = lineLayer("above_line_walking_1_id", "source_trip_line_walking_start") {}
        val belowLineWalking2Layer = lineLayer("below_line_walking_2_id", "source_trip_line_walking_end") {}
        val aboveLineWalking2Layer = lineLayer("above_line_walking_2_id", "source_trip_line_walking_end") {}
        val belowLineCyclingLayer = lineLayer("below_line_cycling_id", "source_trip_line_cycling") {}
        val aboveLineCyclingLayer = lineLayer("above_line_cycling_id", "source_trip_line_cycling") {}

        //walking line on the start source
        belowLineWalking1Layer
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineWidth(6.0)
            .lineColor(ContextCompat.getColor(context, R.color.colorPrimaryGreen))
            .lineOpacity(0.35)

        // lineGapWidth 6.0 draws two 1.5-wide strokes, one on each side of a 6-wide gap. They
        // outline the translucent 6-wide base line beneath.
        aboveLineWalking1Layer
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineGapWidth(6.0)
            .lineWidth(1.5)
            .lineColor(ContextCompat.getColor(context, R.color.colorPrimaryGreen))
            .lineOpacity(0.85)

        //walking line on the end source
        belowLineWalking2Layer
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineWidth(6.0)
            .lineColor(ContextCompat.getColor(context, R.color.colorPrimaryGreen))
            .lineOpacity(0.35)

        aboveLineWalking2Layer
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineGapWidth(6.0)
            .lineWidth(1.5)
            .lineColor(ContextCompat.getColor(context, R.color.colorPrimaryGreen))
            .lineOpacity(0.85)

        //cycling line with a color gradient along its length
        belowLineCyclingLayer
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineWidth(6.0)
            .lineGradient(interpolate {
                // lineProgress runs from 0 at the line's start to 1 at its end. It only works
                // because the cycling source enables lineMetrics. With linear interpolation,
                // progress 0.25 gets the colour halfway between primary and primary2.
                linear()
                lineProgress()
                stop {
                    literal(0.0)
                    color(ContextCompat.getColor(context, R.color.primary))
                }
                stop {
                    literal(0.5)
                    color(ContextCompat.getColor(context, R.color.primary2))
                }
                stop {
                    literal(1.0)
                    color(ContextCompat.getColor(context, R.color.primary3))
                }
            })
            .lineOpacity(0.35)

        aboveLineCyclingLayer
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineGapWidth(6.0)
            .lineWidth(1.5)
            .lineGradient(interpolate {
                linear()
                lineProgress()
                stop {
                    literal(0.0)
                    color(ContextCompat.getColor(context, R.color.primary))
                }
                stop {
                    literal(0.5)
                    color(ContextCompat.getColor(context, R.color.primary2))
                }
                stop {
                    literal(1.0)
                    color(ContextCompat.getColor(context, R.color.primary3))
                }
            })
            .lineOpacity(0.85)

        // Layers added later draw on top, so each outline sits over its base and the cycling pair
        // sits over both walking pairs.
        style.addLayer(belowLineWalking1Layer)
        style.addLayer(aboveLineWalking1Layer)
        style.addLayer(belowLineWalking2Layer)
        style.addLayer(aboveLineWalking2Layer)
        style.addLayer(belowLineCyclingLayer)
        style.addLayer(aboveLineCyclingLayer)
    }

    private fun addSources() {
        walkingStartSource = geoJsonSource("source_trip_line_walking_start")
        walkingEndSource = geoJsonSource("source_trip_line_walking_end")
        // lineMetrics(true) supplies the per-point progress that the lineGradient expressions
        // need.
        cyclingSource = geoJsonSource("source_trip_line_cycling") { lineMetrics(true) }

        style.addSource(walkingStartSource!!)
        style.addSource(walkingEndSource!!)
        style.addSource(cyclingSource!!)
    }

    private fun setUp() {
        addSources()
        addLineLayers()
    }

    /**
     * Each call replaces the source's whole collection with a single LineString feature built from
     * all the points.
     */
    private fun setLineFeatures(routeLineSource: GeoJsonSource, points: List<Point>) {
        val features = Feature.fromGeometry(LineString.fromLngLats(points))
        routeLineSource.featureCollection(FeatureCollection.fromFeatures(arrayOf(features)))
    }

    fun updateRoute(trip: TripEnded) {
        // A null route throws here, before any fallback is tried.
        val points = decodeGeometry(trip.route!!.geometry)
        // && binds tighter than ||, so the fallback needs a pickup and either fewer than two
        // points or exactly two identical points. For example, two equal points plus a pickup but
        // no deposit leave a single pickup point. Without a pickup, the decoded points are kept as
        // they are.
        if ((points.size < 2 || points.size == 2 && points[0] == points[1]) && trip.pickup != null) {
            points.clear()
            trip.pickup?.let {
                points.add(it.location)
            }
            trip.deposit?.let {
                points.add(it.location)
            }
        }

        updateCyclingLine(points)
        // The camera gets the same list that was drawn, so its framing matches the visible line,
        // including the fallback case.
        CameraManager.moveCameraPosition(mapView, points, MapInsets(200, 200), 200)
    }

    companion object {

    }
}
