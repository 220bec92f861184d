/*
 * Calls action on each adjacent pair of points in order: 3 points give 2 calls, and fewer than 2
 * points give none.
 */
package io.quabevan.zoov.map.utils.direction

import com.google.android.gms.maps.model.LatLng

internal fun List<LatLng>.forEachSegment(action: (currentPos: LatLng, nextPos: LatLng) -> Unit) {
    repeat(size - 1) { idx ->
        action(
            get(idx),
            get(idx + 1)
        )
    }
}
