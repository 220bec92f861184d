/*
 * Turns the location indicator's position callbacks into a Flow of points. Each collector
 * registers its own listener, and that listener is removed when collection ends.
 */
package io.quabevan.zoov.map.utils.extension

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@OptIn(ExperimentalCoroutinesApi::class)
public fun LocationComponentPlugin2.deviceIndicatorPositions(): Flow<Point> =
    callbackFlow {
        // trySend does not suspend inside the callback, and a failed send is ignored.
        val positionSender: (Point) -> Unit = { trySend(it) }
        addOnIndicatorPositionChangedListener(positionSender)
        awaitClose {
            removeOnIndicatorPositionChangedListener(positionSender)
        }
    }
