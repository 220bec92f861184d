/*
 * Drives MapManager on a real MapView inside a plain activity. setUp loads a style and builds the
 * manager in the load callback. Tests then feed pickups and routes and check the style's GeoJSON
 * sources, its layer visibility and what a tap finds. Points are built longitude first. idle runs
 * the main looper so style callbacks and map updates finish before the asserts.
 */
package io.quabevan.zoov.map

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import io.quabevan.zoov.map.model.EstimateOnMap
import io.quabevan.zoov.network.model.place.TripPlacePayload
import io.quabevan.zoov.network.model.pricing.MoneyAmount
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.Estimate
import io.quabevan.zoov.network.model.trip.RoutePart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapManagerTest {
    private val departure = Point.fromLngLat(2.3400, 48.8500)
    /**
     * Pickup fixtures: a fastener station holding bikes, a bike pickup farther out, and a dock
     * without info used as the deposit.
     */
    private val station = Pickup("station-1", Pickup.Info(numberOfBikes = 4), Pickup.ProductType.FASTENER, Pickup.EntityType.STACK, Point.fromLngLat(2.3450, 48.8530))
    private val bike = Pickup("bike-7", Pickup.Info(bikeAutonomy = 20), Pickup.ProductType.BIKE, Pickup.EntityType.STACK, Point.fromLngLat(2.3700, 48.8650))
    private val deposit = Pickup("station-2", null, Pickup.ProductType.FASTENER, Pickup.EntityType.DOCK, Point.fromLngLat(2.3600, 48.8600))
    private val arrival = Point.fromLngLat(2.3650, 48.8620)

    private lateinit var activity: Activity
    private lateinit var mapView: MapView
    private lateinit var style: Style
    private lateinit var manager: MapManager

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        mapView = MapView(activity)
        activity.setContentView(mapView)
        mapView.getMapboxMap().loadStyleUri("mapbox://styles/test") { loaded ->
            style = loaded
            manager = MapManager.Builder(activity, mapView, loaded).build(activity)
        }
        // Until this idle the load callback has not run, so style and manager stay unassigned and
        // reading them would throw.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a route leg between two points; its other fields are fixed because no test reads
     * them.
     */
    private fun part(id: String, profile: RoutePart.Profile, from: Point, to: Point) =
        RoutePart(id, profile, "", 300, 800.0, from, to, null)

    /**
     * The !! throws if the manager never added a source with that id.
     */
    private fun source(id: String) = style.getSourceAs<GeoJsonSource>(id)!!.features

    @Test
    fun tapOnDrawnStationComesBackAsThatStation() {
        manager.updateEstimatedRoute(activity, listOf(station, bike), part("walk", RoutePart.Profile.PROFILE_WALKING, departure, station.location), false, false)
        manager.showMapPickupSelectionContent()
        // Zoom 16 around the station keeps its marker on screen, so the tap below lands on it.
        manager.moveCameraPosition(station.location, zoom = 16.0)
        idle()

        var tapped: Point? = null
        // The listener records the coordinate the map derives from the tap and returns true to
        // consume the click.
        mapView.getMapboxMap().addOnMapClickListener { point -> tapped = point; true }
        // pixelForCoordinate gives the station's screen position; a down and an up at the same
        // time and place there make a single tap.
        val pixel = mapView.getMapboxMap().pixelForCoordinate(station.location)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, pixel.x.toFloat(), pixel.y.toFloat(), 0))
        }

        // The query runs at the coordinate the tap produced, so the result goes through both the
        // map's pixel-to-point conversion and the rendered pickup layer. Only the station is found
        // there, not the bike farther away.
        val found = runBlocking { manager.queryPickupsRenderedFeatures(tapped!!) }
        assertEquals(listOf("station-1"), found.map { it.id() })
    }

    @Test
    fun estimatedRouteShowsBothWalkingLegsAndItsMarkers() {
        // Three legs: walking to the station, cycling to the deposit dock, walking on to the
        // arrival.
        val estimate = Estimate(
            "estimate-1",
            TripPlacePayload("Departure", location = departure),
            TripPlacePayload("Arrival", location = arrival),
            station,
            deposit,
            Estimate.Route(
                part("walking1", RoutePart.Profile.PROFILE_WALKING, departure, station.location),
                part("cycling1", RoutePart.Profile.PROFILE_CYCLING, station.location, deposit.location),
                part("walking2", RoutePart.Profile.PROFILE_WALKING, deposit.location, arrival),
                null
            ),
            Estimate.Pricing(null, null, MoneyAmount(150, "EUR"), pricing = null),
            900
        )
        manager.updateEstimatedRoute(activity, EstimateOnMap(estimate, listOf(station, bike), true))
        manager.showMapEstimateContent()
        idle()

        // Both walking legs go into one source, so it holds two features and the cycling source
        // one.
        assertEquals(2, source("source_estimate_line_walking").size)
        assertEquals(1, source("source_estimate_line_cycling").size)
        // The bike marker source holds the estimate's pickup station, not the separate bike
        // pickup.
        assertEquals(listOf("station-1"), source("source_estimate_marker_bike").map { it.id() })
        assertEquals(1, source("source_estimate_annotation_arrival").size)
        listOf("layer_estimate_walking_line", "layer_estimate_cycling_line", "layer_estimate_annotation_arrival").forEach { layerId ->
            assertEquals(Visibility.VISIBLE, style.getLayer(layerId)!!.visibility)
        }
        // Showing estimate content hides the general pickups layer.
        assertTrue(style.getLayer("layer_content_pickups")!!.visibility == Visibility.NONE)
    }
}
