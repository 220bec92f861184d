/*
 * Holds the state of one computed route and derives segment lengths from its simplified polyline.
 * Assigning polylineSimplified stores the list, rebuilds polylineDistance through
 * computePolylineDistance, and then sums it into polylineTotalDistance.
 */
package io.quabevan.zoov.map.utils.direction

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.LineString
import io.quabevan.zoov.map.model.direction.Route
import java.util.Date

/**
 * Holds route-calculation state for the map feature.
 *
 * Setting [polylineSimplified] recomputes the per-segment distances in
 * [polylineDistance] and their sum in [polylineTotalDistance].
 */
class MapDataDirection {
    var polylineSource: LineString? = null
    var polylineSimplified: List<LatLng>? = null
        set(value) {
            field = value
             // This must run before the sum on the next line, which reads the polylineDistance it
             // produces.
             computePolylineDistance(value)
            // A null list or a one-point list leaves polylineDistance null, so the total becomes
            // null rather than 0.
            polylineTotalDistance = polylineDistance?.sum()
        }
    var polylineDistance: List<Float>? = null
        private set
    /**
     * Stays 0f until polylineSimplified is first assigned.
     */
    var polylineTotalDistance: Float? = 0f
        private set
    var canRecomputeRoute = true
    var directionInUse: Route? = null
    var calculationTime: Date = Date()
    var estimatedArrivalTime: Date? = null

    fun computePolylineDistance(polylineSimplified: List<LatLng>?) {
        val newPolylineDistance = ArrayList<Float>()
        polylineSimplified?.forEachSegment { currentPos, nextPos ->
            val distance = FloatArray(1)
            // Writes the distance between the two points, in meters, into distance[0].
            Location.distanceBetween(
                currentPos.latitude,
                currentPos.longitude,
                nextPos.latitude,
                nextPos.longitude,
                distance,
            )
            newPolylineDistance += distance[0]
        }
        // Empty results are stored as null, so callers never see an empty list.
        polylineDistance = if (newPolylineDistance.isEmpty()) null else newPolylineDistance
    }

}
