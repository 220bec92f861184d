/*
 * Keeps the Mapbox style of one MapView in step with the app's trip screens. It adds its GeoJSON
 * sources and layers once, fills the sources with features built from route polylines, pickups and
 * service areas, switches groups of layers on and off for each screen, and moves the camera.
 * Builder comes first: build registers images, adds each source with its layer, records every
 * layer id in the manager's layerIds, then starts the camera and the location puck. After that,
 * callers pair an update method, which writes data into sources, with a showMap method, which
 * hides all recorded layers and then turns one group back on. Camera moves go through
 * CameraManager with the insets last given to updateInsets, and device positions come from one
 * shared flow that lives until the view detaches.
 */
package io.quabevan.zoov.map

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.view.View
import com.google.gson.JsonObject
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.viewport
import com.mapbox.turf.TurfMeasurement
import io.quabevan.zoov.core.utils.dp
import io.quabevan.zoov.core.model.PickupUI
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.map.model.Area
import io.quabevan.zoov.map.model.EstimateOnMap
import io.quabevan.zoov.map.style.MapLayerStyleCriticalArea
import io.quabevan.zoov.map.style.MapLayerStyleForbiddenArea
import io.quabevan.zoov.map.style.MapLayerStylePickups
import io.quabevan.zoov.map.style.MapLayerStyleServiceArea
import io.quabevan.zoov.map.style.MapLayerStyleServiceAreaReversed
import io.quabevan.zoov.map.style.MapLayerStyleTrip
import io.quabevan.zoov.map.style.MapLocationPuck
import io.quabevan.zoov.map.utils.BoundingBoxHelper
import io.quabevan.zoov.map.utils.center
import io.quabevan.zoov.map.utils.toLatLngBounds
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.map.utils.MapUtils
import io.quabevan.zoov.map.utils.getMarkerArrival
import io.quabevan.zoov.map.utils.getMarkerDeposit
import io.quabevan.zoov.map.utils.getMarkerPickup
import io.quabevan.zoov.map.utils.createMapFeatureSimple
import io.quabevan.zoov.map.utils.createMapFeature
import io.quabevan.zoov.map.utils.addImage
import io.quabevan.zoov.map.utils.setLayerVisibility
import io.quabevan.zoov.map.utils.direction.MapDataDirection
import io.quabevan.zoov.map.utils.extension.deviceIndicatorPositions
import io.quabevan.zoov.network.api.socket.model.EndVerifyResponse
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.location
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.trip.Estimate
import io.quabevan.zoov.network.model.trip.arrival
import io.quabevan.zoov.network.model.trip.departure
import io.quabevan.zoov.network.model.trip.RoutePart
import io.quabevan.zoov.network.model.trip.TripEnded
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn

/**
 * Holds the map, its style and its view. The constructor is private, so an instance comes only
 * from Builder, whose build adds the sources and layers that the methods below look up by id.
 * Sources are looked up at call time: setSourceFeatures and updateLineSource log a missing id and
 * skip it, while getGeoJsonSource throws.
 */
class MapManager private constructor(
    val mapboxMap: MapboxMap,
    private val style: Style,
    private val mapView: MapView
) : CoroutineScope {

    /**
     * Parent of the scope's coroutines. Cancelling it when the view detaches stops the shared
     * device-position flow and anything launched on this.
     */
    private val job = Job()
    /**
     * Work launched on this runs on the main dispatcher and is tied to job.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    /**
     * Null until updateInsets is first called. Every camera move passes the current value to
     * CameraManager.
     */
    private var insets: MapInsets? = null

    private val locationComponent = mapView.location2
    /**
     * Started eagerly with a replay of one, so collection begins at construction. A late
     * collector, such as centerCamera or build's camera setup, gets the latest point at once
     * instead of waiting for the next fix.
     */
    internal val devicePositions: SharedFlow<Point> = locationComponent.deviceIndicatorPositions()
        .shareIn(this, SharingStarted.Eagerly, 1)

    init {
        // Ties the manager's lifetime to the view. On detach the listener removes itself and
        // cancels job, and a later reattach does not restart the shared flow.
        mapView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                job.cancel()
            }
        })
    }

    /**
     * Ids of every layer Builder adds through addLayerToStyle, in insertion order.
     * hideManagedLayers hides exactly these, so a layer added to the style any other way keeps its
     * visibility when screens change.
     */
    private val layerIds = mutableListOf<String>()

    /**
     * Only onLocationChanged sets this. Build's own first camera move does not, so the first
     * non-null location after build recenters the camera once more.
     */
    internal var cameraInitialized = false

    /**
     * Makes the seven service, forbidden and outside area layers visible without hiding anything
     * else, so callers that want only this group call hideManagedLayers first.
     */
    fun showServiceArea() {
        ZoovLog.MAP.i("Set map service area content visible")
        setLayerVisibility(style, Visibility.VISIBLE, *serviceAreaLayerIds)
    }

    /**
     * Replaces the whole feature collection of a source with the given list; an empty list clears
     * the source.
     */
    private fun setSourceFeatures(sourceId: String, bikesFeatureList: List<Feature>) {
        val source = style.getSourceAs<GeoJsonSource>(sourceId)
        val feature = FeatureCollection.fromFeatures(bikesFeatureList)
        val wrote = source?.featureCollection(feature)
        // The ?. call yields null when no source has this id, so the miss is logged instead of
        // throwing as getGeoJsonSource would.
        if (wrote == null) {
            ZoovLog.MAP.e("Source not fount, unable to update it: $sourceId")
        }
    }

    /**
     * Base screen: hides every managed layer, then shows the service area group and both pickup
     * layers, which share one pickup source.
     */
    fun showMapBaseContent() {
        ZoovLog.MAP.i("Show base map content like pickups")
        hideManagedLayers()
        showServiceArea()
        setLayerVisibility(style, Visibility.VISIBLE, *pickupLayerIds)
    }

    /**
     * Shows only the pickup marker layer. The pickup dot layer and the service area stay hidden.
     */
    fun showMapBaseLeasing() {
        ZoovLog.MAP.i("Show base map leasing")
        hideManagedLayers()
        setLayerVisibility(style, LAYER_PICKUP_MARKER, Visibility.VISIBLE)
    }

    /**
     * Converts each pickup to a feature using the two display flags and replaces the pickup source
     * right away on the calling thread. Visibility is left to a show method.
     */
    fun drawPickupUI(
        pickups: List<PickupUI>,
        showBatteryLevel: Boolean,
        showPickupReward: Boolean
    ) {
        ZoovLog.MAP.i("Update estimation map content (visibility is set on a other step)")
        val features = pickups.map { pickup ->
            pickup.createMapFeature(showBatteryLevel, showPickupReward)
        }
        setSourceFeatures(SOURCE_PICKUP_MARKER, features)
    }

    /**
     * Writes prebuilt features into the pickup source in a coroutine on the main dispatcher. It is
     * launched in a new scope rather than this one, so detaching the view does not cancel it.
     */
    fun drawPickups(bikesFeatureList: List<Feature>) {
        CoroutineScope(Dispatchers.Main).launch {
            setSourceFeatures(SOURCE_PICKUP_MARKER, bikesFeatureList)
        }
    }

    /**
     * Estimate screen fed with raw pickups and one route part. The estimate sources are cleared
     * first, then pickups, virtual parking areas and the route are written, in that order.
     */
    fun updateEstimatedRoute(
        context: Context,
        pickups: List<Pickup>,
        routePart: RoutePart,
        showBatteryLevel: Boolean,
        showPickupReward: Boolean
    ) {
        ZoovLog.MAP.i("Update estimation map content (visibility is set on a other step)")
        // Clears all twelve estimate sources, so markers, annotations and critical areas from an
        // earlier estimate do not stay drawn next to the new route.
        emptySources(*estimateSourceIds)

        // PICKUPS
        val features = pickups.map { pickup ->
            pickup.createMapFeature(showBatteryLevel, showPickupReward)
        }
        // The estimate pickup source is separate from the base pickup source, so the two screens
        // can show different sets.
        setSourceFeatures(ESTIMATE_SOURCE_PICKUPS, features)

        // VIRTUAL AREA
        val parking = pickups.filter { pickup ->
            pickup.entityType == Pickup.EntityType.VIRTUAL
        }
        // Only VIRTUAL pickups are passed on; each one may carry a virtualArea polyline that is
        // drawn as a parking area.
        drawVirtualPickupsAreas(parking)

        // ROUTE
        updateEstimatedRoute(context, routePart)
    }

    /**
     * Writes one LineString feature per point list into a source, replacing what it held. Passing
     * two lists draws two separate lines in one source. A missing source is only logged at debug
     * level.
     */
    private fun updateLineSource(sourceId: String, vararg geometries: List<Point>) {
        val source = style.getSourceAs<GeoJsonSource>(sourceId)
        if (source == null) {
            ZoovLog.MAP.d("Unable to update layer: $sourceId")
            return
        }
        val features = FeatureCollection.fromFeatures(
            geometries.map { points -> Feature.fromGeometry(LineString.fromLngLats(points)) }
        )
        source.featureCollection(features)
    }

    fun hideRouteNavigation() {
        emptySources(
            NAVIGATE_CYCLING_LINE_SOURCE
        )
    }

    /**
     * Redraws the parking area fill and border for each pickup whose info has a virtualArea. A
     * null list, or pickups without areas, leave both sources empty.
     */
    fun drawVirtualPickupsAreas(pickups: List<Pickup>?) {
        // AREA
        val forbiddenAreas = mutableListOf<Feature>()
        // AREA BORDERS
        val outsideAreaBorders = mutableListOf<Feature>()

        // The clearing and the final write are each launched on the main dispatcher in a new
        // scope. Neither is cancelled by job, and both run after this method returns.
        CoroutineScope(Dispatchers.Main).launch {
            emptySources(NAVIGATE_PARKING_AREA_SOURCE)
            emptySources(NAVIGATE_PARKING_AREA_BORDER_SOURCE)
        }

        pickups?.forEach { pickup ->
            val area = pickup.info?.virtualArea
            if (area != null) {
                // AREA
                val forbiddenAreaLineString = LineString.fromPolyline(area, 5)
                val forbiddenAreaPolygon = Polygon.fromOuterInner(forbiddenAreaLineString, listOf())
                val forbiddenAreaFeature = Feature.fromGeometry(forbiddenAreaPolygon)
                forbiddenAreas.add(forbiddenAreaFeature)

                // AREA BORDER
                val forbiddenAreaFeatureBorder = Feature.fromGeometry(forbiddenAreaLineString)
                outsideAreaBorders.add(forbiddenAreaFeatureBorder)
            }
        }

        // The feature lists are complete before this launch, so the block writes the finished
        // lists. getGeoJsonSource throws if Builder did not add either source.
        CoroutineScope(Dispatchers.Main).launch {
            getGeoJsonSource(NAVIGATE_PARKING_AREA_SOURCE).featureCollection(
                FeatureCollection.fromFeatures(forbiddenAreas)
            )
            getGeoJsonSource(NAVIGATE_PARKING_AREA_BORDER_SOURCE).featureCollection(
                FeatureCollection.fromFeatures(outsideAreaBorders)
            )
        }
    }

    /**
     * Decodes an encoded polyline at precision 5, the precision every polyline string in this
     * class uses. It returns a mutable list so getRoutePoints can append to it.
     */
    private fun decodePolyline(geometry: String): MutableList<Point> =
        PolylineUtils.decode(
            geometry,
            5
        )

    /**
     * Sets every recorded layer to NONE. Each showMap method starts here, so the screen shows only
     * the group it turns on afterwards.
     */
    private fun hideManagedLayers() {
        layerIds.forEach { layerId ->
            setLayerVisibility(style, layerId, Visibility.NONE)
        }
    }

    /**
     * Ends with the same visible layers as showMapBaseContent: the service area plus pickups.
     */
    fun showPinOnMapError() {
        ZoovLog.MAP.i("Set map pin on map invalid address content visible")
        hideManagedLayers()
        showMapBaseContent()
        showServiceArea()
    }

    /**
     * Pickup choice: the service area, the base pickup layers and the whole estimate group are
     * shown together.
     */
    fun showMapPickupSelectionContent() {
        ZoovLog.MAP.i("Set map estimate content visible")

        hideManagedLayers()
        showServiceArea()

        setLayerVisibility(
            style,
            Visibility.VISIBLE,
            *pickupLayerIds
        )

        setLayerVisibility(
            style,
            Visibility.VISIBLE,
            *estimateLayerIds
        )
    }

    /**
     * Shows only part of the estimate group: the walking and cycling lines, the circle markers,
     * the deposit marker, and the deposit and arrival annotations. The bold walking line, bike
     * marker, estimate pickups, pickup annotation and critical area stay hidden.
     */
    fun showMapSetArrivalContent() {
        ZoovLog.MAP.i("Set map estimate content visible")

        hideManagedLayers()
        showServiceArea()

        setLayerVisibility(
            style,
            ESTIMATE_WALKING_LINE_LAYER,
            Visibility.VISIBLE
        )

        setLayerVisibility(
            style,
            ESTIMATE_CYCLING_LINE_LAYER,
            Visibility.VISIBLE
        )

        setLayerVisibility(
            style,
            ESTIMATE_MARKER_CIRCLE_LAYER,
            Visibility.VISIBLE
        )

        setLayerVisibility(
            style,
            ESTIMATE_ANNOTATION_DEPOSIT_LAYER,
            Visibility.VISIBLE
        )

        setLayerVisibility(
            style,
            ESTIMATE_ANNOTATION_ARRIVAL_LAYER,
            Visibility.VISIBLE
        )

        setLayerVisibility(
            style,
            ESTIMATE_MARKER_DEPOSIT_LAYER,
            Visibility.VISIBLE
        )
    }

    /**
     * Shows the service area plus all twelve estimate layers, without the base pickup layers.
     */
    fun showMapEstimateContent() {
        ZoovLog.MAP.i("Set map estimate content visible")

        hideManagedLayers()
        showServiceArea()

        setLayerVisibility(
            style,
            Visibility.VISIBLE,
            *estimateLayerIds
        )
    }

    /**
     * Shows base content (service area and pickups) with the four reroute layers added on top.
     */
    fun showMapRerouteContent() {
        ZoovLog.MAP.i("Set map reroute content visible")

        hideManagedLayers()
        showMapBaseContent()

        setLayerVisibility(
            style,
            Visibility.VISIBLE,
            *rerouteLayerIds
        )
    }

    /**
     * Navigation shows the base pickups, the five navigate layers and the service area. Each call
     * only sets visibility, so the order of the three calls does not change the result.
     */
    fun showMapNavigationContent() {
        ZoovLog.MAP.i("Set map navigation content visible")

        hideManagedLayers()

        setLayerVisibility(
            style,
            Visibility.VISIBLE,
            *pickupLayerIds
        )

        setLayerVisibility(
            style,
            Visibility.VISIBLE,
            *navigateLayerIds
        )

        setLayerVisibility(
            style,
            Visibility.VISIBLE,
            *serviceAreaLayerIds
        )
    }

    /**
     * Shows only the seven booked layers; the service area stays hidden on this screen.
     */
    fun showMapBookedContent() {
        ZoovLog.MAP.i("Set map booked content visible")

        hideManagedLayers()

        setLayerVisibility(
            style,
            Visibility.VISIBLE,
            *bookedLayerIds
        )
    }

    /**
     * With a null trip, the summary sources keep whatever they last held and are simply made
     * visible again. With a trip, they are cleared and rebuilt, which also moves the camera.
     */
    fun showMapTripSummaryContent(tripEnded: TripEnded?) {
        ZoovLog.MAP.i("Set map trip summary content visible")

        hideManagedLayers()

        if (tripEnded != null) {
            emptySources(
                *summarySourceIds
            )
            updateSummaryContent(tripEnded)
        }

        setLayerVisibility(
            style,
            Visibility.VISIBLE,
            *summaryLayerIds
        )
    }

    /**
     * Stores the new padding and issues a camera move to the current center, so the new insets
     * apply without changing the target point.
     */
    fun updateInsets(insets: MapInsets) {
        ZoovLog.MAP.i("Map insets changed to $insets")
        this.insets = insets
        moveCameraPosition(
            mapboxMap.cameraState.center
        )
    }

    /**
     * Waits for a device position, which returns at once when the shared flow already holds one,
     * then moves the camera there. The returned Job lets callers cancel the wait. It runs in a new
     * scope, so job does not cancel it.
     */
    fun centerCamera(animate: Boolean = false): Job =
        CoroutineScope(Dispatchers.Main).launch {
            val point = devicePositions.first()
            moveCameraPosition(
                point,
                animate = animate
            )
        }

    /**
     * Animated move to the bike's position. No zoom or bearing is passed.
     */
    fun centerCameraOnBike(bike: Location) {
        moveCameraPosition(
            bike.toPoint(),
            animate = true
        )
    }

    /**
     * Puts a single circle marker on the navigation map: at the trip's arrival when showArrival is
     * set, otherwise at its deposit. A missing arrival or deposit returns before anything is
     * cleared, so the previous marker stays.
     */
    fun updateDepositNavigation(trip: Trip, showArrival: Boolean = false) {
        if (showArrival) {
            val arrival = trip.arrival
                ?: return
            emptySources(NAVIGATE_MARKER_CIRCLE_SOURCE)
            setSourceFeatures(
                NAVIGATE_MARKER_CIRCLE_SOURCE,
                arrayListOf(createMapFeatureSimple(arrival))
            )
        } else {
            val deposit = trip.deposit
                ?: return
            emptySources(NAVIGATE_MARKER_CIRCLE_SOURCE)
            // The source was just cleared, so a deposit whose product type is not BIKE leaves no
            // circle at all.
            if (deposit.productType == Pickup.ProductType.BIKE) {
                setSourceFeatures(
                    NAVIGATE_MARKER_CIRCLE_SOURCE,
                    arrayListOf(createMapFeatureSimple(deposit.location))
                )
            }
        }
    }

    /**
     * Booked screen: turns the camera north and clears the booked sources. With an estimate, it
     * then writes markers, route lines, camera, annotations and the critical area. A null estimate
     * returns right after clearing, which leaves the booked sources empty.
     */
    fun updateBookedRoute(context: Context, estimateOnMap: EstimateOnMap?, useCyclingParts: Boolean) {
        ZoovLog.MAP.i("Update booking map content (visibility is set on a other step)")

        // FACE NORTH
        faceNorth()

        // ROUTE
        emptySources(
            *bookedSourceIds
        )

        val estimate = estimateOnMap?.estimate
            ?: return

        // MARKERS

        updateEstimateMarkers(
            estimate = estimate,
            circleSourceId = BOOKED_MARKER_CIRCLE_SOURCE,
            bikeSourceId = BOOKED_MARKER_BIKE_SOURCE,
            depositSourceId = BOOKED_MARKER_DEPOSIT_SOURCE
        )

        val walkingBefore = estimate.route.walking1.getRoutePoints()
        // With useCyclingParts, the first entry of cyclings is used. A null list gives no points,
        // but a present empty list makes first throw. Without the flag, cycling1 is used.
        val cycling = if (useCyclingParts) {
            estimate.route.cyclings?.first()
        } else {
            estimate.route.cycling1
        }.getRoutePoints()
        val walkingAfter = estimate.route.walking2.getRoutePoints()

        // ROUTE SOURCES

        updateLineSource(
            BOOKED_CYCLING_LINE_SOURCE,
            cycling
        )

        // In cycling-parts mode the walking source stays as it was cleared above, and walkingAfter
        // is also left out of the camera points.
        if (!useCyclingParts) {
            updateLineSource(
                BOOKED_WALKING_LINE_SOURCE,
                walkingBefore,
                walkingAfter
            )
        }

        val allPoints = mutableListOf<Point>()
            .also {
                it.addAll(walkingBefore)
                it.addAll(cycling)
                if (!useCyclingParts) it.addAll(walkingAfter)
            }

        // When centerCamera is set, the bounds come from the camera move itself. When it is not
        // set, or the move returns null, they are computed from the same points. In both cases
        // they become CoordinateBounds, which are used to pick annotation anchors.
        val bounds = (if (estimateOnMap.centerCamera) {
            allPoints.moveCameraToPoints(animate = true, paddingDefault = 100)
        } else {
            null
        } ?: BoundingBoxHelper.fromPoints(allPoints))
            .toLatLngBounds()

        // Annotation anchors depend on where each point sits inside these bounds, so this call has
        // to follow the bounds computation.
        addEstimateAnnotations(
            context,
            estimate,
            bounds
        )

        // CRITICAL AREA
        val parkingArea = estimate.deposit.info?.virtualArea
            ?: return

        // Reached only when the deposit has a virtualArea. Without one, the method has already
        // returned and the two critical sources stay cleared.
        val labelFeatureList = mutableListOf<Feature>()
        val labelFeatureBorderList = mutableListOf<Feature>()

        // Only a FASTENER deposit gets a critical area. For other types the two lists stay empty,
        // and the writes below clear the sources.
        if (estimate.deposit.productType == Pickup.ProductType.FASTENER) {
            val criticalLineString = LineString.fromPolyline(parkingArea, 5)
            val criticalPolygon = Polygon.fromOuterInner(criticalLineString, listOf())
            val feature = Feature.fromGeometry(criticalPolygon)
            labelFeatureList.add(feature)

            val featureBorder = Feature.fromGeometry(criticalLineString)
            labelFeatureBorderList.add(featureBorder)
        }

        // Both writes go through getGeoJsonSource, which throws if Builder did not add the source.
        getGeoJsonSource(
            BOOKED_MARKER_CRITICAL_AREA_SOURCE
        ).featureCollection(
            FeatureCollection.fromFeatures(labelFeatureList)
        )

        getGeoJsonSource(
            BOOKED_MARKER_CRITICAL_AREA_BORDER_SOURCE
        ).featureCollection(
            FeatureCollection.fromFeatures(labelFeatureBorderList)
        )
    }

    /**
     * Draws the navigation line from the direction's polyline source as one LineString. When the
     * direction, its polyline source or its coordinates are null, the line source is cleared
     * instead.
     */
    fun updateNavigationRoute(direction: MapDataDirection?) {
        direction?.polylineSource?.coordinates()?.let { geometries ->
            updateLineSource(
                NAVIGATE_CYCLING_LINE_SOURCE,
                geometries
            )
        } ?: emptySources(
            NAVIGATE_CYCLING_LINE_SOURCE
        )
    }

    /**
     * Draws a single route part as the bold walking line and frames it in the camera. Unlike the
     * other estimate overloads, it does not clear sources or touch markers.
     */
    fun updateEstimatedRoute(context: Context, routePart: RoutePart) {
        ZoovLog.MAP.i("Update estimation map content (visibility is set on a other step)")

        // A geometry that decodes to no points still yields two points, from and to, through
        // getRoutePoints.
        val route = routePart.getRoutePoints()

        updateLineSource(
            ESTIMATE_WALKING_LINE_SOURCE_BOLD,
            route
        )

        val allPoints = mutableListOf<Point>()
            .also {
                it.addAll(route)
            }

        // The distance is truncated by toInt, so any value under 1, such as 0.9, counts as zero
        // and the camera centers on the device instead. Any other distance fits the route with
        // padding 100, with the maximum padding taken from context.dp(200F).
        if (routePart.distance.toInt() == 0) {
            centerCamera()
        } else {
            allPoints.moveCameraToPoints(
                animate = true,
                paddingDefault = 100,
                paddingMax = context.dp(200F).toInt()
            )
        }

        // CRITICAL AREA
        val labelFeatureList = mutableListOf<Feature>()
        val labelFeatureBorderList = mutableListOf<Feature>()

        // Both lists are empty here, so these writes clear the estimate critical area and its
        // border.
        getGeoJsonSource(ESTIMATE_MARKER_CRITICAL_AREA_SOURCE).featureCollection(
            FeatureCollection.fromFeatures(labelFeatureList)
        )

        getGeoJsonSource(ESTIMATE_MARKER_CRITICAL_AREA_BORDER_SOURCE).featureCollection(
            FeatureCollection.fromFeatures(labelFeatureBorderList)
        )
    }

    /**
     * Full estimate update: faces north, clears the estimate sources and writes the optional
     * pickups. With an estimate, it then writes markers, route lines, camera, annotations and the
     * FASTENER critical area. Pickups here are drawn without battery level or reward.
     */
    fun updateEstimatedRoute(context: Context, estimateOnMap: EstimateOnMap, useCyclingParts: Boolean = false) {
        ZoovLog.MAP.i("Update estimation map content (visibility is set on a other step)")

        // FACE NORTH
        faceNorth()

        // ROUTE
        emptySources(
            *estimateSourceIds
        )

        // PICKUPS
        estimateOnMap.pickups?.let { pickups ->
            val features = pickups.map { pickup ->
                pickup.createMapFeature(false, false)
            }
            setSourceFeatures(ESTIMATE_SOURCE_PICKUPS, features)
        }

        // A null estimate stops after the pickups are written, so every other estimate source
        // stays cleared.
        val estimate = estimateOnMap.estimate
            ?: return

        // MARKERS

        updateEstimateMarkers(
            estimate = estimate,
            circleSourceId = ESTIMATE_MARKER_CIRCLE_SOURCE,
            bikeSourceId = ESTIMATE_MARKER_BIKE_SOURCE,
            depositSourceId = ESTIMATE_MARKER_DEPOSIT_SOURCE
        )

        // ROUTE SOURCES

        val walkingBefore = estimate.route.walking1.getRoutePoints()
        // Same choice as in updateBookedRoute: a present but empty cyclings list makes first
        // throw.
        val cycling = if (useCyclingParts) {
            estimate.route.cyclings?.first()
        } else {
            estimate.route.cycling1
        }.getRoutePoints()
        val walkingAfter = estimate.route.walking2.getRoutePoints()

        updateLineSource(
            ESTIMATE_CYCLING_LINE_SOURCE,
            cycling
        )

        // An empty first walking leg leaves the walking source as it was cleared above.
        if (!walkingBefore.isEmpty()) {
            updateLineSource(
                ESTIMATE_WALKING_LINE_SOURCE,
                walkingBefore
            )
        }

        // updateLineSource replaces the whole collection, so this write takes the place of the one
        // above, so it carries both walking legs.
        if (!useCyclingParts) if (!walkingAfter.isEmpty()) {
            updateLineSource(
                ESTIMATE_WALKING_LINE_SOURCE,
                walkingBefore,
                walkingAfter
            )
        }

        val allPoints = mutableListOf<Point>()
            .also {
                it.addAll(walkingBefore)
                it.addAll(cycling)
                if (!useCyclingParts) it.addAll(walkingAfter)
            }

        // Same bounds rule as in updateBookedRoute: taken from the camera move when centerCamera
        // is set and the move returns a box, otherwise computed from the points.
        val bounds = (if (estimateOnMap.centerCamera) {
            allPoints.moveCameraToPoints(animate = true, paddingDefault = 100)
        } else {
            null
        } ?: BoundingBoxHelper.fromPoints(allPoints))
            .toLatLngBounds()

        addEstimateAnnotations(
            context,
            estimate,
            bounds
        )

        // CRITICAL AREA
        val labelFeatureList = mutableListOf<Feature>()
        val labelFeatureBorderList = mutableListOf<Feature>()

        // Unlike the booked variant, a missing virtualArea does not return early. The critical
        // sources are still written, empty, and the method runs to the end.
        if (estimate.deposit.productType == Pickup.ProductType.FASTENER) {
            estimate.deposit.info?.virtualArea?.let { area ->
                val criticalLineString = LineString.fromPolyline(area, 5)
                val criticalPolygon = Polygon.fromOuterInner(criticalLineString, listOf())
                val criticalAreaFeature = Feature.fromGeometry(criticalPolygon)
                labelFeatureList.add(criticalAreaFeature)

                // CRITICAL BORDERS
                val criticalAreaBorderFeature = Feature.fromGeometry(criticalLineString)
                labelFeatureBorderList.add(criticalAreaBorderFeature)
            }
        }

        getGeoJsonSource(ESTIMATE_MARKER_CRITICAL_AREA_SOURCE).featureCollection(
            FeatureCollection.fromFeatures(labelFeatureList)
        )

        getGeoJsonSource(ESTIMATE_MARKER_CRITICAL_AREA_BORDER_SOURCE).featureCollection(
            FeatureCollection.fromFeatures(labelFeatureBorderList)
        )
    }

    /**
     * Looks a source up by id and throws NullPointerException when it is missing. emptySources
     * catches that exception, but no other caller does.
     */
    private fun getGeoJsonSource(sourceId: String) =
        style.getSourceAs<GeoJsonSource>(sourceId)!!

    /**
     * Trip summary: draws the ridden route as one line and circle markers at the pickup and
     * deposit when present. It then fits the camera, north up, around the markers and the route
     * with padding 200 and at most 400.
     */
    fun updateSummaryContent(data: TripEnded) {

        // POINTS
        val pointList = mutableListOf<Point>()

        // FEATURES
        val featureList = mutableListOf<Feature>()

        val route = data.route.getRoutePoints()

        val pickup = data.pickup
        if (pickup != null) {
            pointList.add(pickup.location)
            featureList.add(createMapFeatureSimple(pickup.location))
        }

        val deposit = data.deposit
        if (deposit != null) {
            pointList.add(deposit.location)
            featureList.add(createMapFeatureSimple(deposit.location))
        }

        pointList.addAll(route)

        updateLineSource(
            SUMMARY_CYCLING_LINE_SOURCE,
            route
        )

        setSourceFeatures(
            SUMMARY_MARKER_CIRCLE_SOURCE,
            featureList
        )

        pointList.moveCameraToPoints(
            animate = true,
            paddingDefault = 200,
            paddingMax = 400,
            bearing = 0.0
        )
    }

    /**
     * A null part gives no points. A part whose geometry decodes to zero points falls back to
     * [from, to], a straight two-point line, so something can still be drawn.
     */
    private fun RoutePart?.getRoutePoints(): List<Point> {
        this ?: return emptyList()
        val geometries = decodePolyline(geometry)
        if (geometries.isEmpty()) {
            geometries.add(from)
            geometries.add(to)
        }
        return geometries
    }

    /**
     * Clears each named source. An unknown id is skipped, and a NullPointerException while
     * clearing one source is printed before the loop moves on to the next.
     */
    fun emptySources(
        vararg sourceNames: String
    ) {
        for (sourceName in sourceNames) {
            try {
                val emptyCollection = FeatureCollection.fromFeatures(arrayOf<Feature>())
                val source = style.getSourceAs<GeoJsonSource>(
                    sourceName
                ) ?: continue
                source.featureCollection(emptyCollection)
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Writes the three marker sources for an estimate. The circle source always gets the arrival,
     * and gets the departure only when it differs from the pickup point; for example, a departure
     * equal to the pickup leaves a single circle, at the arrival. The bike source always gets the
     * pickup.
     */
    private fun updateEstimateMarkers(
        estimate: Estimate,
        circleSourceId: String,
        bikeSourceId: String,
        depositSourceId: String
    ) {
        val circleFeatureList = mutableListOf<Feature>()
        if (estimate.pickup.location != estimate.departure.location) {
            circleFeatureList.add(createMapFeatureSimple(estimate.departure.location))
        }
        circleFeatureList.add(createMapFeatureSimple(estimate.arrival.location))
        setSourceFeatures(circleSourceId, circleFeatureList)

        setSourceFeatures(
            bikeSourceId,
            mutableListOf(estimate.pickup.createMapFeature(false, false))
        )

        // When deposit and arrival coincide, the deposit source is not written and keeps what it
        // held. Both callers clear it beforehand.
        if (estimate.deposit.location != estimate.arrival.location) {
            setSourceFeatures(
                depositSourceId,
                mutableListOf(estimate.deposit.createMapFeature(false, false))
            )
        }
    }

    /**
     * Fits the camera to this list through CameraManager with the current insets and returns the
     * box it reports, or null. updateBookedRoute and updateEstimatedRoute use that box when there
     * is one.
     */
    private fun List<Point>.moveCameraToPoints(
        animate: Boolean = false,
        paddingDefault: Int? = null,
        zoom: Double? = null,
        bearing: Double? = null,
        paddingMax: Int? = null
    ): BoundingBox? =
        CameraManager.moveCameraPosition(
            mapView,
            this,
            insets,
            paddingDefault,
            animate,
            zoom,
            bearing,
            paddingMax
        )

    /**
     * Single-point camera move through CameraManager with the current insets and no default
     * padding.
     */
    fun moveCameraPosition(
        point: Point,
        animate: Boolean? = null,
        duration: Int? = null,
        zoom: Double? = null,
        bearing: Double? = null
    ): BoundingBox? = CameraManager.moveCameraPosition(
        mapView,
        point,
        insets,
        null,
        animate,
        zoom,
        bearing
    )

    /**
     * Eases the bearing to 0 through the view's camera plugin, then also asks CameraManager to
     * face north on the map.
     */
    fun faceNorth() {
        val cameraOptions = CameraOptions.Builder()
            .bearing(0.0)
            .build()
        mapView.camera.easeTo(cameraOptions)
        CameraManager.faceNorth(mapboxMap)
    }

    /**
     * Reroute: clears the reroute sources and draws the decoded reroute line. The camera fits,
     * north up with padding 200 and no animation, around the line, the reroute start, the deposit,
     * and the device when its location is known.
     */
    fun updateRerouteContent(endResponse: EndVerifyResponse, location: Point?) {
        emptySources(
            *rerouteSourceIds
        )

        // Prefers the first coordinates string of the response geometry, then the reroute
        // geometry. With neither, an empty string is decoded.
        val line = endResponse.geometry?.coordinates?.first()
            ?: endResponse.reroute?.geometry
            ?: ""

        val linePoints = decodePolyline(line)

        // POINTS
        val pointList = linePoints.toMutableList()

        // These extra points only widen the camera frame; the drawn line keeps just the decoded
        // points.
        endResponse.reroute?.from?.let { from ->
            pointList.add(from)
        }

        endResponse.reroute?.deposit?.let { deposit ->
            pointList.add(deposit.location)
        }

        if (location != null) {
            pointList.add(location)
        }

        pointList.moveCameraToPoints(
            animate = false,
            paddingDefault = 200,
            bearing = 0.0
        )

        updateLineSource(
            REROUTE_LINE_SOURCE,
            linePoints
        )
    }

    /**
     * Draws a straight line and dots from a start point to the destination. The start is the given
     * place when there is one, otherwise the device location. With neither, only the destination
     * gets a dot and the line has one point.
     */
    fun updateEstimateErrorContent(from: Place?, destination: Place, location: Point?) {
        emptySources(
            *rerouteSourceIds
        )

        // POINTS
        val pointList = mutableListOf<Point>()
        val featureList = mutableListOf<Feature>()

        val fromPoint = from?.location ?: location

        if (fromPoint != null) {
            pointList.add(fromPoint)
            featureList.add(createMapFeatureSimple(fromPoint))
        }

        pointList.add(destination.location)
        featureList.add(createMapFeatureSimple(destination.location))

        // The device location goes into the camera list only, so the frame includes it without
        // adding a point to the line or a dot.
        val cameraPointList = pointList.toMutableList()
        if (location != null) {
            cameraPointList.add(location)
        }

        cameraPointList.moveCameraToPoints(
            animate = false,
            paddingDefault = 200,
            bearing = 0.0
        )

        updateLineSource(
            REROUTE_LINE_SOURCE,
            pointList
        )

        setSourceFeatures(REROUTE_SOURCE_MARKER_DOT, featureList)
    }

    /**
     * Rebuilds all seven area sources from the given areas. A null list returns before anything is
     * cleared, so the previous areas stay drawn.
     */
    fun updateServiceAreas(areas: List<Area>?) {
        if (areas == null) return
        val serviceAreaFeatureList = mutableListOf<Feature>()
        val serviceAreaBorderFeatureList = mutableListOf<Feature>()
        val mutableOuterAreas = mutableListOf<LineString>()
        val forbiddenAreas = mutableListOf<Feature>()
        val forbiddenAreaBorders = mutableListOf<Feature>()
        val serviceAreaMarkerFeatureList = mutableListOf<Feature>()
        // A closed rectangle over longitudes -180 to 180 and latitudes -85 to 85, whose first and
        // last points match. It becomes the outer ring of the outside polygon, with each valid
        // service area cut out as a hole.
        val outsideAreaPoints = mutableListOf(
            Point.fromLngLat(-180.0, 85.0),
            Point.fromLngLat(-180.0, -85.0),
            Point.fromLngLat(180.0, -85.0),
            Point.fromLngLat(180.0, 85.0),
            Point.fromLngLat(-180.0, 85.0)
        )

        val outsideAreaLineString = LineString.fromLngLats(outsideAreaPoints)

        emptySources(
            *serviceAreaSourceIds
        )

        // Keep only areas that have an outer ring
        val areasWithOuter = areas.filter { area ->
            area.outer != null
        }

        // Areas without an outer ring were filtered out above, so the !! holds here.
        areasWithOuter.forEach { area ->
            val areaOuterLineString = LineString.fromPolyline(area.outer!!, 5)

            // An outer ring that fails MapUtils.isLinearRing is skipped together with all of its
            // inner rings, so that area adds no feature to any source.
            if (MapUtils.isLinearRing(areaOuterLineString)) {
                mutableOuterAreas.add(areaOuterLineString)

                // SERVICE AREA BORDERS
                serviceAreaBorderFeatureList.add(Feature.fromGeometry(areaOuterLineString))

                // SERVICE AREA
                val areaInnerLineStrings = area.inners?.map { innerArea ->
                    LineString.fromPolyline(innerArea, 5)
                }?.filter { innerArea ->
                    MapUtils.isLinearRing(innerArea)
                }?.map { innerArea ->
                    // FORBIDDEN AREAS
                    val forbiddenAreaPolygon = Polygon.fromOuterInner(innerArea, listOf())
                    // Each valid inner ring becomes a forbidden polygon, a forbidden border line
                    // and, as the value returned from map, a hole in the service area polygon.
                    // Inner rings that fail the ring check are dropped.
                    forbiddenAreas.add(Feature.fromGeometry(forbiddenAreaPolygon))

                    // FORBIDDEN AREAS BORDERS
                    forbiddenAreaBorders.add(Feature.fromGeometry(innerArea))
                    innerArea
                }

                // The service polygon is cut only by the inner rings that passed the check.
                val areaPolygon = Polygon.fromOuterInner(areaOuterLineString, areaInnerLineStrings)
                serviceAreaFeatureList.add(Feature.fromGeometry(areaPolygon))

                // MARKERS
                serviceAreaMarkerFeatureList.add(
                    createMapFeatureSimple(
                        BoundingBoxHelper.fromPoints(areaOuterLineString.coordinates()).center()
                    )
                )
            }
        }

        // Each valid area has one marker, placed at the center of the bounding box of its outer
        // ring's coordinates.
        getGeoJsonSource(SERVICE_AREA_MARKER_SOURCE).featureCollection(
            FeatureCollection.fromFeatures(serviceAreaMarkerFeatureList)
        )

        // POLYGONS

        getGeoJsonSource(SERVICE_AREA_SOURCE_POLYGON).featureCollection(
            FeatureCollection.fromFeatures(serviceAreaFeatureList)
        )

        getGeoJsonSource(SERVICE_AREA_SOURCE_POLYGON_BORDER).featureCollection(
            FeatureCollection.fromFeatures(serviceAreaBorderFeatureList)
        )

        getGeoJsonSource(FORBIDDEN_AREA_SOURCE_POLYGON).featureCollection(
            FeatureCollection.fromFeatures(forbiddenAreas)
        )

        getGeoJsonSource(FORBIDDEN_AREA_SOURCE_POLYGON_BORDER).featureCollection(
            FeatureCollection.fromFeatures(forbiddenAreaBorders)
        )

        // OUTSIDE AREAS
        val outsideAreaPolygon = Polygon.fromOuterInner(outsideAreaLineString, mutableOuterAreas)

        // This source gets a single feature rather than a collection: the world rectangle with
        // every valid service area cut out.
        getGeoJsonSource(OUTSIDE_AREA_SOURCE_POLYGON).feature(
            Feature.fromGeometry(
                outsideAreaPolygon
            )
        )

        // The outside border reuses the service border features, so both border layers trace the
        // same rings.
        getGeoJsonSource(OUTSIDE_AREA_SOURCE_POLYGON_BORDER).featureCollection(
            FeatureCollection.fromFeatures(
                serviceAreaBorderFeatureList
            )
        )
    }

    /**
     * Builds a point feature whose properties hold the image name and the anchor. When a bitmap is
     * given, it is first registered under that name. With a null bitmap the feature still refers
     * to the name.
     */
    private fun createIconFeature(
        imageName: String,
        bitmap: Bitmap?,
        iconAnchor: IconAnchor,
        point: Point
    ): Feature {
        if (bitmap != null) {
            style.addImage(imageName, bitmap)
        }
        val properties = JsonObject()
        properties.addProperty(PROPERTY_ICON_CUSTOM_NAME, imageName)
        properties.addProperty(PROPERTY_ICON_CUSTOM_ANCHOR, iconAnchor.value)
        return Feature.fromGeometry(point, properties)
    }

    private fun findIconFeature(imageName: String, sourceId: String): Feature? = null

    /**
     * Places the pickup, deposit and arrival annotations. For each point, chooseIconAnchor picks
     * the anchor against the camera bounds, the marker bitmap is drawn for that anchor, and the
     * feature stores it. The three annotation sources are then replaced.
     */
    private fun addEstimateAnnotations(
        context: Context,
        estimate: Estimate,
        cameraBound: CoordinateBounds
    ) {
        // PICKUP
        val pickupFeatureList = mutableListOf<Feature>()

        val pickupIconAnchor = cameraBound.chooseIconAnchor(
            estimate.pickup.location
        )

        val pickupBitmap = getMarkerPickup(
            context,
            estimate.pickup,
            estimate.route.walking1,
            pickupIconAnchor
        )

        val pickupFeature = this.createIconFeature(
            ESTIMATE_ANNOTATION_PICKUP_IMAGE,
            pickupBitmap,
            pickupIconAnchor,
            estimate.pickup.location
        )

        // The pickup feature is added even when its bitmap is null, unlike the deposit below.
        pickupFeatureList.add(pickupFeature)

        // DEPOSIT
        val depositFeatureList = mutableListOf<Feature>()

        val depositIconAnchor = cameraBound.chooseIconAnchor(
            estimate.deposit.location
        )

        val depositBitmap = getMarkerDeposit(
            context,
            estimate.deposit,
            depositIconAnchor
        )
        // A null deposit bitmap leaves the deposit annotation source empty after the write below.
        if (depositBitmap != null) {
            depositFeatureList.add(
                this.createIconFeature(
                    ESTIMATE_ANNOTATION_DEPOSIT_IMAGE,
                    depositBitmap,
                    depositIconAnchor,
                    estimate.deposit.location
                )
            )
        }

        // ARRIVAL
        val arrivalFeatureList = mutableListOf<Feature>()

        val arrivalIconAnchor = cameraBound.chooseIconAnchor(
            estimate.arrival.location
        )

        val arrivalBitmap = getMarkerArrival(
            context,
            arrivalIconAnchor
        )

        // The arrival annotation is always added.
        arrivalFeatureList.add(
            this.createIconFeature(
                ESTIMATE_ANNOTATION_ARRIVAL_IMAGE,
                arrivalBitmap,
                arrivalIconAnchor,
                estimate.arrival.location
            )
        )

        // PICKUP
        setSourceFeatures(
            ESTIMATE_ANNOTATION_PICKUP_SOURCE,
            pickupFeatureList
        )

        // DEPOSIT
        setSourceFeatures(
            ESTIMATE_ANNOTATION_DEPOSIT_SOURCE,
            depositFeatureList
        )

        // ARRIVAL
        setSourceFeatures(
            ESTIMATE_ANNOTATION_ARRIVAL_SOURCE,
            arrivalFeatureList
        )
    }

    /**
     * Re-evaluates annotation anchors after a camera change. For each of the three points, a new
     * anchor is chosen from the new bounds. The current feature is kept when one is found and its
     * stored anchor string equals the new one; otherwise the bitmap is drawn again for the new
     * anchor.
     */
    fun updateEstimateAnnotationsMapCameraChanged(
        context: Context,
        estimate: Estimate,
        cameraBound: CoordinateBounds
    ) {
        val currentPickupFeature = findIconFeature(
            ESTIMATE_ANNOTATION_PICKUP_IMAGE,
            ESTIMATE_ANNOTATION_PICKUP_SOURCE
        )
        val currentDepositFeature = findIconFeature(
            ESTIMATE_ANNOTATION_DEPOSIT_IMAGE,
            ESTIMATE_ANNOTATION_DEPOSIT_SOURCE
        )
        val currentArrivalFeature = findIconFeature(
            ESTIMATE_ANNOTATION_ARRIVAL_IMAGE,
            ESTIMATE_ANNOTATION_ARRIVAL_SOURCE
        )

        // PICKUP: rebuilt only when the anchor changed
        val pickupFeatureList = mutableListOf<Feature>()

        val pickupIconAnchor = cameraBound.chooseIconAnchor(
            estimate.pickup.location
        )

        // Because the nullable result of contentEquals is compared with == true, a missing anchor
        // property counts as a change.
        if (currentPickupFeature != null &&
            currentPickupFeature.getStringProperty(PROPERTY_ICON_CUSTOM_ANCHOR)
                ?.contentEquals(pickupIconAnchor.value) == true
        ) {
            pickupFeatureList.add(currentPickupFeature)
        } else {
            pickupFeatureList.add(
                this.createIconFeature(
                    ESTIMATE_ANNOTATION_PICKUP_IMAGE,
                    getMarkerPickup(
                        context,
                        estimate.pickup,
                        estimate.route.walking1,
                        pickupIconAnchor
                    ),
                    pickupIconAnchor,
                    estimate.pickup.location
                )
            )
        }

        // DEPOSIT
        val depositFeatureList = mutableListOf<Feature>()

        val depositIconAnchor = cameraBound.chooseIconAnchor(
            estimate.deposit.location
        )

        if (currentDepositFeature != null &&
            currentDepositFeature.getStringProperty(PROPERTY_ICON_CUSTOM_ANCHOR)
                ?.contentEquals(depositIconAnchor.value) == true
        ) {
            depositFeatureList.add(currentDepositFeature)
        } else {
            val depositBitmap = getMarkerDeposit(
                context,
                estimate.deposit,
                depositIconAnchor
            )
            // As in addEstimateAnnotations, a null deposit bitmap leaves the deposit annotation
            // out.
            if (depositBitmap != null) {
                depositFeatureList.add(
                    this.createIconFeature(
                        ESTIMATE_ANNOTATION_DEPOSIT_IMAGE,
                        depositBitmap,
                        depositIconAnchor,
                        estimate.deposit.location
                    )
                )
            }
        }

        // ARRIVAL
        val arrivalFeatureList = mutableListOf<Feature>()

        val arrivalIconAnchor = cameraBound.chooseIconAnchor(
            estimate.arrival.location
        )

        if (currentArrivalFeature != null &&
            currentArrivalFeature.getStringProperty(PROPERTY_ICON_CUSTOM_ANCHOR)
                ?.contentEquals(arrivalIconAnchor.value) == true
        ) {
            arrivalFeatureList.add(currentArrivalFeature)
        } else {
            arrivalFeatureList.add(
                this.createIconFeature(
                    ESTIMATE_ANNOTATION_ARRIVAL_IMAGE,
                    getMarkerArrival(
                        context,
                        arrivalIconAnchor
                    ),
                    arrivalIconAnchor,
                    estimate.arrival.location
                )
            )
        }

        // All three sources are replaced, even when every feature was kept.
        setSourceFeatures(
            ESTIMATE_ANNOTATION_PICKUP_SOURCE,
            pickupFeatureList
        )

        setSourceFeatures(
            ESTIMATE_ANNOTATION_DEPOSIT_SOURCE,
            depositFeatureList
        )

        setSourceFeatures(
            ESTIMATE_ANNOTATION_ARRIVAL_SOURCE,
            arrivalFeatureList
        )
    }

    /**
     * Centers the camera once, on the first non-null location after build. Later locations and
     * nulls do nothing.
     */
    fun onLocationChanged(location: Location?) {
        if ( !cameraInitialized && location != null ) {
            ZoovLog.MAP.i("Center camera after initialisation <$location>")
            cameraInitialized = true
            moveCameraPosition(location.toPoint())
        }
    }

    // <editor-fold desc="Query Source Features">
    private fun CoordinateBounds.chooseIconAnchor(
        point: Point
    ) = run {
        // Chooses which bottom corner of the icon sits on the point by comparing its distances to
        // the northwest and northeast corners of the bounds. The threshold is the mean of the two,
        // so w <= threshold holds exactly when w <= e. Example: w = 2, e = 6 gives threshold 4 and
        // BOTTOM_LEFT; w = 6, e = 2 gives threshold 4, w fails and e passes, so BOTTOM_RIGHT.
        val w = TurfMeasurement.distance(northwest(), point)
        val e = TurfMeasurement.distance(northeast, point)
        val threshold = 0.5F * (w + e)
        when {
            w <= threshold -> IconAnchor.BOTTOM_LEFT
            e <= threshold -> IconAnchor.BOTTOM_RIGHT
            else -> IconAnchor.BOTTOM
        }
    }

    /**
     * Returns the features rendered at the point's screen pixel in the estimate pickup layer and
     * the base pickup marker layer. The callback resumes with whatever it collected; a failed
     * query, whose value is null, resumes with an empty list.
     */
    suspend fun queryPickupsRenderedFeatures(
        point: Point
    ) = suspendCancellableCoroutine<List<Feature>> { continuation ->
        val collectedFeatures = mutableListOf<Feature>()
        mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(
                mapboxMap.pixelForCoordinate(point)
            ),
            RenderedQueryOptions(
                listOf(ESTIMATE_LAYER_PICKUPS, LAYER_PICKUP_MARKER),
                null
            )
        ) { expected ->
            expected.value?.forEach { queriedFeature ->
                collectedFeatures.add(queriedFeature.feature)
            }
            continuation.resume(collectedFeatures)
        }
    }
    // </editor-fold>

    // <editor-fold desc="Builder">
    class Builder constructor(
        private val context: Context,
        internal val mapView: MapView,
        private val style: Style
    ) {
        /**
         * Created together with the Builder, so the add helpers can record layer ids in it before
         * build returns it.
         */
        internal val manager = MapManager(mapView.getMapboxMap(), style, mapView)

        /**
         * Each add helper creates a new GeoJSON source with the given id and then adds the layer.
         * The layer must already name that same source id, which each call below passes to the
         * style function.
         */
        private fun addFillLayer(
            sourceId: String,
            layer: FillLayer
        ) {
            style.addSource(
                geoJsonSource(
                    sourceId
                )
            )

            addLayerToStyle(layer)
        }

        private fun addLineLayer(
            sourceId: String,
            layer: LineLayer
        ) {
            style.addSource(
                geoJsonSource(
                    sourceId
                )
            )

            addLayerToStyle(layer)
        }

        private fun addSymbolLayer(
            sourceId: String,
            layer: SymbolLayer
        ) {
            style.addSource(
                geoJsonSource(
                    sourceId
                )
            )

            addLayerToStyle(layer)
        }

        /**
         * Every layer goes through here, so its id lands in manager.layerIds for
         * hideManagedLayers. Without layerAbove the layer is added at the top of the style, so the
         * order of the add calls is the drawing order.
         */
        private fun addLayerToStyle(
            layer: Layer,
            layerAbove: String? = null
        ) {
            manager.layerIds.add(layer.layerId)
            if (layerAbove != null) style.addLayerAbove(
                layer,
                layerAbove
            ) else style.addLayer(
                layer
            )
        }

        /**
         * Registers six drawables under fixed names in the style before any layer is added.
         */
        private fun addImages(context: Context) {
            style.addImage(
                NAME_ICON_DESTINATION,
                context,
                R.drawable.ic_map_circle
            )

            style.addImage(
                ICON_NAME_BIKE,
                context,
                R.drawable.ic_map_bike
            )

            style.addImage(
                ICON_NAME_AREA,
                context,
                R.drawable.ic_map_area
            )

            style.addImage(
                ICON_NAME_STATION_PICKUP,
                context,
                R.drawable.ic_map_station_pickup
            )

            style.addImage(
                ICON_NAME_STATION_DEPOSIT,
                context,
                R.drawable.ic_map_station_deposit
            )

            style.addImage(
                ICON_NAME_MAINTENANCE,
                context,
                R.drawable.ic_map_maintenance
            )
        }

        /**
         * Bottom group: service area fill, border and marker; outside fill and border; forbidden
         * fill and border; then the pickup markers, so pickups draw above the areas.
         */
        private fun addServiceAreaLayers() {

            // SERVICE AREA

            addFillLayer(
                SERVICE_AREA_SOURCE_POLYGON,
                MapLayerStyleServiceArea.getStyleFill(
                    context,
                    SERVICE_AREA_LAYER_POLYGON,
                    SERVICE_AREA_SOURCE_POLYGON
                )
            )

            addLineLayer(
                SERVICE_AREA_SOURCE_POLYGON_BORDER,
                MapLayerStyleServiceArea.getStyleLine(
                    context,
                    SERVICE_AREA_LAYER_POLYGON_BORDER,
                    SERVICE_AREA_SOURCE_POLYGON_BORDER
                )
            )

            addSymbolLayer(
                SERVICE_AREA_MARKER_SOURCE,
                MapLayerStyleServiceArea.getStyleIcon(
                    SERVICE_AREA_LAYER_MARKER,
                    SERVICE_AREA_MARKER_SOURCE
                )
            )

            // OUTSIDE AREA

            addFillLayer(
                OUTSIDE_AREA_SOURCE_POLYGON,
                MapLayerStyleServiceAreaReversed.getStyleFill(
                    OUTSIDE_AREA_LAYER_POLYGON,
                    OUTSIDE_AREA_SOURCE_POLYGON
                )
            )

            addLineLayer(
                OUTSIDE_AREA_SOURCE_POLYGON_BORDER,
                MapLayerStyleServiceAreaReversed.getStyleLine(
                    context,
                    OUTSIDE_AREA_LAYER_POLYGON_BORDER,
                    OUTSIDE_AREA_SOURCE_POLYGON_BORDER
                )
            )

            // FORBIDDEN AREA

            addFillLayer(
                FORBIDDEN_AREA_SOURCE_POLYGON,
                MapLayerStyleForbiddenArea.getStyleFill(
                    FORBIDDEN_AREA_LAYER_POLYGON,
                    FORBIDDEN_AREA_SOURCE_POLYGON
                )
            )

            addLineLayer(
                FORBIDDEN_AREA_SOURCE_POLYGON_BORDER,
                MapLayerStyleForbiddenArea.getStyleLine(
                    context,
                    FORBIDDEN_AREA_LAYER_POLYGON_BORDER,
                    FORBIDDEN_AREA_SOURCE_POLYGON_BORDER
                )
            )

            // PICKUPS

            addSymbolLayer(
                SOURCE_PICKUP_MARKER,
                MapLayerStylePickups.getStyleNormal(
                    context,
                    LAYER_PICKUP_MARKER,
                    SOURCE_PICKUP_MARKER
                )
            )

            // The dot layer reads the pickup marker source added just above, so no second source
            // is created for it.
            addLayerToStyle(
                layer = MapLayerStylePickups.getStyleDot(
                    context,
                    LAYER_PICKUP_DOT,
                    SOURCE_PICKUP_MARKER
                )
            )
        }

        /**
         * Booked lines, markers and critical area, each with its own source. They draw above the
         * estimate group because addAllLayers adds them later.
         */
        private fun addBookedLayers() {
            addLineLayer(
                BOOKED_WALKING_LINE_SOURCE,
                MapLayerStyleTrip.getStyleWalking(
                    context,
                    BOOKED_WALKING_LINE_LAYER,
                    BOOKED_WALKING_LINE_SOURCE
                )
            )

            addLineLayer(
                BOOKED_CYCLING_LINE_SOURCE,
                MapLayerStyleTrip.getStyleCycling(
                    context,
                    BOOKED_CYCLING_LINE_LAYER,
                    BOOKED_CYCLING_LINE_SOURCE
                )
            )

            addSymbolLayer(
                BOOKED_MARKER_CIRCLE_SOURCE,
                MapLayerStyleTrip.getStyleDestinationCircle(
                    BOOKED_MARKER_CIRCLE_LAYER,
                    BOOKED_MARKER_CIRCLE_SOURCE
                )
            )

            addSymbolLayer(
                BOOKED_MARKER_BIKE_SOURCE,
                MapLayerStyleTrip.getStyleBikeStack(
                    context,
                    BOOKED_MARKER_BIKE_LAYER,
                    BOOKED_MARKER_BIKE_SOURCE
                )
            )

            addSymbolLayer(
                BOOKED_MARKER_DEPOSIT_SOURCE,
                MapLayerStyleTrip.getStyleBikeStack(
                    context,
                    BOOKED_MARKER_DEPOSIT_LAYER,
                    BOOKED_MARKER_DEPOSIT_SOURCE
                )
            )

            addFillLayer(
                BOOKED_MARKER_CRITICAL_AREA_SOURCE,
                MapLayerStyleCriticalArea.getStyleFill(
                    context,
                    BOOKED_MARKER_CRITICAL_AREA_LAYER,
                    BOOKED_MARKER_CRITICAL_AREA_SOURCE
                )
            )

            addLineLayer(
                BOOKED_MARKER_CRITICAL_AREA_BORDER_SOURCE,
                MapLayerStyleCriticalArea.getStyleLine(
                    context,
                    BOOKED_MARKER_CRITICAL_AREA_BORDER_LAYER,
                    BOOKED_MARKER_CRITICAL_AREA_BORDER_SOURCE
                )
            )
        }

        /**
         * Twelve estimate sources and layers: lines, critical area, circle, bike and deposit
         * markers, estimate pickups, and the three annotation layers at the top of the group.
         */
        private fun addEstimateLayers() {
            addLineLayer(
                ESTIMATE_WALKING_LINE_SOURCE,
                MapLayerStyleTrip.getStyleWalking(
                    context,
                    ESTIMATE_WALKING_LINE_LAYER,
                    ESTIMATE_WALKING_LINE_SOURCE
                )
            )

            addLineLayer(
                ESTIMATE_WALKING_LINE_SOURCE_BOLD,
                MapLayerStyleTrip.getStyleWalkingBold(
                    context,
                    ESTIMATE_WALKING_LINE_LAYER_BOLD,
                    ESTIMATE_WALKING_LINE_SOURCE_BOLD
                )
            )

            addLineLayer(
                ESTIMATE_CYCLING_LINE_SOURCE,
                MapLayerStyleTrip.getStyleCycling(
                    context,
                    ESTIMATE_CYCLING_LINE_LAYER,
                    ESTIMATE_CYCLING_LINE_SOURCE
                )
            )

            addFillLayer(
                ESTIMATE_MARKER_CRITICAL_AREA_SOURCE,
                MapLayerStyleCriticalArea.getStyleFill(
                    context,
                    ESTIMATE_MARKER_CRITICAL_AREA_LAYER,
                    ESTIMATE_MARKER_CRITICAL_AREA_SOURCE
                )
            )

            addLineLayer(
                ESTIMATE_MARKER_CRITICAL_AREA_BORDER_SOURCE,
                MapLayerStyleCriticalArea.getStyleLine(
                    context,
                    ESTIMATE_MARKER_CRITICAL_AREA_BORDER_LAYER,
                    ESTIMATE_MARKER_CRITICAL_AREA_BORDER_SOURCE
                )
            )

            addSymbolLayer(
                ESTIMATE_MARKER_CIRCLE_SOURCE,
                MapLayerStyleTrip.getStyleDestinationCircle(
                    ESTIMATE_MARKER_CIRCLE_LAYER,
                    ESTIMATE_MARKER_CIRCLE_SOURCE
                )
            )

            addSymbolLayer(
                ESTIMATE_MARKER_BIKE_SOURCE,
                MapLayerStyleTrip.getStyleBikeStack(
                    context,
                    ESTIMATE_MARKER_BIKE_LAYER,
                    ESTIMATE_MARKER_BIKE_SOURCE
                )
            )

            addSymbolLayer(
                ESTIMATE_MARKER_DEPOSIT_SOURCE,
                MapLayerStyleTrip.getStyleBikeStack(
                    context,
                    ESTIMATE_MARKER_DEPOSIT_LAYER,
                    ESTIMATE_MARKER_DEPOSIT_SOURCE
                )
            )

            addSymbolLayer(
                ESTIMATE_SOURCE_PICKUPS,
                MapLayerStylePickups.getStyleNormal(
                    context,
                    ESTIMATE_LAYER_PICKUPS,
                    ESTIMATE_SOURCE_PICKUPS
                )
            )

            addSymbolLayer(
                ESTIMATE_ANNOTATION_PICKUP_SOURCE,
                MapLayerStyleTrip.getStyleAnnotation(
                    ESTIMATE_ANNOTATION_PICKUP_LAYER,
                    ESTIMATE_ANNOTATION_PICKUP_SOURCE
                )
            )

            addSymbolLayer(
                ESTIMATE_ANNOTATION_DEPOSIT_SOURCE,
                MapLayerStyleTrip.getStyleAnnotation(
                    ESTIMATE_ANNOTATION_DEPOSIT_LAYER,
                    ESTIMATE_ANNOTATION_DEPOSIT_SOURCE
                )
            )

            addSymbolLayer(
                ESTIMATE_ANNOTATION_ARRIVAL_SOURCE,
                MapLayerStyleTrip.getStyleAnnotation(
                    ESTIMATE_ANNOTATION_ARRIVAL_LAYER,
                    ESTIMATE_ANNOTATION_ARRIVAL_SOURCE
                )
            )
        }

        /**
         * Navigation line, circle and bike markers, plus the parking area fill and border that
         * drawVirtualPickupsAreas fills.
         */
        private fun addNavigateLayers() {
            addLineLayer(
                NAVIGATE_CYCLING_LINE_SOURCE,
                MapLayerStyleTrip.getStyleCycling(
                    context,
                    NAVIGATE_CYCLING_LINE_LAYER,
                    NAVIGATE_CYCLING_LINE_SOURCE
                )
            )

            addSymbolLayer(
                NAVIGATE_MARKER_CIRCLE_SOURCE,
                MapLayerStyleTrip.getStyleDestinationCircle(
                    NAVIGATE_MARKER_CIRCLE_LAYER,
                    NAVIGATE_MARKER_CIRCLE_SOURCE
                )
            )

            addSymbolLayer(
                NAVIGATE_MARKER_BIKE_SOURCE,
                MapLayerStyleTrip.getStyleBikeStack(
                    context,
                    NAVIGATE_MARKER_BIKE_LAYER,
                    NAVIGATE_MARKER_BIKE_SOURCE
                )
            )

            addFillLayer(
                NAVIGATE_PARKING_AREA_SOURCE,
                MapLayerStylePickups.getStyleFill(
                    context,
                    NAVIGATE_PARKING_AREA_LAYER,
                    NAVIGATE_PARKING_AREA_SOURCE
                )
            )

            addLineLayer(
                NAVIGATE_PARKING_AREA_BORDER_SOURCE,
                MapLayerStylePickups.getStyleLine(
                    context,
                    NAVIGATE_PARKING_AREA_BORDER_LAYER,
                    NAVIGATE_PARKING_AREA_BORDER_SOURCE
                )
            )
        }

        /**
         * Summary line and circle markers, written by updateSummaryContent.
         */
        private fun addSummaryLayers() {
            addLineLayer(
                SUMMARY_CYCLING_LINE_SOURCE,
                MapLayerStyleTrip.getStyleCycling(
                    context,
                    SUMMARY_CYCLING_LINE_LAYER,
                    SUMMARY_CYCLING_LINE_SOURCE
                )
            )

            addSymbolLayer(
                SUMMARY_MARKER_CIRCLE_SOURCE,
                MapLayerStyleTrip.getStyleDestinationCircle(
                    SUMMARY_MARKER_CIRCLE_LAYER,
                    SUMMARY_MARKER_CIRCLE_SOURCE
                )
            )
        }

        /**
         * Reroute polygon, border, line and dot. The polygon and border reuse the service area
         * styles.
         */
        private fun addRerouteLayers() {
            addFillLayer(
                REROUTE_POLYGON_SOURCE,
                MapLayerStyleServiceArea.getStyleFill(
                    context,
                    REROUTE_POLYGON_LAYER,
                    REROUTE_POLYGON_SOURCE
                )
            )

            addLineLayer(
                REROUTE_POLYGON_BORDER,
                MapLayerStyleServiceArea.getStyleLine(
                    context,
                    REROUTE_POLYGON_BORDER_LAYER,
                    REROUTE_POLYGON_BORDER
                )
            )

            addLineLayer(
                REROUTE_LINE_SOURCE,
                MapLayerStyleTrip.getStyleCycling(
                    context,
                    REROUTE_LINE_LAYER,
                    REROUTE_LINE_SOURCE
                )
            )

            addSymbolLayer(
                REROUTE_SOURCE_MARKER_DOT,
                MapLayerStyleTrip.getStyleDestinationCircle(
                    REROUTE_LAYER_MARKER_DOT,
                    REROUTE_SOURCE_MARKER_DOT
                )
            )
        }

        /**
         * This order sets the stacking: service area at the bottom, then estimate, booked,
         * navigate and summary, with reroute on top.
         */
        private fun addAllLayers() {
            addServiceAreaLayers()
            addEstimateLayers()
            addBookedLayers()
            addNavigateLayers()
            addSummaryLayers()
            addRerouteLayers()
        }

        /**
         * Registers images, adds all sources and layers, enables the location component, starts
         * the first camera move and sets normal mode, then returns the manager.
         */
        fun build(context: Context): MapManager {

            addImages(
                context
            )

            addAllLayers()

            mapView.location2.enabled = true

            // Null when no pickup config is available; the camera move then receives no zoom.
            val defaultZoom = RemoteConfigHelper.getPickupConfig()?.defaultZoom

            // Runs on the main dispatcher in a new scope. Build returns before this block resumes,
            // so setNormalMode runs before the first camera move.
            CoroutineScope(Dispatchers.Main).launch {

                // This waits at most 2000 ms for a first device position. On timeout the camera
                // moves to the fallback below.
                val location = withTimeoutOrNull(2000L) {
                    manager.devicePositions.first()
                }
                // If a position arrives within the timeout, the camera goes there at the
                // configured zoom. Otherwise it goes to the fixed fallback point below at the same
                // zoom.
                if (location != null) {
                    manager.moveCameraPosition(
                        point = location,
                        zoom = defaultZoom
                    )
                    return@launch
                }

                ZoovLog.MAP.i("Unable to get last known location to set camera")

                manager.moveCameraPosition(
                    point = Point.fromLngLat(2.3486917, 48.8534012),
                    zoom = defaultZoom
                )
            }

            // Receives a non-null context, so the puck bearing follows the device heading.
            manager.setNormalMode(context)

            return manager
        }

        /**
         * Runs when the Builder is created, before build: hides the compass, logo, scale bar and
         * attribution.
         */
        init {
            mapView.compass.enabled = false
            mapView.logo.enabled = false
            mapView.scalebar.enabled = false
            mapView.attribution.enabled = false
        }
    }
    // </editor-fold>

    fun setNavigationMode() {
        // Switches the viewport to follow the puck at pitch 0 and zoom 17, and swaps in the
        // navigation puck. setNormalMode undoes both.
        ZoovLog.MAP.i("Set map to navigation mode")

        // CAMERA
        mapView.viewport.apply {
            transitionTo(
                targetState = makeFollowPuckViewportState(
                    options = FollowPuckViewportStateOptions.Builder()
                        .pitch(0.0)
                        .zoom(17.0)
                        .build()
                )
            )
        }

        // LOCATION
        mapView.location2.apply {
            locationPuck = MapLocationPuck.getNavigationLocationPuck(
                mapView.context
            )
        }

    }

    /**
     * Idles the viewport so the camera stops following the puck and restores the default puck. The
     * puck bearing comes from the heading when a context is given, otherwise from the course.
     */
    fun setNormalMode(context: Context?) {
        ZoovLog.MAP.i("Set map to normal mode")

        // CAMERA
        mapView.viewport.apply {
            idle()
        }

        // LOCATION
        mapView.location2.apply {
            locationPuck = MapLocationPuck.getDefaultLocationPuck(
                mapView.context
            )
        }

        mapView.location2.updateSettings2 {
            puckBearingSource = if (context != null) PuckBearingSource.HEADING else PuckBearingSource.COURSE
        }
    }

    /**
     * Each layer id is paired in Builder with the source id passed next to it. The show methods
     * and the update methods refer to layers and sources only through these names.
     */
    companion object {
        // PICKUPS
        private const val LAYER_PICKUP_MARKER = "layer_content_pickups"
        private const val LAYER_PICKUP_DOT = "layer_content_pickups_circle"
        private const val SOURCE_PICKUP_MARKER = "source_content_pickups"

        // SERVICE AREA
        private const val SERVICE_AREA_LAYER_POLYGON = "layer_polygon_service_area"
        private const val SERVICE_AREA_LAYER_POLYGON_BORDER = "layer_polygon_service_area_border"
        private const val SERVICE_AREA_LAYER_MARKER = "layer_polygon_service_area_icon"
        private const val FORBIDDEN_AREA_LAYER_POLYGON = "layer_polygon_forbidden_area"
        private const val FORBIDDEN_AREA_LAYER_POLYGON_BORDER = "layer_polygon_forbidden_area_border"
        private const val OUTSIDE_AREA_LAYER_POLYGON = "layer_polygon_outside_service_area"
        private const val OUTSIDE_AREA_LAYER_POLYGON_BORDER = "layer_polygon_outside_service_area_border"

        private const val SERVICE_AREA_SOURCE_POLYGON = "source_map_service_area"
        private const val SERVICE_AREA_SOURCE_POLYGON_BORDER = "source_map_service_area_border"
        private const val SERVICE_AREA_MARKER_SOURCE = "source_map_service_area_icon"
        private const val FORBIDDEN_AREA_SOURCE_POLYGON = "source_map_forbidden_area"
        private const val FORBIDDEN_AREA_SOURCE_POLYGON_BORDER = "source_map_forbidden_area_border"
        private const val OUTSIDE_AREA_SOURCE_POLYGON = "source_map_outside_service_area"
        private const val OUTSIDE_AREA_SOURCE_POLYGON_BORDER = "source_map_outside_service_area_border"

        // ESTIMATE
        private const val ESTIMATE_WALKING_LINE_LAYER = "layer_estimate_walking_line"
        private const val ESTIMATE_WALKING_LINE_LAYER_BOLD = "layer_estimate_walking_line_bold"
        private const val ESTIMATE_CYCLING_LINE_LAYER = "layer_estimate_cycling_line"
        private const val ESTIMATE_MARKER_CRITICAL_AREA_LAYER = "layer_estimate_critical_area"
        private const val ESTIMATE_MARKER_CRITICAL_AREA_BORDER_LAYER = "layer_estimate_critical_area_border"
        private const val ESTIMATE_MARKER_CIRCLE_LAYER = "layer_estimate_marker_circle"
        private const val ESTIMATE_MARKER_BIKE_LAYER = "layer_estimate_marker_bike"
        private const val ESTIMATE_MARKER_DEPOSIT_LAYER = "layer_estimate_marker_deposit"
        private const val ESTIMATE_LAYER_PICKUPS = "layer_estimate_pickups"
        private const val ESTIMATE_ANNOTATION_PICKUP_LAYER = "layer_estimate_annotation_pickup"
        private const val ESTIMATE_ANNOTATION_DEPOSIT_LAYER = "layer_estimate_annotation_deposit"
        private const val ESTIMATE_ANNOTATION_ARRIVAL_LAYER = "layer_estimate_annotation_arrival"

        private const val ESTIMATE_WALKING_LINE_SOURCE = "source_estimate_line_walking"
        private const val ESTIMATE_WALKING_LINE_SOURCE_BOLD = "source_estimate_line_walking_bold"
        private const val ESTIMATE_CYCLING_LINE_SOURCE = "source_estimate_line_cycling"
        private const val ESTIMATE_MARKER_CRITICAL_AREA_SOURCE = "source_estimate_marker_critical_area"
        private const val ESTIMATE_MARKER_CRITICAL_AREA_BORDER_SOURCE = "source_estimate_marker_critical_area_border"
        private const val ESTIMATE_MARKER_CIRCLE_SOURCE = "source_estimate_marker_circle"
        private const val ESTIMATE_MARKER_BIKE_SOURCE = "source_estimate_marker_bike"
        private const val ESTIMATE_MARKER_DEPOSIT_SOURCE = "source_estimate_marker_deposit"
        private const val ESTIMATE_SOURCE_PICKUPS = "source_estimate_pickups"
        private const val ESTIMATE_ANNOTATION_PICKUP_SOURCE = "source_estimate_annotation_pickup"
        private const val ESTIMATE_ANNOTATION_DEPOSIT_SOURCE = "source_estimate_annotation_deposit"
        private const val ESTIMATE_ANNOTATION_ARRIVAL_SOURCE = "source_estimate_annotation_arrival"

        /**
         * Image names used by createIconFeature. Redrawing an annotation registers the new bitmap
         * under the same name.
         */
        private const val ESTIMATE_ANNOTATION_PICKUP_IMAGE = "estimate_map_annotation_pickup"
        private const val ESTIMATE_ANNOTATION_DEPOSIT_IMAGE = "estimate_map_annotation_deposit"
        private const val ESTIMATE_ANNOTATION_ARRIVAL_IMAGE = "estimate_map_annotation_arrival"

        // BOOKED
        private const val BOOKED_WALKING_LINE_LAYER = "layer_booked_walking_line"
        private const val BOOKED_CYCLING_LINE_LAYER = "layer_booked_cycling_line"
        private const val BOOKED_MARKER_CIRCLE_LAYER = "layer_booked_marker_circle"
        private const val BOOKED_MARKER_BIKE_LAYER = "layer_booked_marker_bike"
        private const val BOOKED_MARKER_DEPOSIT_LAYER = "layer_booked_marker_deposit"
        private const val BOOKED_MARKER_CRITICAL_AREA_LAYER = "source_layer_marker_critical_area"
        private const val BOOKED_MARKER_CRITICAL_AREA_BORDER_LAYER = "source_layer_marker_critical_area_border"

        private const val BOOKED_WALKING_LINE_SOURCE = "source_booked_line_walking"
        private const val BOOKED_CYCLING_LINE_SOURCE = "source_booked_line_cycling"
        private const val BOOKED_MARKER_CIRCLE_SOURCE = "source_booked_marker_circle"
        private const val BOOKED_MARKER_BIKE_SOURCE = "source_booked_marker_bike"
        private const val BOOKED_MARKER_DEPOSIT_SOURCE = "source_booked_marker_deposit"
        private const val BOOKED_MARKER_CRITICAL_AREA_SOURCE = "source_booked_marker_critical_area"
        private const val BOOKED_MARKER_CRITICAL_AREA_BORDER_SOURCE = "source_booked_marker_critical_area_border"

        // NAVIGATE
        private const val NAVIGATE_CYCLING_LINE_LAYER = "layer_navigate_cycling_line"
        private const val NAVIGATE_MARKER_CIRCLE_LAYER = "layer_navigate_marker_circle"
        private const val NAVIGATE_MARKER_BIKE_LAYER = "layer_navigate_marker_bike"
        private const val NAVIGATE_PARKING_AREA_LAYER = "LAYER_NAVIGATE_PARKING_AREA"
        private const val NAVIGATE_PARKING_AREA_BORDER_LAYER = "LAYER_NAVIGATE_PARKING_BORDER"

        private const val NAVIGATE_CYCLING_LINE_SOURCE = "source_navigate_line_cycling"
        private const val NAVIGATE_MARKER_CIRCLE_SOURCE = "source_navigate_marker_circle"
        private const val NAVIGATE_MARKER_BIKE_SOURCE = "source_navigate_marker_bike"
        private const val NAVIGATE_PARKING_AREA_SOURCE = "SOURCE_NAVIGATE_PARKING_AREA"
        private const val NAVIGATE_PARKING_AREA_BORDER_SOURCE = "SOURCE_NAVIGATE_PARKING_BORDER"

        // SUMMARY
        private const val SUMMARY_CYCLING_LINE_LAYER = "layer_summary_cycling_line"
        private const val SUMMARY_MARKER_CIRCLE_LAYER = "layer_summary_marker_circle"

        private const val SUMMARY_CYCLING_LINE_SOURCE = "source_summary_line_cycling"
        private const val SUMMARY_MARKER_CIRCLE_SOURCE = "source_summary_marker_circle"

        // REROUTE
        private const val REROUTE_POLYGON_LAYER = "layer_reroute_polygon"
        private const val REROUTE_POLYGON_BORDER_LAYER = "layer_reroute_polygon_border"
        private const val REROUTE_LINE_LAYER = "layer_reroute_line"
        private const val REROUTE_LAYER_MARKER_DOT = "layer_reroute_marker_dot"

        private const val REROUTE_POLYGON_SOURCE = "source_reroute_polygon"
        private const val REROUTE_POLYGON_BORDER = "source_reroute_polygon_border"
        private const val REROUTE_LINE_SOURCE = "source_reroute_line"
        private const val REROUTE_SOURCE_MARKER_DOT = "source_reroute_marker_dot"

        // IMAGES
        private const val NAME_ICON_DESTINATION = "name_icon_destination"
        private const val ICON_NAME_BIKE = "icon_name_bike"
        private const val ICON_NAME_AREA = "icon_name_area"
        private const val ICON_NAME_STATION_PICKUP = "icon_name_station_pickup"
        private const val ICON_NAME_STATION_DEPOSIT = "icon_name_station_deposit"
        private const val ICON_NAME_MAINTENANCE = "icon_name_maintenance"

        // FEATURE PROPERTIES
        private const val PROPERTY_ICON_CUSTOM_NAME = "icon_custom_name"
        /**
         * Anchor value stored on each annotation feature.
         * updateEstimateAnnotationsMapCameraChanged compares it to decide whether to redraw.
         */
        private const val PROPERTY_ICON_CUSTOM_ANCHOR = "icon_custom_anchor"

        /**
         * Id groups passed as varargs to setLayerVisibility and emptySources. Each layer group
         * lists the layers built on the matching source group.
         */
        private val serviceAreaLayerIds = arrayOf(
            SERVICE_AREA_LAYER_POLYGON,
            SERVICE_AREA_LAYER_POLYGON_BORDER,
            SERVICE_AREA_LAYER_MARKER,
            FORBIDDEN_AREA_LAYER_POLYGON,
            FORBIDDEN_AREA_LAYER_POLYGON_BORDER,
            OUTSIDE_AREA_LAYER_POLYGON,
            OUTSIDE_AREA_LAYER_POLYGON_BORDER
        )

        private val serviceAreaSourceIds = arrayOf(
            SERVICE_AREA_SOURCE_POLYGON,
            SERVICE_AREA_SOURCE_POLYGON_BORDER,
            SERVICE_AREA_MARKER_SOURCE,
            FORBIDDEN_AREA_SOURCE_POLYGON,
            FORBIDDEN_AREA_SOURCE_POLYGON_BORDER,
            OUTSIDE_AREA_SOURCE_POLYGON,
            OUTSIDE_AREA_SOURCE_POLYGON_BORDER
        )

        private val pickupLayerIds = arrayOf(
            LAYER_PICKUP_MARKER,
            LAYER_PICKUP_DOT
        )

        private val estimateLayerIds = arrayOf(
            ESTIMATE_WALKING_LINE_LAYER,
            ESTIMATE_WALKING_LINE_LAYER_BOLD,
            ESTIMATE_CYCLING_LINE_LAYER,
            ESTIMATE_MARKER_CRITICAL_AREA_LAYER,
            ESTIMATE_MARKER_CRITICAL_AREA_BORDER_LAYER,
            ESTIMATE_MARKER_CIRCLE_LAYER,
            ESTIMATE_MARKER_BIKE_LAYER,
            ESTIMATE_MARKER_DEPOSIT_LAYER,
            ESTIMATE_LAYER_PICKUPS,
            ESTIMATE_ANNOTATION_PICKUP_LAYER,
            ESTIMATE_ANNOTATION_DEPOSIT_LAYER,
            ESTIMATE_ANNOTATION_ARRIVAL_LAYER
        )

        private val estimateSourceIds = arrayOf(
            ESTIMATE_WALKING_LINE_SOURCE,
            ESTIMATE_WALKING_LINE_SOURCE_BOLD,
            ESTIMATE_CYCLING_LINE_SOURCE,
            ESTIMATE_MARKER_CRITICAL_AREA_SOURCE,
            ESTIMATE_MARKER_CRITICAL_AREA_BORDER_SOURCE,
            ESTIMATE_MARKER_CIRCLE_SOURCE,
            ESTIMATE_MARKER_BIKE_SOURCE,
            ESTIMATE_MARKER_DEPOSIT_SOURCE,
            ESTIMATE_SOURCE_PICKUPS,
            ESTIMATE_ANNOTATION_PICKUP_SOURCE,
            ESTIMATE_ANNOTATION_DEPOSIT_SOURCE,
            ESTIMATE_ANNOTATION_ARRIVAL_SOURCE
        )

        private val bookedLayerIds = arrayOf(
            BOOKED_WALKING_LINE_LAYER,
            BOOKED_CYCLING_LINE_LAYER,
            BOOKED_MARKER_CIRCLE_LAYER,
            BOOKED_MARKER_BIKE_LAYER,
            BOOKED_MARKER_DEPOSIT_LAYER,
            BOOKED_MARKER_CRITICAL_AREA_LAYER,
            BOOKED_MARKER_CRITICAL_AREA_BORDER_LAYER
        )

        private val bookedSourceIds = arrayOf(
            BOOKED_WALKING_LINE_SOURCE,
            BOOKED_CYCLING_LINE_SOURCE,
            BOOKED_MARKER_CIRCLE_SOURCE,
            BOOKED_MARKER_BIKE_SOURCE,
            BOOKED_MARKER_DEPOSIT_SOURCE,
            BOOKED_MARKER_CRITICAL_AREA_SOURCE,
            BOOKED_MARKER_CRITICAL_AREA_BORDER_SOURCE
        )

        private val navigateLayerIds = arrayOf(
            NAVIGATE_CYCLING_LINE_LAYER,
            NAVIGATE_MARKER_CIRCLE_LAYER,
            NAVIGATE_MARKER_BIKE_LAYER,
            NAVIGATE_PARKING_AREA_LAYER,
            NAVIGATE_PARKING_AREA_BORDER_LAYER
        )

        private val summaryLayerIds = arrayOf(
            SUMMARY_CYCLING_LINE_LAYER,
            SUMMARY_MARKER_CIRCLE_LAYER
        )

        private val summarySourceIds = arrayOf(
            SUMMARY_CYCLING_LINE_SOURCE,
            SUMMARY_MARKER_CIRCLE_SOURCE
        )

        private val rerouteLayerIds = arrayOf(
            REROUTE_POLYGON_LAYER,
            REROUTE_POLYGON_BORDER_LAYER,
            REROUTE_LINE_LAYER,
            REROUTE_LAYER_MARKER_DOT
        )

        private val rerouteSourceIds = arrayOf(
            REROUTE_POLYGON_SOURCE,
            REROUTE_POLYGON_BORDER,
            REROUTE_LINE_SOURCE,
            REROUTE_SOURCE_MARKER_DOT
        )

        /**
         * Writes the points as one LineString that replaces the source's content. It works like
         * updateLineSource with a single list, but takes the source directly and has no
         * missing-source check.
         */
        internal fun updateSourceFromPoints(source: GeoJsonSource, points: List<Point>) {
            val features = FeatureCollection.fromFeatures(
                arrayOf(Feature.fromGeometry(LineString.fromLngLats(points)))
            )
            source.featureCollection(features)
        }
    }
}
